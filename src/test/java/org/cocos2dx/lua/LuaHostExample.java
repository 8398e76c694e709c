/*
 * Runs a Lua script's calls in order after starting AppActivity, and prints each answer with the
 * SDK and bridge logs between them. It asserts nothing, so it shows the flow rather than checking
 * it.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.qk.game.cocos2dx.QKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: plays the engine's part, starting AppActivity and making a Lua script's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaHostExample {

	@Test
	public void run() {
		// Sends log lines to standard output so they interleave with the printed answers.
		ShadowLog.stream = System.out;
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		System.out.println("getInitStatus: " + QKManager.getInstance().getInitStatus());
		// Called after the start, so Lua's init notifier replaces the one the activity registered.
		SDKCenter.init();
		System.out.println("getSDKType: " + SDKCenter.getSDKType());
		System.out.println("getChannelID: " + SDKCenter.getChannelID());
		System.out.println("getNetType: " + SDKCenter.getNetType());
		// Login comes first so the uid and token printed next are the ones it made.
		SDKCenter.showLoginUI();
		System.out.println("getUId: " + SDKCenter.getUId());
		System.out.println("getLoginToken: " + SDKCenter.getLoginToken());
		SDKCenter.setUserInfo(1, "S1", "hero", 42, 10, 3, 500, "guild", true);
		SDKCenter.payForProduct("sku", "extra", "goods-1", 1, 42, "hero", 10, "6", 60, 0, "o-1");
		SDKCenter.logout();
		SDKCenter.exitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("exitGame: " + shadowOf(dialog).getMessage() + " 取消");
		// Cancel keeps the game running, so finishing prints false; the idle lets the click's
		// posted work run first.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("finishing: " + activity.isFinishing());
	}
}
