package net.youmi.android;

import android.content.Context;

import net.youmi.android.b.b.a;

/**
 * Stand-in for the Youmi ad SDK's AdManager: init keeps the app ID, the secret and the test mode
 * in the SDK's settings store, net.youmi.android.b.b.a.
 */
public class AdManager {
	private final Context context;

	private AdManager(Context context) {
		this.context = context;
	}

	public static AdManager getInstance(Context context) {
		return new AdManager(context);
	}

	public void init(String appId, String appSecret, boolean testMode) {
		a.a(context, appId);
		a.b(context, appSecret);
		a.a(testMode);
	}
}
