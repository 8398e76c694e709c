package com.gguc;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.gguc.notifier.ExitNotifier;
import com.gguc.notifier.InitNotifier;

/**
 * Stand-in for the channel SDK's entry point, which is not to be had here. Init checks only that a
 * product code and key are given; exit stands in for the SDK's own exit dialog, taken as confirmed.
 */
public class Sdk {

	private static final String TAG = "Sdk";

	private static Sdk instance;

	/** Read by User: login needs a successful init. */
	boolean initialised = false;

	public static Sdk getInstance() {
		if (instance == null) {
			instance = new Sdk();
		}
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.d(TAG, "init productCode=" + productCode + " productKey=" + productKey);
		InitNotifier notifier = Platform.getInstance().initNotifier;
		if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
			if (notifier != null) {
				notifier.onFailed("product code or key missing", "");
			}
			return;
		}
		this.initialised = true;
		if (notifier != null) {
			notifier.onSuccess();
		}
	}

	public void exit(Activity activity) {
		Log.d(TAG, "exit confirmed");
		ExitNotifier notifier = Platform.getInstance().exitNotifier;
		if (notifier != null) {
			notifier.onSuccess();
		}
	}
}
