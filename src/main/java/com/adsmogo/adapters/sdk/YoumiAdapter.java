/*
 * Loads Youmi ads for the mediation layer. handle() first resolves the config interface, the
 * activity and the config center, and returns early if any of them is gone. It then starts the
 * timer, sets up the SDK from the ration key and branches on the ad type. Type 2 builds a banner,
 * type 128 preloads spot ads, and any other type fails. Every outcome goes through sendResult,
 * which stops the timer and clears adsMogoCoreListener, so each request reports at most once.
 * showInterstitialAd relies on the activity field that handle() assigned.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.AdsMogoScreenCalc;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewLinstener;
import net.youmi.android.spot.SpotDialogLinstener;
import net.youmi.android.spot.SpotManager;

import org.json.JSONObject;

/**
 * 有米接入的Adapter
 * 
 */
public class YoumiAdapter extends AdsMogoAdapter {
	private Activity activity;
	private AdsMogoConfigCenter configCenter;

	private AdsMogoConfigInterface adsMogoConfigInterface;
	double density;
	double px320;
	double px50;
	/**
	 * 有米广告条
	 */
	private AdView adView;

	private LinearLayout linearLayout;

	/**
	 * 有米应用标识符，即AppID和AppSecret，在ration.key
	 */
	private String AppID = null;
	private String AppSecret = null;

	public YoumiAdapter(AdsMogoConfigInterface adsMogoConfigInterface, Ration ration) {
		super(adsMogoConfigInterface, ration);
	}

	@Override
	public void handle() {

		// Each early return below leaves without starting the timer and without reporting any
		// result.
		adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
		if (adsMogoConfigInterface == null) {
			return;
		}

		WeakReference<Activity> ref = adsMogoConfigInterface.
				getActivityReference();

		if (ref == null) {
			return;
		}

		activity = ref.get();
		if (activity == null) {
			return;
		}
		configCenter = adsMogoConfigInterface
				.getAdsMogoConfigCenter();
		if (configCenter == null) {
			return;
		}

		// The timer starts only once every reference has resolved; requestTimeOut then reports
		// failure with adView, which is still null on the spot-ad path.
		startTimer();
		// These pixel sizes give the wrapper layout its fixed 320x50 box, scaled by the screen
		// density.
		density = AdsMogoScreenCalc.getDensity(activity);
		px320 = AdsMogoScreenCalc.convertToScreenPixels(320, density);
		px50 = AdsMogoScreenCalc.convertToScreenPixels(50, density);
		// 初始化广告
		try {
			// The ration key must be JSON holding both string fields AppID and AppSecret. If
			// either is missing, the JSON call throws, and the catch below reports failure with no
			// view.
			JSONObject jsonObject = new JSONObject(getRation().key);
			AppID = jsonObject.getString("AppID");
			AppSecret = jsonObject.getString("AppSecret");
			AdManager.getInstance(activity).init(AppID, AppSecret,
					getRation().testmodel);
		} catch (Exception e) {
			// 初始化失败
			sendResult(false, null);
			return;
		}
		
		if(configCenter.getAdType() == 2){
			
			// The listener unregisters itself in both callbacks, so only the first load result
			// reaches sendResult.
			adView = new AdView(activity, AdSize.SIZE_320x50);

			adView.setAdListener(new AdViewLinstener() {
				@Override
				public void onSwitchedAd(AdView view) {
				}

				@Override
				public void onReceivedAd(AdView view) {
					L.d("AdsMOGO SDK", "youMi success");
					adView.setAdListener(null);
					if(!activity.isFinishing()){
						sendResult(true,adView);
					}
				}

				@Override
				public void onFailedToReceivedAd(AdView view) {
					L.d("AdsMOGO SDK", "youMi failure");
					adView.setAdListener(null);
					if(!activity.isFinishing()){
						sendResult(false,adView);
					}
				}
			});
			
			linearLayout = new LinearLayout(activity);
			linearLayout.setGravity(Gravity.CENTER);
			// The int casts truncate any fractional pixels from the scaled sizes.
			linearLayout.setLayoutParams(new ViewGroup.LayoutParams((int) px320, (int) px50));
			linearLayout.addView(adView);
			
			RelativeLayout.LayoutParams adsLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			adsLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			// The banner joins the host view before any result is known; the callbacks report
			// adView itself, not this wrapper.
			adsMogoConfigInterface.addMogoView(linearLayout,adsLayoutParams);
		}else if(configCenter.getAdType() == 128){
			// Spot ads only signal readiness here; success or failure is reported later, from
			// showInterstitialAd.
			SpotManager.getInstance(activity).loadSpotAds();
			sendReadyed();
		}else{
			L.e("AdsMOGO SDK", "nonsupport type");
			sendResult(false, null);
		}

	}

	@Override
	public void finish() {
		// Dropping the listener makes any later SDK callback stop at the null check in sendResult.
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "Youmi Finished");
	}

	@Override
	public Ration click() {
		return getRation();
	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "youmi time out");
		sendResult(false, adView);
	}
	
	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		// Both callbacks report through sendResult, so only the first show outcome reaches the
		// listener.
		if(!activity.isFinishing()){
			SpotManager.getInstance(activity).showSpotAds(activity, new SpotDialogLinstener() {
				
				@Override
				public void onShowSuccess() {
					L.i("AdsMOGO SDK", "youmi chaping success");
					sendResult(true,null);
				}
				
				@Override
				public void onShowFailed() {
					L.i("AdsMOGO SDK", "youmi chaping Failed");
					sendResult(false,null);
				}
			});
		}
	}
	
	/**
	 * Fires the ready callback once, with the ration name or the fallback "补余" when the name is
	 * empty. Afterwards it drops the listener.
	 */
	private void sendReadyed() {
		shoutdownTimer();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		setReadyed(true);
		if (adsMogoReadyCoreListener != null) {
			adsMogoReadyCoreListener.onReadyed(TextUtils.isEmpty(getRation().name) ? "补余" : getRation().name);
		}
		adsMogoReadyCoreListener = null;
	}
	
	/**
	 * 发送Closed广播
	 */
	private void sendCloseed() {
		// Fires the interstitial-closed callback at most once, and only while the activity is
		// still alive.
		shoutdownTimer();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (adsMogoInterstitialCloseedListener != null) {
			adsMogoInterstitialCloseedListener.onInterstitialCloseed();
		}
		adsMogoInterstitialCloseedListener = null;
	}

	private void sendResult(boolean isSucceed, ViewGroup obj) {
		shoutdownTimer();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (adsMogoCoreListener == null) {
			return;

		}
		// A failure passes obj to requestAdFail, which is null when init fails or the type is
		// unsupported.
		if (!isSucceed) {
			adsMogoCoreListener.requestAdFail(obj);
		} else {

			adsMogoCoreListener.requestAdSuccess(obj, 24);
			// A success also fires the closed listener right away; that call stops the timer
			// again.
			sendCloseed();
		}
		adsMogoCoreListener=null;
	}
}
