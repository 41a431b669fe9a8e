package net.youmi.android.b.b;

import android.content.Context;

/**
 * Stand-in for the Youmi ad SDK's store that a.java calls: a string kept in the app's
 * SharedPreferences, in the file and under the key that the caller names. The SDK's third string
 * goes with the stored value; the stand-in keeps values as they are.
 */
public class b {
	public static String b(Context context, String file, String key, String password, String defaultValue) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static void a(Context context, String file, String key, String value, String password) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
