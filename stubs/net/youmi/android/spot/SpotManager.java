package net.youmi.android.spot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import net.youmi.android.b.b.a;

/**
 * Stand-in for the Youmi ad SDK's spot ads: loadSpotAds() readies one when the app ID and secret
 * are set, and showSpotAds() shows it as a plain solid dialog.
 */
public class SpotManager {
	private static boolean readied = false;

	private final Context context;

	private SpotManager(Context context) {
		this.context = context;
	}

	public static SpotManager getInstance(Context context) {
		return new SpotManager(context);
	}

	public void loadSpotAds() {
		readied = a.c(context);
	}

	public void showSpotAds(Activity activity, SpotDialogLinstener listener) {
		if (!readied) {
			listener.onShowFailed();
			return;
		}
		View ad = new View(activity);
		ad.setBackgroundColor(Color.rgb(255, 140, 0));
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(ad, new ViewGroup.LayoutParams(300, 250));
		dialog.show();
		listener.onShowSuccess();
	}
}
