package com.gguc;

import java.util.Arrays;

import android.app.Activity;
import android.util.Log;

import com.gguc.utility.AppConfig;

/**
 * Stand-in for the channel SDK's extended functions, answered from the channel settings:
 * channel_type, supported_function_types (a comma-separated list) and any other key as an extra.
 */
public class Extend {

	private static final String TAG = "Extend";

	private static Extend instance;

	public static Extend getInstance() {
		if (instance == null) {
			instance = new Extend();
		}
		return instance;
	}

	public int getChannelType() {
		String type = AppConfig.getInstance().getConfigValue("channel_type");
		return type == null ? 0 : Integer.parseInt(type.trim());
	}

	public boolean isFunctionSupported(int funcType) {
		String types = AppConfig.getInstance().getConfigValue("supported_function_types");
		return types != null
				&& Arrays.asList(types.split("\\s*,\\s*")).contains(String.valueOf(funcType));
	}

	public void callFunction(Activity activity, int funcType) {
		Log.d(TAG, "callFunction " + funcType);
	}

	public String getExtrasConfig(String key) {
		return AppConfig.getInstance().getConfigValue(key);
	}
}
