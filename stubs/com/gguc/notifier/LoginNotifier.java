package com.gguc.notifier;

import com.gguc.entity.UserInfo;

/**
 * Stand-in for the channel SDK's login callback.
 */
public interface LoginNotifier {

	void onSuccess(UserInfo userInfo);

	void onFailed(String message, String trace);

	void onCancel();
}
