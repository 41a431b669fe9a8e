/*
 * Exercises MogoOfferAdapter's static entry points for wall 272 (Dianle), wall 246 (Lmmob) and
 * wall 270 (the project's own), on a Robolectric activity. handle() opens the wall for an offer
 * and returns the intent it started, so each test can check which screen opened and with which
 * extras. Points that reach MogoOffer's listener are collected as "type:points" strings. The get,
 * add and spend calls act on the wall handled last, and an unknown type makes them throw "Invalid
 * adapter".
 */
package com.adsmogo.offers.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.obj.Offer;
import com.adsmogo.offers.util.MogoOffersUtil;
import com.dlnetwork.DianleOfferActivity;

import java.util.ArrayList;
import java.util.List;

import net.cavas.show.LmmobAdwallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MogoOfferAdapterTest {
	private Activity activity;
	/** The points that reached the app: "type:points". */
	private final List<String> points = new ArrayList<String>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Robolectric keeps static fields from test to test: Dianle initialises again on this activity
		MogoOfferAdapter.clear(activity, offer(272, "app1"));
		// MogoOffer holds the listener statically, so each test sets a new one that writes to its
		// own list.
		MogoOffer.setPointChangeListener((type, points) -> this.points.add(type + ":" + points));
	}

	private static Offer offer(int type, String key) {
		Offer offer = new Offer();
		offer.type = type;
		offer.key = key;
		return offer;
	}

	private Intent handle(int type, String key) throws Throwable {
		MogoOfferAdapter.handle(activity, offer(type, key));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void handleOpensTheWallOfTheTypeAndCountsAnImpression() throws Throwable {
		assertEquals(DianleOfferActivity.class.getName(), handle(272, "app1").getComponent().getClassName());
		Intent lmmob = handle(246, "unit1");
		assertEquals(LmmobAdwallActivity.class.getName(), lmmob.getComponent().getClassName());
		// The Lmmob wall receives the offer's key as its "adUnitID" extra.
		assertEquals("unit1", lmmob.getStringExtra("adUnitID"));

		// The balance is seeded before the wall opens; OfferWallActivity reads it in onCreate.
		activity.getSharedPreferences(MogoOffersAdapter.PREFS, Context.MODE_PRIVATE).edit()
				.putInt(MogoOffersAdapter.POINTS, 7).commit();
		Intent mogo = handle(270, "");
		// The wall activity is built from the intent that handle() started, and its content view's
		// first child is the points TextView.
		ViewGroup wall = Robolectric.buildActivity(MogoOffersAdapter.OfferWallActivity.class, mogo).setup().get()
				.findViewById(android.R.id.content);
		assertEquals("积分: 7", ((TextView) wall.getChildAt(0)).getText().toString());
		// Only the prefix is checked, because the impression count lives in a static
		// SparseIntArray that can carry counts over from earlier tests.
		assertTrue(ShadowLog.getLogsForTag(MogoOffersUtil.ADSMOGO).stream()
				.anyMatch(log -> log.msg.startsWith("积分墙 270 展示次数: ")));

		assertEquals("Invalid adapter", assertThrows(Exception.class, () -> handle(999, "")).getMessage());
	}

	@Test
	public void pointsOfEachWallReachTheApp() throws Throwable {
		// Dianle reads totalMoney and Lmmob reads the int under the ad unit ID "unit1". Wall 270
		// has nothing stored, so it reports 0.
		activity.getSharedPreferences("dianle", Context.MODE_PRIVATE).edit().putLong("totalMoney", 120).commit();
		activity.getSharedPreferences("lmmob", Context.MODE_PRIVATE).edit().putInt("unit1", 80).commit();
		handle(272, "app1");
		MogoOfferAdapter.getSinglePoints(activity);
		handle(246, "unit1");
		MogoOfferAdapter.getSinglePoints(activity);
		handle(270, "");
		MogoOfferAdapter.getSinglePoints(activity);

		assertEquals("[272:120, 246:80, 270:0]", points.toString());
	}

	@Test
	public void pointsOfTheOwnWallChangeAndNeedAWall() throws Throwable {
		handle(270, "");
		// 0 + 50 reports 50, and spending 20 reports 30; getSinglePoints then returns that same
		// 30.
		MogoOfferAdapter.addSinglePoints(activity, 50);
		MogoOfferAdapter.spendSinglePoints(activity, 20);
		assertEquals("[270:50, 270:30]", points.toString());
		assertEquals(30, MogoOfferAdapter.getSinglePoints(activity));

		// A failed handle() leaves no current wall, so each of the three point calls after it
		// throws.
		assertThrows(Exception.class, () -> handle(999, ""));
		assertEquals("Invalid adapter",
				assertThrows(Exception.class, () -> MogoOfferAdapter.addSinglePoints(activity, 1)).getMessage());
		assertEquals("Invalid adapter",
				assertThrows(Exception.class, () -> MogoOfferAdapter.spendSinglePoints(activity, 1)).getMessage());
		assertEquals("Invalid adapter",
				assertThrows(Exception.class, () -> MogoOfferAdapter.getSinglePoints(activity)).getMessage());
	}

	@Test
	public void clearMakesDianleInitialiseAgain() throws Throwable {
		// Dianle is initialised only once, so the second handle() still opens with app1. Once
		// clear() has run, the next handle() initialises it again with app2.
		assertEquals("app1", handle(272, "app1").getStringExtra("appId"));
		assertEquals("app1", handle(272, "app2").getStringExtra("appId"));

		MogoOfferAdapter.clear(activity, offer(272, "app2"));
		assertEquals("app2", handle(272, "app2").getStringExtra("appId"));
	}
}
