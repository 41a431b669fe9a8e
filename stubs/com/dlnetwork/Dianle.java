package com.dlnetwork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Dianle offer wall SDK. It keeps the activity and the app ID that init gives
 * it; the app's balance is the long under key "totalMoney" in the app's SharedPreferences file
 * "dianle".
 */
public class Dianle {
	private static final String PREFS = "dianle";
	private static final String TOTAL_MONEY = "totalMoney";

	private static Activity activity;
	private static String appId;

	public static void initDianleContext(Activity activity, String appId) {
		Dianle.activity = activity;
		Dianle.appId = appId;
	}

	public static void getTotalMoney(GetTotalMoneyListener listener) {
		if (activity == null) {
			listener.getTotalMoneyFailed("Dianle is not initialised");
			return;
		}
		long totalMoney = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(TOTAL_MONEY, 0);
		listener.getTotalMoneySuccessed(activity.getPackageName(), totalMoney);
	}

	/**
	 * Opens the wall for the app ID of init.
	 */
	public static void showOffers() {
		if (activity == null) {
			throw new IllegalStateException("Dianle is not initialised");
		}
		activity.startActivity(new Intent(activity, DianleOfferActivity.class).putExtra("appId", appId));
	}
}
