/*
 * Adapts the gguc SDK singletons (Sdk, User, Payment, Platform, Extend, AppConfig) to the
 * IQKManager interface through one lazily created shared instance. Calls that open SDK screens or
 * change SDK settings are posted to the UI thread of the stored activity. Queries and
 * setGameRoleInfo run on the caller's thread and return at once. setActicity must run before any
 * method that uses the activity, because each of them dereferences it. The initOK flag is separate
 * state that only setInitOK raises, and init does not touch it.
 */
package com.qk.game.cocos2dx;

import android.app.Activity;
import android.util.Log;

import com.gguc.Extend;
import com.gguc.Payment;
import com.gguc.Platform;
import com.gguc.Sdk;
import com.gguc.User;
import com.gguc.utility.AppConfig;
import com.qk.game.entity.GameRoleInfo;
import com.qk.game.entity.OrderInfo;

public class QKManager implements IQKManager {

	private static final String TAG = "QKManager";

	private Activity activity;
	private static QKManager manager;

	/**
	 * Stays false until setInitOK is called, and nothing in this class resets it.
	 */
	private boolean initOK = false;

	public static QKManager getInstance() {
		if (manager == null) {
			manager = new QKManager();
		}
		return manager;
	}

	public void setActicity(Activity activity) {
		this.activity = activity;
	}

	public boolean isInitOK() {
		return this.initOK;
	}

	public void setInitOK() {
		Log.d(TAG, "setInitOK");
		this.initOK = true;
	}

	@Override
	public void setIsLandScape(final boolean isLandScape) {
		Log.d(TAG, "setIsLandScape");
		// Because the call is posted to the UI thread, the setting takes effect later, not before
		// this method returns.
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Platform.getInstance().setIsLandScape(isLandScape);
			}
		});
	}

	@Override
	public void setShowExitDialog(final boolean showExitDialog) {
		Log.d(TAG, "setShowExitDialog");
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Platform.getInstance().setShowExitDialog(showExitDialog);
			}
		});
	}

	@Override
	public void init(final String productCode, final String productKey) {
		Log.d(TAG, "init");
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Sdk.getInstance().init(QKManager.this.activity, productCode,
						productKey);
			}
		});
	}

	@Override
	public void login() {
		Log.d(TAG, "login");
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				User.getInstance().login(QKManager.this.activity);
			}
		});
	}

	@Override
	public void logout() {
		Log.d(TAG, "logout");
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				User.getInstance().logout(QKManager.this.activity);
			}
		});
	}

	@Override
	public void pay(final OrderInfo orderInfo, final GameRoleInfo gameRoleInfo) {
		Log.d(TAG, "pay");
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Payment.getInstance().pay(QKManager.this.activity, orderInfo,
						gameRoleInfo);
			}
		});
	}

	@Override
	public void exit() {
		Log.d(TAG, "exit");
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Sdk.getInstance().exit(QKManager.this.activity);
			}
		});
	}

	@Override
	public boolean isShowExitDialog() {
		Log.d(TAG, "isShowExitDialog");
		return Platform.getInstance().isShowExitDialog();
	}

	@Override
	public boolean isFunctionSupported(int funcType) {
		Log.d(TAG, "isFunctionSupported:" + funcType);
		return Extend.getInstance().isFunctionSupported(funcType);
	}

	@Override
	public boolean callFunction(final int funcType) {
		Log.d(TAG, "callFunction:" + funcType);
		// Support is checked synchronously, so true only means the call was queued on the UI
		// thread, not that it has run. An unsupported type returns false and queues nothing.
		if (Extend.getInstance().isFunctionSupported(funcType)) {
			this.activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Extend.getInstance().callFunction(QKManager.this.activity,
							funcType);
				}
			});
			return true;
		}
		return false;
	}

	@Override
	public int getChannelType() {
		Log.d(TAG, "getChannelType");
		return Extend.getInstance().getChannelType();
	}

	@Override
	public String getExtrasConfig(String key) {
		Log.d(TAG, "getExtrasConfig");
		return Extend.getInstance().getExtrasConfig(key);
	}

	@Override
	public void setGameRoleInfo(final GameRoleInfo roleInfo, boolean createRole) {
		Log.d(TAG, "setGameRoleInfo");
		// Unlike the other SDK calls, this one is not posted to the UI thread, so it runs on
		// whichever thread calls it.
		User.getInstance().setGameRoleInfo(this.activity, roleInfo, createRole);
	}

	public String getChannelName() {
		Log.d(TAG, "getChannelName");
		// Reads the "channel_name" entry from AppConfig, which is independent of
		// Extend.getChannelType.
		return AppConfig.getInstance().getConfigValue("channel_name");
	}

	public String getChannelSdkVersion() {
		Log.d(TAG, "getChannelName");
		return AppConfig.getInstance().getChannelSdkVersion();
	}

	public String getSdkVersion() {
		Log.d(TAG, "getChannelName");
		return AppConfig.getInstance().getSdkVersion();
	}

	/**
	 * 获取初始化的情况
	 */
	public int getInitStatus() {
		Log.d(TAG, "getInitStatus");
		// Delegates to a static on QKCocos2dxActivity, so the result depends neither on the
		// activity stored here nor on initOK.
		return QKCocos2dxActivity.getInitStatus();
	}

	/**
	 * 退出游戏
	 */
	public void exitGame() {
		Log.d(TAG, "exitGame");
		// Only finishes the stored activity, unlike exit(), which hands control to Sdk.exit.
		this.activity.finish();
	}
}
