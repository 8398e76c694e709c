package com.gguc.notifier;

/**
 * Stand-in for the channel SDK's exit callback.
 */
public interface ExitNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
