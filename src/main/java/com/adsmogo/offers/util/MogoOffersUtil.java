package com.adsmogo.offers.util;

/**
 * The tests look up the walls' log lines by this tag.
 */
public class MogoOffersUtil {
	/**
	 * Log tag of the offer walls.
	 */
	public static final String ADSMOGO = "AdsMOGO SDK";
}
