/*
 * Drives YoumiAdapter with the test class itself acting as both host and core listener. The helper
 * sets the ad type, builds a fresh ration and adapter, and runs handle(). Each success or failure
 * is recorded as text in results, so a test can compare the whole sequence of outcomes.
 * Robolectric's main looper is advanced with idleFor, either to let the banner answer or to reach
 * AdsMogoAdapter's 30-second timeout.
 */
package com.adsmogo.adapters.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.youmi.android.banner.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YoumiAdapterTest implements AdsMogoConfigInterface, AdsMogoAdapter.AdsMogoCoreListener {
	private static final String KEY = "{\"AppID\":\"id1\",\"AppSecret\":\"secret1\"}";

	private Activity activity;
	private RelativeLayout layout;
	private final AdsMogoConfigCenter configCenter = new AdsMogoConfigCenter();
	/** What reached the host: "success 24" or "fail". */
	private final List<String> results = new ArrayList<String>();
	/**
	 * Collects the names passed to onReadyed, in the order they arrive.
	 */
	private final List<String> readyed = new ArrayList<String>();
	/**
	 * Holds the view from the last success, so that its identity can be compared with the placed
	 * AdView.
	 */
	private ViewGroup successView;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new RelativeLayout(activity);
	}

	/**
	 * The adapter is returned so that a test can go on to call showInterstitialAd() or finish().
	 */
	private YoumiAdapter handle(int adType, String key, String name) {
		configCenter.setAdType(adType);
		Ration ration = new Ration();
		ration.key = key;
		ration.name = name;
		YoumiAdapter adapter = new YoumiAdapter(this, ration);
		adapter.adsMogoCoreListener = this;
		adapter.adsMogoReadyCoreListener = readyed::add;
		adapter.handle();
		return adapter;
	}

	@Test
	public void bannerIsPlacedInTheHostLayoutAndReportedOnce() {
		// Attaching the layout to the window is what lets the banner answer; noAnswerInTimeFails
		// leaves this step out.
		activity.setContentView(layout);

		handle(2, KEY, "youmi");
		// A minute runs past the 30-second timeout as well. A single "success 24" therefore shows
		// that the success stopped the timer, and that no failure followed later.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

		LinearLayout wrapper = (LinearLayout) layout.getChildAt(0);
		// These are the 320x50 dp of AdSize.SIZE_320x50 at Robolectric's default density.
		assertEquals(320, wrapper.getWidth());
		assertEquals(50, wrapper.getHeight());
		assertSame(AdView.class, wrapper.getChildAt(0).getClass());
		assertEquals("[success 24]", results.toString());
		assertSame(wrapper.getChildAt(0), successView);
	}

	@Test
	public void badKeyOrUnknownAdTypeFails() {
		// There are three bad inputs: a key that is not JSON, a JSON key without AppSecret, and ad
		// type 4, which is neither a banner nor a spot ad. Each fails without the looper being
		// idled, and nothing reaches the layout.
		handle(2, "AppID=id1", "youmi");
		handle(2, "{\"AppID\":\"id1\"}", "youmi");
		handle(4, KEY, "youmi");
		assertEquals("[fail, fail, fail]", results.toString());
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void noAnswerInTimeFails() {
		// the layout is in no window, so the banner never answers
		handle(2, KEY, "youmi");
		// At 29 seconds nothing has been reported; one more second reaches TIMEOUT_MILLIS (30000),
		// and requestTimeOut reports the failure.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
		assertEquals("[]", results.toString());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("[fail]", results.toString());
	}

	@Test
	public void spotAdIsReadiedThenShown() {
		// A spot ad is readied by handle() but reports no success until it is shown.
		YoumiAdapter adapter = handle(128, KEY, "");
		assertEquals("[补余]", readyed.toString());
		assertEquals("[]", results.toString());

		adapter.showInterstitialAd();
		assertEquals("[success 24]", results.toString());
	}

	@Test
	public void nothingReachesTheHostAfterFinish() {
		YoumiAdapter adapter = handle(2, KEY, "youmi");
		// finish() comes before any idling, so the minute below covers both the banner's answer
		// and the timeout; an empty result means neither of them reached the host.
		adapter.finish();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals("[]", results.toString());
	}

	@Override
	public WeakReference<Activity> getActivityReference() {
		// A new WeakReference on each call; the activity field keeps the activity reachable.
		return new WeakReference<Activity>(activity);
	}

	@Override
	public AdsMogoConfigCenter getAdsMogoConfigCenter() {
		return configCenter;
	}

	@Override
	public void addMogoView(View view, RelativeLayout.LayoutParams layoutParams) {
		layout.addView(view, layoutParams);
	}

	@Override
	public void requestAdSuccess(ViewGroup view, int type) {
		results.add("success " + type);
		successView = view;
	}

	@Override
	public void requestAdFail(ViewGroup view) {
		results.add("fail");
	}
}
