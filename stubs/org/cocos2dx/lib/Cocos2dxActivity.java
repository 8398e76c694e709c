package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which is not to be had here. There is no GL
 * thread, so work meant for it runs on the UI thread.
 */
public class Cocos2dxActivity extends Activity {

	public void runOnGLThread(Runnable runnable) {
		// Runs on the UI thread in this stub, unlike Cocos2d-x, which queues the runnable on the
		// GL thread.
		runOnUiThread(runnable);
	}
}
