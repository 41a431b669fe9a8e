/*
 * Implements offer wall 270 on MogoOfferAdapter. Its balance is a single int under "points" in the
 * "mogo_offers" SharedPreferences file. getPoints reads that int, addPoints and spendPoints
 * rewrite it through changePoints, and each of these passes the resulting balance to
 * MogoOffer.pointChange. showOffer starts the nested OfferWallActivity, which reads the same entry
 * to display it.
 */
package com.adsmogo.offers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.obj.Offer;
import com.adsmogo.offers.util.MogoOffersUtil;
import com.adsmogo.util.L;

/**
 * The project's own wall, type 270. It needs no vendor SDK: its points are kept in the app's
 * SharedPreferences and it opens a wall screen of its own.
 */
public class MogoOffersAdapter extends MogoOfferAdapter {
	/**
	 * These names are package-visible so that MogoOfferAdapterTest can seed the balance directly.
	 */
	static final String PREFS = "mogo_offers";
	static final String POINTS = "points";

	public MogoOffersAdapter(Context context, Offer offer) {
		super(context, offer);
		L.i(MogoOffersUtil.ADSMOGO, "mogo积分墙 loaded");
	}

	@Override
	@Deprecated
	public void handle(Context context) {
	}

	@Override
	public long getPoints(Context context, int type) {
		// The balance is 0 when nothing is stored. The type argument is not used; the offer's own
		// type is the one reported.
		int points = prefs(context).getInt(POINTS, 0);
		MogoOffer.pointChange(context, this, offer.type, points);
		return points;
	}

	@Override
	public void spendPoints(Context context, int points) {
		// Spending is adding the negative amount: a balance of 50 after spending 20 becomes 30.
		changePoints(context, -points);
	}

	@Override
	public void addPoints(Context context, int points) {
		changePoints(context, points);
	}

	private void changePoints(Context context, int change) {
		// This is a read-modify-write. commit() writes synchronously, so a getPoints call right
		// after it sees the new value.
		int points = prefs(context).getInt(POINTS, 0) + change;
		prefs(context).edit().putInt(POINTS, points).commit();
		MogoOffer.pointChange(context, this, offer.type, points);
	}

	@Override
	public void showOffer(Context context) {
		L.i(MogoOffersUtil.ADSMOGO, "展示mogo积分墙");
		context.startActivity(new Intent(context, OfferWallActivity.class));
	}

	@Override
	public void clear() {
		L.i(MogoOffersUtil.ADSMOGO, "释放mogo积分墙");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * The wall screen: shows the points that the wall keeps.
	 */
	public static class OfferWallActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			TextView points = new TextView(this);
			// This reads the same preferences entry as getPoints, so the screen shows the balance
			// as it stands when the activity is created.
			points.setText("积分: " + prefs(this).getInt(POINTS, 0));
			setContentView(points);
		}
	}
}
