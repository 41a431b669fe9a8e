/*
 * Runs the project's pieces on Robolectric as their host would and prints one line per result. It
 * parses a two-theme XML list, serializes it again and turns each theme into a table row. It then
 * gives a Youmi adapter an activity-backed host, first to place a banner and then to ready and
 * show a spot ad. Finally it opens offer walls 272, 246 and 270 in turn, querying each one's
 * points and then changing the points of the last. Results that arrive through callbacks are
 * printed by the listeners built in result() and by the point listener set on MogoOffer.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.sdk.YoumiAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.adapters.MogoOfferAdapter;
import com.adsmogo.offers.obj.Offer;
import com.aldatia.game.qqtheme.parser.PullThemeParser;
import com.aldatia.game.qqtheme.types.ThemeItem;
import com.aldatia.game.qqtheme.widget.uitable.model.BasicItem;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.youmi.android.b.b.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host's part for each part of the project and prints a line for what each job gave
 * back. Start it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Two Theme elements, each carrying a name, a version, and cover and package URLs. The URLs
	 * are element text and the sizes are attribute values; the loop below prints both for each
	 * theme.
	 */
	private static final String THEMES = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<ThemeList version=\"1\" pkgName=\"QQThemePkg\">"
			+ "<Theme><name>Spring</name><version>2</version>"
			+ "<coverurl size=\"2048\">http://localhost/spring.png</coverurl>"
			+ "<packageurl size=\"40960\">http://localhost/spring.zip</packageurl></Theme>"
			+ "<Theme><name>Night</name><version>5</version>"
			+ "<coverurl size=\"1024\">http://localhost/night.png</coverurl>"
			+ "<packageurl size=\"30720\">http://localhost/night.zip</packageurl></Theme>"
			+ "</ThemeList>";

	@Test
	public void run() throws Throwable {
		// theme list and table rows
		PullThemeParser parser = new PullThemeParser();
		// The bytes are taken as UTF-8 to match the encoding that the XML prolog declares.
		ArrayList<ThemeItem> themes = parser.parse(new ByteArrayInputStream(THEMES.getBytes("UTF-8")));
		for (ThemeItem theme : themes) {
			System.out.println("theme: " + theme.getName() + " version " + theme.getVersion() + ", cover "
					+ theme.getCoverUrl() + " (" + theme.getCoverSize() + " bytes), package " + theme.getPackageUrl()
					+ " (" + theme.getPackageSize() + " bytes)");
			// the md5 attributes' names are hidden (empty), so parse leaves both md5s null, which the
			// serializer cannot write: they get ThemeItem's default back
			theme.setCoverMd5("");
			theme.setPackageMd5("");
		}
		// This runs only after the loop above, so every theme already holds the md5 values that
		// the serializer writes.
		System.out.println("serialized: " + parser.serialize(themes));
		for (ThemeItem theme : themes) {
			// Passing true makes the text the row's title value rather than its subtitle (see
			// PullThemeParserTest), so the version is printed after the title. Color.BLUE is
			// 0xff0000ff.
			BasicItem row = new BasicItem(theme.getName(), true, theme.getVersion(), Color.BLUE);
			System.out.println("row: title " + row.getTitle() + ", title value " + row.getTitleValue());
		}

		// the ad host: an activity whose content is a RelativeLayout
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The layout becomes the activity's content, so anything placed in it is attached to a
		// window; YoumiAdapterTest shows that a banner in a detached layout never answers.
		final RelativeLayout layout = new RelativeLayout(activity);
		activity.setContentView(layout);
		final AdsMogoConfigCenter configCenter = new AdsMogoConfigCenter();
		// getActivityReference builds a new WeakReference on each call; the activity stays
		// reachable because the final local holds it strongly.
		AdsMogoConfigInterface host = new AdsMogoConfigInterface() {
			public WeakReference<Activity> getActivityReference() {
				return new WeakReference<Activity>(activity);
			}

			public AdsMogoConfigCenter getAdsMogoConfigCenter() {
				return configCenter;
			}

			// Whatever the adapter places goes straight into the content layout, which is why
			// layout.getChildAt(0) finds the banner below.
			public void addMogoView(View view, RelativeLayout.LayoutParams layoutParams) {
				layout.addView(view, layoutParams);
			}
		};
		Ration ration = new Ration();
		// The adapter reads AppID and AppSecret from this JSON; YoumiAdapterTest shows that a key
		// which is not JSON, or one without AppSecret, gets a failure report.
		ration.key = "{\"AppID\":\"a1b2c3d4\",\"AppSecret\":\"e5f6g7h8\"}";
		ration.name = "youmi";

		// Type 2 asks for a banner, and it is set before the adapter is built and handled.
		configCenter.setAdType(2);
		YoumiAdapter banner = new YoumiAdapter(host, ration);
		banner.adsMogoCoreListener = result("banner");
		banner.handle();
		// idle() runs the main-looper tasks that are already due without moving the clock forward.
		// The banner's answer is therefore delivered, while AdsMogoAdapter's 30-second timeout
		// stays pending.
		shadowOf(Looper.getMainLooper()).idle();
		// YoumiAdapterTest asserts what this prints: a LinearLayout of 320x50 that wraps an
		// AdView.
		ViewGroup placed = (ViewGroup) layout.getChildAt(0);
		System.out.println("banner placed: " + placed.getClass().getSimpleName() + " " + placed.getWidth() + "x"
				+ placed.getHeight() + " holding " + placed.getChildAt(0).getClass().getSimpleName());

		// Type 128 is a spot ad, and it gets its own adapter object.
		configCenter.setAdType(128);
		YoumiAdapter spot = new YoumiAdapter(host, ration);
		spot.adsMogoCoreListener = result("spot ad");
		// For a spot ad, handle() only readies the ad: the ready listener fires, and the success
		// with type 24 comes only from showInterstitialAd().
		spot.adsMogoReadyCoreListener = name -> System.out.println("spot ad ready: " + name);
		spot.handle();
		spot.showInterstitialAd();

		// the ad SDK settings after the ad init
		System.out.println("ad settings: app ID " + a.a(activity) + ", both set " + a.c(activity) + ", version "
				+ a.d(activity) + " (" + a.e(activity) + ")");

		// offer walls: the balances that the Dianle and Lmmob stand-ins keep for this app
		activity.getSharedPreferences("dianle", Context.MODE_PRIVATE).edit().putLong("totalMoney", 120).commit();
		// The Lmmob balance is looked up by ad unit ID. The loop passes "unit" + type as the key,
		// so wall 246 finds 80 here, while Dianle (272) reads totalMoney 120.
		activity.getSharedPreferences("lmmob", Context.MODE_PRIVATE).edit().putInt("unit246", 80).commit();
		MogoOffer.setPointChangeListener((type, points) -> System.out.println("points of wall " + type + ": " + points));
		// Each handle() makes its wall the current one, so getSinglePoints reports 272:120, then
		// 246:80, then 270:0, because nothing is stored yet in the app's own "mogo_offers" file.
		for (int type : new int[] {272, 246, 270}) {
			MogoOfferAdapter.handle(activity, offer(type, "unit" + type));
			// This pops the intent that handle() just started, which is the wall screen of that
			// type.
			Intent wall = shadowOf(activity).getNextStartedActivity();
			System.out.println("wall " + type + " opened " + wall.getComponent().getShortClassName());
			MogoOfferAdapter.getSinglePoints(activity);
		}
		// Wall 270 is still the current one after the loop: 0 + 50 reports 50, and spending 20
		// then reports 30.
		MogoOfferAdapter.addSinglePoints(activity, 50);
		MogoOfferAdapter.spendSinglePoints(activity, 20);
		try {
			// No adapter exists for type 999, so handle() throws; MogoOfferAdapterTest expects the
			// message "Invalid adapter".
			MogoOfferAdapter.handle(activity, offer(999, "unit999"));
		} catch (Exception e) {
			System.out.println("wall 999: " + e.getMessage());
		}
	}

	/**
	 * Tags each callback with the ad's label, so the banner and spot-ad outputs can be told apart.
	 */
	private static AdsMogoAdapter.AdsMogoCoreListener result(final String ad) {
		return new AdsMogoAdapter.AdsMogoCoreListener() {
			public void requestAdSuccess(ViewGroup view, int type) {
				System.out.println(ad + ": success, type " + type);
			}

			public void requestAdFail(ViewGroup view) {
				System.out.println(ad + ": failure");
			}
		};
	}

	private static Offer offer(int type, String key) {
		Offer offer = new Offer();
		offer.type = type;
		offer.key = key;
		return offer;
	}
}
