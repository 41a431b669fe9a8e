package net.youmi.android.b.b;

import android.content.Context;
import android.content.pm.PackageInfo;

import net.youmi.android.c.c.g;

public class a
{
	private static String a = null;
	private static String b_3 = null;
	private static String c = null;
	private static String f = null;
	
	private static int d = -1;
	private static int e = -1;
	private static boolean g_2 = false;
	
	public static String a(Context context)
    {
        try
        {
        	if(a==null){
        		a = b.b(context , "", "" , "" , null);
        	}
        	else if(a.length()==0)
        	{
        		a = b.b(context , "", "" , "" , null);
        	}
        }
        catch (Throwable e)
        {
        }
        return a;
    }
	
	public static void a(Context context, String value)
    {
        try
        {

            if (value != null)
            {
                value = value.trim();

                if (value.length() > 0)
                {
                    a = value;
                    b.a(context ,"", "" , value ,"");
                }
            }
        }
        catch (Throwable e)
        {
        }
    }
	
	public static boolean b() {
		return g_2;
	}


	public static void a(boolean enabled) {
		g_2 = enabled;
	}


	public static String b(Context context)
    {
        try
        {
            if (b_3 != null)
            {
                return b_3;
            }
        	
        	if(b_3==null){
        		b_3 = b.b(context , "" , "" , "" , null);
        	}
        	else if(b_3.length()<=0)
        	{
        		b_3 = b.b(context , "" , "" , "" , null);
        	}
        }
        catch (Throwable e)
        {
        }
        return b_3;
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
                    b_3 = value;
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
		if (c == null) {
			try {

				if (context == null) {
					return c;
				}

				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

				c = info.versionName;

			} catch (Throwable e) {
			}
		}
		return c;
	}
	
	public static int e(Context context) {
		if (d < 0) {
			try {

				if (context == null) {
					return d;
				}

				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

				d = info.versionCode;

			} catch (Throwable e) {
			}
		}
		return d;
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
