/*
 * Starts the channel SDK as the activity is created. It registers with QKManager and installs an
 * init notifier that records the answer and tells QKManager on success. Then it inits with
 * product_code and product_key from the channel settings.
 */
package com.qk.game.cocos2dx;

import android.os.Bundle;
import android.util.Log;

import com.gguc.Platform;
import com.gguc.notifier.InitNotifier;
import com.gguc.utility.AppConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Hands itself to QKManager and initialises the channel SDK with the configured product code and
 * key.
 */
public class QKCocos2dxActivity extends Cocos2dxActivity {

	private static final String TAG = "QKCocos2dxActivity";

	/**
	 * Static, so it outlives the activity that set it; each later init answer overwrites it.
	 */
	private static int initStatus = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QKManager.getInstance().setActicity(this);
		// Registered before init is called so the answer has somewhere to go.
		Platform.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				Log.d(TAG, "init onSuccess");
				initStatus = 1;
				QKManager.getInstance().setInitOK();
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "init onFailed:" + message + trace);
				initStatus = -1;
			}
		});
		QKManager.getInstance().init(AppConfig.getInstance().getConfigValue("product_code"),
				AppConfig.getInstance().getConfigValue("product_key"));
	}

	/**
	 * 0 until the SDK has answered init, then 1 on success and -1 on failure.
	 */
	public static int getInitStatus() {
		return initStatus;
	}
}
