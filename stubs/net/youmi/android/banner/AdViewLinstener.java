package net.youmi.android.banner;

/**
 * Stand-in for the Youmi ad SDK's banner listener.
 */
public interface AdViewLinstener {
	void onSwitchedAd(AdView view);

	void onReceivedAd(AdView view);

	void onFailedToReceivedAd(AdView view);
}
