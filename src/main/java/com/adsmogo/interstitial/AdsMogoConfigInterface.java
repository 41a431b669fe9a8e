package com.adsmogo.interstitial;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;

import java.lang.ref.WeakReference;

/**
 * What the ad host hands to its adapters: its activity, its settings and its ad layout.
 */
public interface AdsMogoConfigInterface {
	WeakReference<Activity> getActivityReference();

	AdsMogoConfigCenter getAdsMogoConfigCenter();

	/**
	 * The params are RelativeLayout's, so the host's ad layout is expected to be a RelativeLayout.
	 */
	void addMogoView(View view, RelativeLayout.LayoutParams layoutParams);
}
