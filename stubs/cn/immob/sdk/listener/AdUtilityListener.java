package cn.immob.sdk.listener;

/**
 * Stand-in for the Lmmob offer wall SDK's score listener; type 1 is a query, 2 a spending.
 */
public interface AdUtilityListener {
	void onReceiveScore(int type, int score);

	void onReceiveScoreFailed(int type, int errorcode);
}
