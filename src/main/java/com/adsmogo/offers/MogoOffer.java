package com.adsmogo.offers;

import android.content.Context;
import android.util.SparseIntArray;

import com.adsmogo.offers.adapters.MogoOfferAdapter;
import com.adsmogo.offers.obj.Offer;
import com.adsmogo.offers.util.MogoOffersUtil;
import com.adsmogo.util.L;

/**
 * The app's side of the offer walls: the points that a wall reports reach the listener the app
 * sets here.
 */
public class MogoOffer {
	/**
	 * One manager for the whole app, counting impressions of every wall type.
	 */
	public static final MogoOffersManager mogoOffersManager = new MogoOffersManager();

	/**
	 * Static, so the app has one listener: a second set replaces it, and null stops the reports.
	 */
	private static PointChangeListener pointChangeListener;

	public interface PointChangeListener {
		void onPointChange(int type, int points);
	}

	public static void setPointChangeListener(PointChangeListener listener) {
		pointChangeListener = listener;
	}

	/**
	 * Logs every report. The context and adapter are not read here.
	 */
	public static void pointChange(Context context, MogoOfferAdapter adapter, int type, int points) {
		L.i(MogoOffersUtil.ADSMOGO, "积分墙 " + type + " 积分: " + points);
		if (pointChangeListener != null) {
			pointChangeListener.onPointChange(type, points);
		}
	}

	/**
	 * Counts the impressions of each wall type.
	 */
	public static class MogoOffersManager {
		private final SparseIntArray impressions = new SparseIntArray();

		public void countImpression(Offer offer) {
			// SparseIntArray.get gives 0 for a type not seen yet, so the first impression counts
			// 1.
			int count = impressions.get(offer.type) + 1;
			impressions.put(offer.type, count);
			L.i(MogoOffersUtil.ADSMOGO, "积分墙 " + offer.type + " 展示次数: " + count);
		}
	}
}
