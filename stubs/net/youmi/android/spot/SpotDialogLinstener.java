package net.youmi.android.spot;

/**
 * Stand-in for the Youmi ad SDK's spot ad listener.
 */
public interface SpotDialogLinstener {
	void onShowSuccess();

	void onShowFailed();
}
