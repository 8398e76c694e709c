/*
 * Declares the game-facing SDK operations in three groups: settings made before init (landscape,
 * exit dialog), the session steps of init, login, logout, pay and exit, and queries on channel
 * features and settings.
 */
package com.qk.game.cocos2dx;

import com.qk.game.entity.GameRoleInfo;
import com.qk.game.entity.OrderInfo;

/**
 * The calls that game code makes on the channel SDK through QKManager.
 */
public interface IQKManager {

	void setIsLandScape(boolean isLandScape);

	void setShowExitDialog(boolean showExitDialog);

	void init(String productCode, String productKey);

	void login();

	void logout();

	void pay(OrderInfo orderInfo, GameRoleInfo gameRoleInfo);

	void exit();

	boolean isShowExitDialog();

	boolean isFunctionSupported(int funcType);

	boolean callFunction(int funcType);

	int getChannelType();

	String getExtrasConfig(String key);

	void setGameRoleInfo(GameRoleInfo roleInfo, boolean createRole);
}
