/*
 * Keeps process-wide static values: an app id, an app secret, a third string in f, the package
 * version name and code, an int in e, and a test-mode flag. The string getters return the cached
 * field and refill it from b.b when it is missing. The matching setters trim the argument, ignore
 * null or blank input, then cache it and pass it to b.a. Version name and code are read once from
 * PackageManager and then reused. Every method that calls out catches Throwable, so failures
 * surface as null, -1 or false instead of exceptions.
 */
package net.youmi.android.b.b;

import android.content.Context;
import android.content.pm.PackageInfo;

import net.youmi.android.c.c.g;

public class a
{
	private static String appId = null;
	private static String appSecret = null;
	private static String versionName = null;
	private static String f = null;
	
	/**
	 * -1 means not yet read; e() queries PackageManager only while the cached value is negative.
	 */
	private static int versionCode = -1;
	private static int e = -1;
	private static boolean testMode = false;
	
	public static String a(Context context)
    {
        try
        {
        	// A null cache and an empty cache both trigger a new lookup, so a blank result is
        	// retried on the next call instead of being kept.
        	if(appId==null){
        		appId = b.b(context , "", "" , "" , null);
        	}
        	else if(appId.length()==0)
        	{
        		appId = b.b(context , "", "" , "" , null);
        	}
        }
        catch (Throwable e)
        {
        }
        return appId;
    }
	
	public static void a(Context context, String value)
    {
        try
        {

            if (value != null)
            {
                // Trimming first means an argument made only of spaces counts as blank, so neither
                // the cache nor b.a is touched.
                value = value.trim();

                if (value.length() > 0)
                {
                    appId = value;
                    b.a(context ,"", "" , value ,"");
                }
            }
        }
        catch (Throwable e)
        {
        }
    }
	
	public static boolean b() {
		return testMode;
	}


	public static void a(boolean enabled) {
		testMode = enabled;
	}


	public static String b(Context context)
    {
        try
        {
            // A cached non-null secret is returned at once, even if it is empty; unlike
            // a(Context), an empty value here is not looked up again.
            if (appSecret != null)
            {
                return appSecret;
            }
        	
        	if(appSecret==null){
        		appSecret = b.b(context , "" , "" , "" , null);
        	}
        	else if(appSecret.length()<=0)
        	{
        		appSecret = b.b(context , "" , "" , "" , null);
        	}
        }
        catch (Throwable e)
        {
        }
        return appSecret;
    }
	
	public static void b(Context context, String value)
    {
        try
        {

            if (value != null)
            {
                value = value.trim();

                if (value.length() > 0)
                {
                    appSecret = value;
                    b.a(context , "", "" , value ,"");
                }
            }
        }
        catch (Throwable e)
        {
        }
    }
	
	public static void c(Context context, String value)
    {
        try
        {

            if (value != null)
            {
                value = value.trim();

                if (value.length() > 0)
                {
                    f = value;
                    b.a(context , "", "" , value ,"");
                }
            }
        }
        catch (Throwable e)
        {
        }
    }
	
	// true when both stored values are present and non-empty
	public static boolean c(Context context) {
		try {
			// Both getters run before the check, so calling this can itself trigger the lookups
			// for the id and the secret.
			String first = a(context);
			String second = b(context);

			if (first != null && first.length() > 0 && second != null && second.length() > 0) {
				return true;
			}
		} catch (Throwable e) {
		}

		return false;
	}
	
	
	public static String d(Context context) {
		// The value is cached after the first successful read. A null context returns the current
		// cache without changing it, so a later call that has a context can still fill it.
		if (versionName == null) {
			try {

				if (context == null) {
					return versionName;
				}

				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

				versionName = info.versionName;

			} catch (Throwable e) {
			}
		}
		return versionName;
	}
	
	public static int e(Context context) {
		if (versionCode < 0) {
			try {

				if (context == null) {
					return versionCode;
				}

				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

				versionCode = info.versionCode;

			} catch (Throwable e) {
			}
		}
		return versionCode;
	}
	
	static String a() {
		String extInfo = null;
		try {
			extInfo = g.b("", "");
		} catch (Throwable e) {
		}
		return extInfo;
	}

	
	public static int f(Context context) {
		if (e < 0) {

			try {
				// The value is computed from the string returned by a(), with 0 as the last
				// argument; while the result stays negative, later calls repeat the computation.
				e = net.youmi.android.c.j.g.a(context, a(), 0);
			} catch (Throwable e) {
			}

		}

		return e;
	}


	public static String g(Context context)
    {
        try
        {
        	
        	if(f==null){
        		f = b.b(context , "" , "" , "" , null);
        	}
        	else if(f.length()<=0)
        	{
        		f = b.b(context , "" , "" , "" , null);
        	}
        }
        catch (Throwable e)
        {
        }
        return f;
    }

}
