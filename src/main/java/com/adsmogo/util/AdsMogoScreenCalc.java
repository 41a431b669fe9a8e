/*
 * Converts dp to screen pixels using the activity's display density; for example, 50 dp at density
 * 1.5 gives 75.0 pixels.
 */
package com.adsmogo.util;

import android.app.Activity;

public class AdsMogoScreenCalc {
	public static double getDensity(Activity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}

	/**
	 * Density-independent pixels to screen pixels.
	 */
	public static double convertToScreenPixels(int dp, double density) {
		return dp * density;
	}
}
