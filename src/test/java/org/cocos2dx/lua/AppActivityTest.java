/*
 * Starts AppActivity under Robolectric and checks each job by the log lines it leaves: channel SDK
 * tags such as User, Payment and Extend for calls into the SDK, and Cocos2dxLuaJavaBridge for
 * calls back into Lua. setUp re-registers SDKCenter's notifiers after each start, so Lua's init
 * notifier is in place unless a test starts again.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.Properties;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.gguc.utility.AppConfig;
import com.qk.game.cocos2dx.QKManager;
import com.qk.game.entity.GameRoleInfo;
import com.qk.game.entity.OrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The jobs of SDKCenter (from Lua) and QKManager (from game code) on AppActivity as the program
 * starts it, read from what the stand-ins log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private AppActivity activity;
	private final QKManager manager = QKManager.getInstance();

	@Before
	public void setUp() {
		activity = start();
		// Off, so exitGame shows the game's own dialog; one test turns it on for the SDK's exit.
		manager.setShowExitDialog(false);
		// SDKCenter.init registers its notifiers once per process: each test registers them.
		SDKCenter.s_isInit = false;
		SDKCenter.init();
	}

	private static AppActivity start() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private static String last(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startInitialisesTheSdkFromTheSettings() {
		// A new start registers the activity's init notifier in place of the one from Lua.
		start();
		// The empty key makes init fail, recorded as -1; the next start inits again from the
		// settings and succeeds, setting 1 and QKManager's init flag.
		manager.init("10001", "");
		assertEquals(-1, manager.getInitStatus());
		start();
		assertEquals(1, manager.getInitStatus());
		assertTrue(manager.isInitOK());
	}

	@Test
	public void luaInitRegistersItsNotifiersOnce() {
		// setUp registered Lua's notifiers after the start, so this answer reaches Lua as
		// SDKCenter_onInitEnd.
		manager.init("10001", "key");
		assertEquals("SDKCenter_onInitEnd()", last("Cocos2dxLuaJavaBridge"));
		// A marker: s_isInit is already set, so a second init is expected to leave s_initResult at
		// this 0.
		SDKCenter.s_initResult = 0;
		SDKCenter.init();
		assertEquals(0, SDKCenter.s_initResult);
	}

	@Test
	public void loginAndLogoutReachLua() {
		// Each path logs in once, giving two User logs and two SDKCenter_onLoginResult calls;
		// SDKCenter reports the uid and token of the second login.
		SDKCenter.showLoginUI();
		manager.login();
		assertEquals("login uid=" + SDKCenter.getUId() + " token=" + SDKCenter.getLoginToken(),
				last("User"));
		assertEquals(2, ShadowLog.getLogsForTag("User").size());
		assertEquals(2, ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").size());
		assertEquals("SDKCenter_onLoginResult()", last("Cocos2dxLuaJavaBridge"));
		String token = SDKCenter.getLoginToken();
		// Both logouts reach Lua, making four bridge calls; neither clears the stored token.
		SDKCenter.logout();
		manager.logout();
		assertEquals(4, ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").size());
		assertEquals("SDKCenter_onLogout()", last("Cocos2dxLuaJavaBridge"));
		assertEquals(token, SDKCenter.getLoginToken());
	}

	@Test
	public void payAndRoleInfoReachTheSdk() {
		// Worked example: price "6" becomes price=6.0 and amount=6 with count 1, server 3 also
		// gets a server name, the 60 and 0 never show, and missing fields are filled with defaults
		// such as none.
		SDKCenter.payForProduct("sku", "extra", "goods-1", 3, 42, "hero", 10, "6", 60, 0, "o-1");
		assertEquals("pay OrderInfo{cpOrderID=o-1, goodsName=钻石, quantifier=个, goodsDesc=none,"
				+ " count=1, price=6.0, amount=6, goodsID=goods-1, callbackUrl=, extrasParams=extra}"
				+ " GameRoleInfo{serverID=3, serverName=服务器3, gameRoleName=hero, gameRoleID=42,"
				+ " gameUserLevel=10, vipLevel=none, gameBalance=none, partyName=none}",
				last("Payment"));
		// A fractional price throws before reaching the SDK: the Payment count below is 2, for o-1
		// and o-3.
		try {
			SDKCenter.payForProduct("sku", "extra", "goods-1", 3, 42, "hero", 10, "6.5", 60, 0,
					"o-2");
			fail();
		} catch (NumberFormatException expected) {
		}
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("o-3");
		// This path passes on only the fields that were set, with no defaults.
		manager.pay(order, new GameRoleInfo());
		assertEquals(2, ShadowLog.getLogsForTag("Payment").size());
		assertEquals("pay OrderInfo{cpOrderID=o-3} GameRoleInfo{}", last("Payment"));

		// Worked example: VIP level 3 is sent as Vip3 and balance 500 as 500.
		SDKCenter.setUserInfo(2, "S2", "hero", 42, 10, 3, 500, "guild", true);
		assertEquals("setGameRoleInfo GameRoleInfo{serverID=2, serverName=S2, gameRoleName=hero,"
				+ " gameRoleID=42, gameUserLevel=10, vipLevel=Vip3, gameBalance=500,"
				+ " partyName=guild} createRole=true", last("User"));
		manager.setGameRoleInfo(new GameRoleInfo(), false);
		assertEquals("setGameRoleInfo GameRoleInfo{} createRole=false", last("User"));
	}

	@Test
	public void sdkTypeAndNetType() throws Exception {
		assertEquals(8, SDKCenter.getSDKType());
		assertEquals(1, SDKCenter.getChannelID());
		// The settings have no setter, so channel_type is changed through AppConfig's private
		// field and put back to 8, since AppConfig hands out one shared instance.
		Field field = AppConfig.class.getDeclaredField("config");
		field.setAccessible(true);
		Properties config = (Properties) field.get(AppConfig.getInstance());
		config.setProperty("channel_type", "0");
		assertEquals(134, SDKCenter.getSDKType());
		config.setProperty("channel_type", "8");

		ConnectivityManager connectivity = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		int[] types = { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE };
		// Wi-Fi gives 1 and mobile 0; no active network also gives 0.
		for (int type : types) {
			shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
			assertEquals(type == ConnectivityManager.TYPE_WIFI ? 1 : 0, SDKCenter.getNetType());
		}
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(0, SDKCenter.getNetType());
	}

	@Test
	public void exitGameAsksThenEndsTheGame() throws Exception {
		// Lua calls exitGame on the GL thread.
		Thread gl = new Thread(new Runnable() {

			@Override
			public void run() {
				SDKCenter.exitGame();
			}
		});
		// The dialog is shown through the main looper, so it exists only after the looper idles.
		gl.start();
		gl.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("注意", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		SDKCenter.exitGame();
		assertEndsTheGame(activity, new Runnable() {

			@Override
			public void run() {
				click(AlertDialog.BUTTON_POSITIVE);
			}
		});
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitThroughTheSdkDialogEndsTheGame() {
		// With the SDK's exit dialog on, exitGame ends the game with no dialog of the game's own
		// to click.
		manager.setShowExitDialog(true);
		assertTrue(manager.isShowExitDialog());
		assertEndsTheGame(activity, new Runnable() {

			@Override
			public void run() {
				SDKCenter.exitGame();
			}
		});
		assertEndsTheGame(start(), new Runnable() {

			@Override
			public void run() {
				QKManager.getInstance().exit();
			}
		});
	}

	private static void assertEndsTheGame(AppActivity activity, Runnable exit) {
		// Turns System.exit into a SecurityException carrying the status; checkPermission allows
		// everything else, including removing this manager in finally.
		System.setSecurityManager(new SecurityManager() {

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			exit.run();
			fail();
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// Checked after the exit was stopped, so the exit path must start the home screen and
		// finish the activity before System.exit(0).
		assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void extendedFunctionsAndChannelSettings() {
		// 101 is listed as supported and 7 is not; the single Extend log shows that 7 never
		// reached the SDK.
		assertTrue(manager.isFunctionSupported(101));
		assertTrue(manager.callFunction(101));
		assertFalse(manager.isFunctionSupported(7));
		assertFalse(manager.callFunction(7));
		assertEquals(1, ShadowLog.getLogsForTag("Extend").size());
		assertEquals("callFunction 101", last("Extend"));
		assertEquals(8, manager.getChannelType());
		assertEquals("sample", manager.getExtrasConfig("channel_name"));
		assertNull(manager.getExtrasConfig("absent"));
		assertEquals("sample", manager.getChannelName());
		assertEquals("1.0.0", manager.getChannelSdkVersion());
		assertEquals(AppConfig.getInstance().getSdkVersion(), manager.getSdkVersion());
	}

	@Test
	public void landscapeReachesTheSdkAndExitGameFinishes() {
		manager.setIsLandScape(true);
		assertEquals("setIsLandScape true", last("Platform"));
		// No exit hook is installed, so exitGame is expected to finish the activity without
		// calling System.exit.
		manager.exitGame();
		assertTrue(activity.isFinishing());
	}
}
