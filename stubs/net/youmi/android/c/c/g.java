package net.youmi.android.c.c;

/**
 * Stand-in for the Youmi ad SDK's string decoding that a.java calls. No decoder: it gives back
 * its first argument as it is.
 */
public class g {
	public static String b(String value, String key) {
		return value;
	}
}
