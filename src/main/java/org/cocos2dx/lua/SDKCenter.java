/*
 * Bridges Lua script calls to the gguc SDK and sends SDK events back to Lua as calls to global
 * functions. init registers the SDK notifiers once. On init, login and logout success they post
 * SDKCenter_onInitEnd, SDKCenter_onLoginResult or SDKCenter_onLogout to the GL thread through
 * Cocos2dxLuaJavaBridge. On login, the token and UID are also stored so that Lua can later read
 * them. Outgoing requests for login, logout, payment and exit are posted to the activity's UI
 * thread. All shared state lives in public static fields.
 */
package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.gguc.Extend;
import com.gguc.Payment;
import com.gguc.Platform;
import com.gguc.Sdk;
import com.gguc.User;
import com.gguc.entity.UserInfo;
import com.gguc.notifier.ExitNotifier;
import com.gguc.notifier.InitNotifier;
import com.gguc.notifier.LoginNotifier;
import com.gguc.notifier.LogoutNotifier;
import com.gguc.notifier.PayNotifier;
import com.qk.game.entity.GameRoleInfo;
import com.qk.game.entity.OrderInfo;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Static entry points called from Lua. Every method that touches s_activity needs it set first.
 */
public class SDKCenter {

	/**
	 * Guards init so that the notifiers are registered at most once per process.
	 */
	public static boolean s_isInit = false;
	/**
	 * Set to 1 as soon as init first runs, before the SDK reports success or failure; nothing in
	 * this class changes it afterwards.
	 */
	public static int s_initResult = 0;
	/**
	 * Empty until the first login success; logout clears neither this nor s_uid.
	 */
	public static String s_loginToken = "";
	public static String s_uid = "";
	public static GameRoleInfo s_roleInfo = null;
	public static OrderInfo s_orderInfo = null;
	public static AppActivity s_activity;

	static void showSplash() {
	}

