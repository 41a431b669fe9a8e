package com.adsmogo.offers.obj;

/**
 * One offer wall: its type picks the adapter, its key is the wall's app or ad unit ID.
 */
public class Offer {
	public String key;
	/**
	 * The tests use 270, 272 and 246. Type 999 fails with "Invalid adapter".
	 */
	public int type;
}
