package cn.immob.sdk;

import android.content.Context;
import android.text.TextUtils;

import cn.immob.sdk.listener.AdUtilityListener;

/**
 * Stand-in for the Lmmob offer wall SDK's score query. The score of an ad unit is the int under
 * its ID in the app's SharedPreferences file "lmmob"; an empty ad unit fails with code -1.
 */
public class AdUtility {
	private static final String PREFS = "lmmob";

	public static void getScore(String adUnitID, Context context, AdUtilityListener listener, Object extra) {
		if (TextUtils.isEmpty(adUnitID)) {
			listener.onReceiveScoreFailed(1, -1);
			return;
		}
		listener.onReceiveScore(1, context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(adUnitID, 0));
	}
}
