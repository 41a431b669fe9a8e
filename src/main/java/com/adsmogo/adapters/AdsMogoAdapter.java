package com.adsmogo.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;

/**
 * Base of the adapters that the ad host loads. It keeps the host's interface, the ration and the
 * listeners that the host sets, and a timer that calls requestTimeOut() on the main thread when
 * no result came in time.
 */
public abstract class AdsMogoAdapter {
	/**
	 * How long a request may take before requestTimeOut() runs.
	 */
	private static final long TIMEOUT_MILLIS = 30000;

	/**
	 * Held weakly: the host must keep its own reference, or the adapter can lose it.
	 */
	protected WeakReference<AdsMogoConfigInterface> adsMogoConfigInterfaceReference;
	private Ration ration;
	private boolean readyed;

	public AdsMogoCoreListener adsMogoCoreListener;
	public AdsMogoReadyCoreListener adsMogoReadyCoreListener;
	public AdsMogoInterstitialCloseedListener adsMogoInterstitialCloseedListener;

	/**
	 * Bound to the main looper, so requestTimeOut() runs on the main thread whatever thread
	 * started the timer.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable timeOut = new Runnable() {
		@Override
		public void run() {
			requestTimeOut();
		}
	};

	public AdsMogoAdapter(AdsMogoConfigInterface adsMogoConfigInterface, Ration ration) {
		adsMogoConfigInterfaceReference = new WeakReference<AdsMogoConfigInterface>(adsMogoConfigInterface);
		this.ration = ration;
	}

	public Ration getRation() {
		return ration;
	}

	/**
	 * Removing first keeps at most one timeout pending, and a restart gives a fresh 30 seconds.
	 */
	protected void startTimer() {
		shoutdownTimer();
		handler.postDelayed(timeOut, TIMEOUT_MILLIS);
	}

	/**
	 * Does nothing when no timeout is pending.
	 */
	protected void shoutdownTimer() {
		handler.removeCallbacks(timeOut);
	}

	protected void setReadyed(boolean readyed) {
		this.readyed = readyed;
	}

	public abstract void handle();

	public abstract void finish();

	public abstract Ration click();

	public abstract void requestTimeOut();

	/**
	 * Shows an ad that handle() readied; adapters of spot ads do the showing.
	 */
	public void showInterstitialAd() {
	}

	public interface AdsMogoCoreListener {
		void requestAdSuccess(ViewGroup view, int type);

		void requestAdFail(ViewGroup view);
	}

	public interface AdsMogoReadyCoreListener {
		void onReadyed(String name);
	}

	public interface AdsMogoInterstitialCloseedListener {
		void onInterstitialCloseed();
	}
}
