package com.gguc.notifier;

/**
 * Stand-in for the channel SDK's init callback.
 */
public interface InitNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
