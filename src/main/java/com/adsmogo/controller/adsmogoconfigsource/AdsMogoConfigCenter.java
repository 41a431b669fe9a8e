package com.adsmogo.controller.adsmogoconfigsource;

/**
 * The host's settings for the ad it requests: ad type 2 is a banner, 128 a spot ad.
 */
public class AdsMogoConfigCenter {
	/**
	 * 0 until set, which is neither a banner nor a spot ad.
	 */
	private int adType;

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}
}
