package net.youmi.android.c.j;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Youmi ad SDK's manifest reader that a.java calls: the int meta-data of that
 * name in the app's manifest, else the default.
 */
public class g {
	public static int a(Context context, String name, int defaultValue) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData == null ? defaultValue : info.metaData.getInt(name, defaultValue);
		} catch (PackageManager.NameNotFoundException e) {
			return defaultValue;
		}
	}
}
