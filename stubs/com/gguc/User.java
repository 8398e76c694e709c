package com.gguc;

import java.util.UUID;

import android.app.Activity;
import android.util.Log;

import com.gguc.entity.GameRoleInfo;
import com.gguc.entity.UserInfo;
import com.gguc.notifier.LoginNotifier;
import com.gguc.notifier.LogoutNotifier;

/**
 * Stand-in for the channel SDK's sign-in, which is not rebuilt here. Login succeeds once the SDK
 * is initialised, with a user id and a token made for that login.
 */
public class User {

	private static final String TAG = "User";

	private static User instance;

	public static User getInstance() {
		if (instance == null) {
			instance = new User();
		}
		return instance;
	}

	public void login(Activity activity) {
		LoginNotifier notifier = Platform.getInstance().loginNotifier;
		if (!Sdk.getInstance().initialised) {
			Log.d(TAG, "login refused: SDK not initialised");
			if (notifier != null) {
				notifier.onFailed("SDK not initialised", "");
			}
			return;
		}
		UserInfo userInfo = new UserInfo();
		userInfo.setUID(String.valueOf(System.currentTimeMillis()));
		userInfo.setToken(UUID.randomUUID().toString());
		Log.d(TAG, "login uid=" + userInfo.getUID() + " token=" + userInfo.getToken());
		if (notifier != null) {
			notifier.onSuccess(userInfo);
		}
	}

	public void logout(Activity activity) {
		Log.d(TAG, "logout");
		LogoutNotifier notifier = Platform.getInstance().logoutNotifier;
		if (notifier != null) {
			notifier.onSuccess();
		}
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
		Log.d(TAG, "setGameRoleInfo " + roleInfo + " createRole=" + createRole);
	}
}