	static void init() {
		if (s_isInit == false) {
			s_isInit = true;
			s_initResult = 1;
			// 初始化回调
			Platform.getInstance().setInitNotifier(new InitNotifier() {

				@Override
				public void onSuccess() {
					Log.v("DEBUG", "初始化成功");
					// s_activity is read only when the SDK fires this notifier, so it must be set
					// by then, even if it was still null when init ran.
					s_activity.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							// jni将要调用的java方法在主线程中运行时，需要用runOnGLThread。

							Cocos2dxLuaJavaBridge
									.callLuaGlobalFunctionWithString(
											"SDKCenter_onInitEnd", "");
						}
					});
				}

				@Override
				public void onFailed(final String message, final String trace) {
					// Failure is only logged, and no Lua function is called for it.
					Log.v("DEBUG", "初始化失败 ： " + message + trace);
				}
			});
			// 登陆回调
			Platform.getInstance().setLoginNotifier(new LoginNotifier() {

				@Override
				public void onSuccess(UserInfo userinfo) {
					// The token and UID are stored before the hop to the GL thread. By the time
					// SDKCenter_onLoginResult runs, getLoginToken and getUId already return the
					// new values, and the Lua call itself carries only an empty string.
					s_loginToken = userinfo.getToken();
					s_uid = userinfo.getUID();
					s_activity.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Log.v("DEBUG", "登陆成功");
							Cocos2dxLuaJavaBridge
									.callLuaGlobalFunctionWithString(
											"SDKCenter_onLoginResult", "");

						}
					});
				}

				@Override
				public void onFailed(String message, String trace) {
					Log.v("DEBUG", message + "1231312" + trace);
				}

				@Override
				public void onCancel() {
					Log.v("DEBUG", "onCancel");
				}

			});
			// 登出回调
			Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {

				@Override
				public void onSuccess() {
					s_activity.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge
									.callLuaGlobalFunctionWithString(
											"SDKCenter_onLogout", "");

						}
					});
				}

				@Override
				public void onFailed(String message, String trace) {

				}

			});
			// 支付回调
			Platform.getInstance().setPayNotifier(new PayNotifier() {

				// Payment success, failure and cancel are not forwarded to Lua.
				@Override
				public void onSuccess(String sdkOrderID, String cpOrderID,
						String extrasParams) {
				}

				@Override
				public void onFailed(String cpOrderID, String message,
						String trace) {
				}

				@Override
				public void onCancel(String cpOrderID) {
				}
			});
			// 退出回调
			Platform.getInstance().setExitNotifier(new ExitNotifier() {

				@Override
				public void onSuccess() {
					// Sends the user to the home screen, finishes the activity, then kills the
					// process and calls System.exit, so nothing after these lines runs.
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					s_activity.startActivity(intent);
					s_activity.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}

				@Override
				public void onFailed(String message, String trace) {
				}
			});
		}
	}

	static int getSDKType() {
		int type = Extend.getInstance().getChannelType();
		// 渠道类型为0时使用默认值
		if (type == 0)
			type = 134;
		Log.v("DEBUG", "type == " + type);
		return type;
	}

	static int getChannelID() {
		return 1;

	}

	static void showLoginUI() {
		s_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(s_activity);
			}
		});
	}

	static void logout() {
		s_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(s_activity);
			}
		});
	}

	static String getLoginToken() {
		return s_loginToken;
	}

	static String getUId() {
		return s_uid;
	}

	static void payForProduct(String sdkProductId, String customInfo,
			String ownProductId, int serverid, int roleId, String playerName,
			int lv, String price, int goldnum, int producttype, String orderid) {
		// Each call builds new role and order objects into the static fields. The queued payment
		// reads those fields when it runs on the UI thread, not at the time of this call.
		s_roleInfo = new GameRoleInfo();
		// The int is converted by string concatenation, so serverid 3 gives ID "3" and server name
		// "服务器3".
		s_roleInfo.setServerID(serverid + "");// 角色所在的服务器ID
		s_roleInfo.setServerName("服务器" + serverid);// 角色所在的服务器名称
		s_roleInfo.setGameRoleName(playerName);// 角色名
		s_roleInfo.setGameRoleID(roleId + "");// 角色ID
		s_roleInfo.setGameUserLevel(lv + "");// 游戏角色等级
		s_roleInfo.setVipLevel("none");// 角色VIP等级
		s_roleInfo.setGameBalance("none");// 角色游戏中的货币余额
		s_roleInfo.setPartyName("none"); // 角色所在帮派

		s_orderInfo = new OrderInfo();
		// 游戏的订单号
		s_orderInfo.setCpOrderID(orderid);
		s_orderInfo.setGoodsName("钻石");// 商品名称
		s_orderInfo.setQuantifier("个");// 商品量词
		s_orderInfo.setGoodsDesc("none");// 商品描述
		s_orderInfo.setCount(1);// 购买数量
		// price must parse both as a float and as an int. "6" gives price 6.0f and amount 6, while
		// "6.5" passes parseFloat but makes parseInt throw NumberFormatException before any
		// payment is queued.
		s_orderInfo.setPrice(Float.parseFloat(price)); // 商品单价
		// 实际支付的金额
		s_orderInfo.setAmount(Integer.parseInt(price));
		s_orderInfo.setGoodsID(ownProductId);// 商品ID
		s_orderInfo.setCallbackUrl("");// 游戏服务器地址
		s_orderInfo.setExtrasParams(customInfo);// 游戏扩展参数

		s_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Payment.getInstance().pay(s_activity, s_orderInfo, s_roleInfo);
			}
		});
	}

	/**
	 * Builds a fresh role and passes it to the SDK on the calling thread, not the UI thread; viplv
	 * 2 becomes "Vip2" and gameBalance 100 becomes "100".
	 */
	static void setUserInfo(int serverid, String serverName, String roleName,
			int roleId, int lv, int viplv, int gameBalance, String partyName,
			boolean isCreateRole) {
		GameRoleInfo data = new GameRoleInfo();
		data.setServerID(serverid + "");// 角色所在的服务器ID
		data.setServerName(serverName);// 角色所在的服务器名称
		data.setGameRoleName(roleName);// 角色名
		data.setGameRoleID(roleId + "");// 角色ID
		data.setGameUserLevel(lv + "");// 游戏角色等级
		data.setVipLevel("Vip" + viplv);// 角色VIP等级
		data.setGameBalance(gameBalance + "");// 角色游戏中的货币余额
		data.setPartyName(partyName); // 角色所在帮派

		User.getInstance().setGameRoleInfo(s_activity, data, isCreateRole);
	}

	static int getNetType() {
		ConnectivityManager connectMgr = (ConnectivityManager) s_activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectMgr.getActiveNetworkInfo();
		// Returns 1 only when an active network exists and it is Wi-Fi; no connection, mobile data
		// or any other type gives 0.
		if (null == info || info.getType() != ConnectivityManager.TYPE_WIFI) {
			return 0;
		} else {
			return 1;
		}
	}

	static void exitGame() {
		s_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When the SDK shows its own exit dialog, the decision is left to Sdk.exit;
				// otherwise a local confirmation dialog is built.
				if (Platform.getInstance().isShowExitDialog()) {
					// 显示SDK退出对话框
					Sdk.getInstance().exit(s_activity);
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(s_activity);
					builder.setTitle("注意");
					builder.setMessage("确定要退出吗？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Confirming performs the same teardown as the exit notifier's
									// onSuccess, while the negative button only dismisses the
									// dialog.
									Intent intent = new Intent(Intent.ACTION_MAIN);
									intent.addCategory(Intent.CATEGORY_HOME);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									s_activity.startActivity(intent);
									s_activity.finish();
									android.os.Process.killProcess(android.os.Process
											.myPid());
									System.exit(0);
								}
							});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
					builder.show();
				}
			}
		});
	}
}
