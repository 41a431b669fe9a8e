package net.youmi.android.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import net.youmi.android.b.b.a;

/**
 * Stand-in for the Youmi ad SDK's banner: a plain solid bar of its size. Once attached to a
 * window it answers its listener: an ad when the app ID and secret are set, else a failure.
 */
public class AdView extends FrameLayout {
	private AdViewLinstener listener;

	public AdView(Context context, AdSize size) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
		setBackgroundColor(Color.rgb(255, 140, 0));
	}

	public void setAdListener(AdViewLinstener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener == null) {
			return;
		}
		if (a.c(getContext())) {
			listener.onReceivedAd(this);
		} else {
			listener.onFailedToReceivedAd(this);
		}
	}
}
