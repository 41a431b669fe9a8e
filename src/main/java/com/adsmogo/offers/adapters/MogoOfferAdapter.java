/*
 * Base class and static front for offer-wall adapters. getAdapter maps offer.type to an adapter
 * class, after checking that a marker class from that SDK is on the classpath. The static handle()
 * stores the chosen adapter in the shared adapter field. getSinglePoints, spendSinglePoints,
 * addSinglePoints and showSingleOffer all work on that field, so handle() must run first. Until it
 * stores a non-null adapter, those four throw "Invalid adapter". clear(Context, Offer) builds a
 * fresh adapter rather than using the stored one.
 */
package com.adsmogo.offers.adapters;

import android.content.Context;
import android.util.Log;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.obj.Offer;
import com.adsmogo.offers.util.MogoOffersUtil;

import java.lang.reflect.Constructor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class MogoOfferAdapter {
    protected Context context;
    public Offer offer;
    /**
     * One static slot is shared by every offer, so the most recent handle() call decides which
     * adapter the *Single* methods use.
     */
    static MogoOfferAdapter adapter;
    
    protected final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    public MogoOfferAdapter(Context context,Offer offer) {
    	this.context = context;
    	this.offer = offer;
    }
    
    public static MogoOfferAdapter getAdapter(Context context,Offer offer) {
    	MogoOfferAdapter adapter = null;
    	try {
			// Example: type 272 checks for com.dlnetwork.DianleOfferActivity, then builds
			// DianleOfferAdapter through reflection. Type 246 does the same for LmmobOfferAdapter.
			switch (offer.type) {
			//有米
			case 224:
				// When the marker class is absent, Class.forName throws ClassNotFoundException,
				// and the catch below turns that into unknownOffer's null.
				if (Class.forName("net.youmi.android.AdBrowser") != null)
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.YoumiOfferAdapter", context,offer); 
				else
					adapter = unknownOffer(offer);
				break;
			//米迪
			case 257:
				if (Class.forName("net.miidi.wall.AdWallActivity") != null)
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.MiDiOfferAdapter", context,offer);
				else
					adapter = unknownOffer(offer);
				break;
			//万普
			case 258:
				if (Class.forName("cn.waps.OffersWebView") != null)
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.WanpuOfferAdapter", context,offer);
				else
					adapter = unknownOffer(offer);
				break;	
			//易积分
			case 269:
				if(Class.forName("com.emar.escore.scorewall.ShowWallActivity")!=null)
					adapter=getOfferAdapter("com.adsmogo.offers.adapters.YiJiFenSDKOfferAdapter",context,offer);
				else
					adapter=unknownOffer(offer);
				break;
			case -1:
				// Type -1 checks for the adapter class itself, not for a class of the SDK.
				if(Class.forName("com.adsmogo.offers.adapters.YJFOfferAdapter")!=null)
					adapter=getOfferAdapter("com.adsmogo.offers.adapters.YJFOfferAdapter",context,offer);
				else
					adapter=unknownOffer(offer);
				break;
			//百分			
			case 234:
				if(Class.forName("com.l.adlib_android.AdBrowseActivity")!=null)
					adapter=getOfferAdapter("com.adsmogo.offers.adapters.BaifenOfferAdapter",context,offer);
				else 
					adapter=unknownOffer(offer);
				break;
			//微云
			case 222:
				if(Class.forName("com.wiyun.offer.OfferList")!=null)
					adapter=getOfferAdapter("com.adsmogo.offers.adapters.WiYunOfferAdapter",context,offer);
				else
						adapter=unknownOffer(offer);
				break;
			//Adwo
			case 263:
				if(Class.forName("com.adwo.appoffer.AdActivity")!=null)
					adapter=getOfferAdapter("com.adsmogo.offers.adapters.AdwoOfferAdapter",context,offer);
				else 
					adapter=unknownOffer(offer);
				break;
			//mogowall
			case 270:
				
					// Type 270 builds its adapter directly, with no classpath check.
					adapter=new MogoOffersAdapter(context, offer);
					break;
			case 267:
				if(Class.forName("com.adsmogo.offers.adapters.AduuOfferAdapter")!=null)
					adapter=getOfferAdapter("com.adsmogo.offers.adapters.AduuOfferAdapter",context, offer);
				else
					adapter=unknownOffer(offer);
				break;
			case 247:
				// This case names a class outside the offers adapters package, but getOfferAdapter
				// builds it the same way.
				if(Class.forName("com.zestadz.android.ZestADZAdView")!=null)
					adapter=getOfferAdapter("com.admogo.adapters.ZestAdzAdapter",context,offer);
				else
					adapter=unknownOffer(offer);
				break;
			case 256:
				if(Class.forName("com.baidu.mobads.appoffers.OffersManager")!=null)
					adapter=getOfferAdapter("com.adsmogo.offers.adapters.BaiDuOfferAdapter",context,offer);
				else
					adapter=unknownOffer(offer);
				break;
				
			//AppDriver
			case 264:
				if(Class.forName("net.adways.appdriver.sdk.AppDriverPromotionActivity")!=null){
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.AppDriverOfferAdapter", context, offer);
				}else{
					adapter=unknownOffer(offer);
				}
				break;
			case 261:
				if(Class.forName("com.nd.dianjin.activity.OfferAppActivity")!=null){
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.DianJinOfferAdapter", context, offer);
				}else{
					adapter=unknownOffer(offer);
				}
				break;
			case 265:
				if(Class.forName("com.tapjoy.TJCOffersWebView")!=null){
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.TapjoyOfferAdapter", context, offer);
				}else{
					adapter=unknownOffer(offer);
				}
				break;
			case 266:
				if(Class.forName("cn.momark.sdk.wall.control.activity.MomarkAppWallActivity")!=null){
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.MomarkOfferAdapter", context, offer);
				}else{
					adapter=unknownOffer(offer);
				}
				break;
			//力美
			case 246:
				if(Class.forName("cn.immob.sdk.util.LMActionHandler")!=null){
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.LmmobOfferAdapter", context, offer);
				}else{
					adapter=unknownOffer(offer);
				}
				break;
				
			//艾德爱
			case 271:
				if(Class.forName("com.rrgame.RGActivity")!=null){
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.AderOfferAdapter", context, offer);
				}else{
					adapter=unknownOffer(offer);
				}
				break;
			case 272:
				if(Class.forName("com.dlnetwork.DianleOfferActivity")!=null){
					adapter = getOfferAdapter("com.adsmogo.offers.adapters.DianleOfferAdapter", context, offer);
				}else{
					adapter=unknownOffer(offer);
				}
				break;
			default:
				adapter = unknownOffer(offer);
				break;
			}
		} catch (ClassNotFoundException e) {
			adapter = unknownOffer(offer);
		} catch (VerifyError e) {
            Log.e(MogoOffersUtil.ADSMOGO, "Caught VerifyError", e);
            adapter = unknownOffer(offer);
        }
    	return adapter;
    }
    
    /**
     * Builds the adapter through its public (Context, Offer) constructor. Every reflection
     * failure, including an exception thrown in the constructor, is logged and returns null.
     */
    private static MogoOfferAdapter getOfferAdapter(String className,Context context,Offer offer) {
        MogoOfferAdapter object = null;
        try {

            // Get a reference to the class for whatever string we were passed
            Class<? extends MogoOfferAdapter> cl = (Class<? extends MogoOfferAdapter>) Class.forName(className);
           

            // Get a constructor that accepts the same parameters that we pass
            // into Constructor.newInstance
            Constructor<? extends MogoOfferAdapter> constructor = cl.getConstructor(
                    new Class[] {
                    		Context.class,
                            Offer.class
                    });

            // Invoke the constructor
            object = constructor.newInstance(new Object[] {
            		context,
                    offer
            });
            
        } catch (ReflectiveOperationException | SecurityException e) {
            // The caller gets null, so the static handle() then throws "Invalid adapter".
            Log.e(MogoOffersUtil.ADSMOGO, "Could not build " + className, e);
        }
        
        return object;
    }
    
    public abstract void clear();
    public abstract void handle(Context context);
    public abstract long getPoints(Context context,int type);
    public abstract void spendPoints(Context context,int points);
    public abstract void addPoints(Context context,int points);
    public abstract void showOffer(Context context);
    
    /**
     * The order is: build the adapter, call its handle, count one impression, then show the wall.
     * Type 269 also asks for points right away. A null adapter is stored before the throw, so
     * later *Single* calls throw as well.
     */
    public static void handle(Context context, Offer offer) throws Throwable {
    	adapter = getAdapter(context,offer);
    	if (adapter != null) {
    		 Log.d(MogoOffersUtil.ADSMOGO, "Valid adapter, calling handle()");
    		adapter.handle(context);
    		MogoOffer.mogoOffersManager.countImpression(adapter.offer);
    		adapter.showOffer(context);
    		if(offer.type == 269){
    			adapter.getPoints(context, offer.type);
    		}
    	} else {
    		throw new Exception("Invalid adapter");
    	}
    }
    
    public static int getSinglePoints(Context context) throws Throwable {
    	if (adapter != null) {
    		// Type 0 is passed through. For adapters that report points asynchronously, such as
    		// the Dianle and Lmmob ones, this returns 0.
    		return (int) adapter.getPoints(context, 0);
    	} else {
    		throw new Exception("Invalid adapter");
    	}
    }
    
    public static void spendSinglePoints(Context context,int singlePoint) throws Throwable {
    	if (adapter != null) {
    		adapter.spendPoints(context, singlePoint);
    	} else {
    		throw new Exception("Invalid adapter");
    	}
    }
    
    public static void addSinglePoints(Context context,int points) throws Throwable {
    	if (adapter != null) {
    		adapter.addPoints(context, points);
    	} else {
    		throw new Exception("Invalid adapter");
    	}
    }
    
    public static void showSingleOffer(Context context) throws Throwable {
    	if (adapter != null) {
    		adapter.showOffer(context);
    	} else {
    		throw new Exception("Invalid adapter");
    	}
    }
    
    private static MogoOfferAdapter unknownOffer(Offer offer) {
    	// Logs the unsupported type and returns null, which callers treat as no adapter.
    	Log.w(MogoOffersUtil.ADSMOGO, "Unsupported ration type: " + offer.type);
    	return null;
    }
    
    public static void clear(Context context, Offer offer) {
    	try {
    		// Building a new adapter runs its constructor again, with whatever side effects that
    		// has. For Dianle, this can start the SDK before clear() resets its flag. Every
    		// exception here is swallowed.
    		MogoOfferAdapter tempAdapter = getAdapter(context,offer);
    		if (tempAdapter != null) {
    			tempAdapter.clear();
    		}
    	} catch (Exception e) {
		}
    }
}
