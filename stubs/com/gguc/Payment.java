package com.gguc;

import android.app.Activity;
import android.util.Log;

import com.gguc.entity.GameRoleInfo;
import com.gguc.entity.OrderInfo;
import com.gguc.notifier.PayNotifier;

/**
 * Stand-in for the channel SDK's billing, which is not rebuilt here: every order answers unpaid.
 */
public class Payment {

	private static final String TAG = "Payment";

	private static Payment instance;

	public static Payment getInstance() {
		if (instance == null) {
			instance = new Payment();
		}
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(TAG, "pay " + orderInfo + " " + roleInfo);
		PayNotifier notifier = Platform.getInstance().payNotifier;
		if (notifier != null) {
			notifier.onFailed(orderInfo.getCpOrderID(), "billing not available", "");
		}
	}
}
