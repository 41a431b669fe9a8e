package com.adsmogo.model.obj;

/**
 * One ad network as the host configures it.
 */
public class Ration {
	/**
	 * The network's own IDs, as the adapter reads them (JSON for Youmi).
	 */
	public String key;
	public String name;
	public boolean testmodel;
}
