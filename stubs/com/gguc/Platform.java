package com.gguc;

import android.util.Log;

import com.gguc.notifier.ExitNotifier;
import com.gguc.notifier.InitNotifier;
import com.gguc.notifier.LoginNotifier;
import com.gguc.notifier.LogoutNotifier;
import com.gguc.notifier.PayNotifier;

/**
 * Stand-in for the channel SDK's platform settings: holds one notifier of each kind (a later one
 * replaces the earlier) and the exit dialog setting.
 */
public class Platform {

	private static final String TAG = "Platform";

	private static Platform instance;

	// Read by the other stand-ins, which skip a notifier that nobody registered.
	InitNotifier initNotifier;
	LoginNotifier loginNotifier;
	LogoutNotifier logoutNotifier;
	PayNotifier payNotifier;
	ExitNotifier exitNotifier;
	private boolean showExitDialog = false;

	public static Platform getInstance() {
		if (instance == null) {
			instance = new Platform();
		}
		return instance;
	}

	public void setInitNotifier(InitNotifier notifier) {
		this.initNotifier = notifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		this.loginNotifier = notifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		this.logoutNotifier = notifier;
	}

	public void setPayNotifier(PayNotifier notifier) {
		this.payNotifier = notifier;
	}

	public void setExitNotifier(ExitNotifier notifier) {
		this.exitNotifier = notifier;
	}

	public void setIsLandScape(boolean isLandScape) {
		Log.d(TAG, "setIsLandScape " + isLandScape);
	}

	public void setShowExitDialog(boolean showExitDialog) {
		Log.d(TAG, "setShowExitDialog " + showExitDialog);
		this.showExitDialog = showExitDialog;
	}

	public boolean isShowExitDialog() {
		return this.showExitDialog;
	}
}
