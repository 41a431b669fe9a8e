/*
 * Wraps the Dianle offer wall. Because of the static isInit flag, the SDK starts only once per
 * process, with offer.key as the app id. The context must be an Activity; if the cast or init
 * throws, the flag stays false and the next construction tries again. getPoints always returns 0
 * at once and delivers the real total later through MogoOffer.pointChange. clear() resets the flag
 * so that the next adapter sets up the SDK again. handle, spendPoints and addPoints do nothing.
 */
package com.adsmogo.offers.adapters;

import android.app.Activity;
import android.content.Context;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.obj.Offer;
import com.adsmogo.offers.util.MogoOffersUtil;
import com.dlnetwork.Dianle;
import com.dlnetwork.GetTotalMoneyListener;

import net.cavas.show.util.L;

public class DianleOfferAdapter extends MogoOfferAdapter{

	private static boolean isInit = false;

	public DianleOfferAdapter(Context context, Offer offer) {
		super(context, offer);
		if(!isInit){
			try {
				String appID = offer.key;
				Dianle.initDianleContext((Activity) context, appID);
				isInit = true;
				L.i(MogoOffersUtil.ADSMOGO, "初始化点乐积分墙成功");
			} catch (Exception e) {
				L.e(MogoOffersUtil.ADSMOGO, "初始化点乐积分墙失败：" + e.getMessage());
			}	
		}
	}
	
	@Override
	@Deprecated
	public void handle(Context context) {
		
	}

	@Override
	public long getPoints(Context context,int type) {
		
		try {
			Dianle.getTotalMoney(new GetTotalMoneyListener() {
				
				@Override
				public void getTotalMoneySuccessed(String pkgName, long totalMoney) {
					// A total above Integer.MAX_VALUE wraps when cast. For example, 3000000000
					// becomes -1294967296.
					int point = (int)totalMoney;
					try {
						MogoOffer.pointChange(DianleOfferAdapter.this.context, DianleOfferAdapter.this, DianleOfferAdapter.this.offer.type, point);
					} catch (Exception e) {
						L.e(MogoOffersUtil.ADSMOGO, "获取点乐积分墙分数失败," + e.getMessage());
					}
				}
				
				@Override
				public void getTotalMoneyFailed(String error) {
					L.e(MogoOffersUtil.ADSMOGO, "获取点乐积分墙分数失败," + error);
				}
			});
			L.i(MogoOffersUtil.ADSMOGO, "获取点乐积分墙分数");
		} catch (Exception e) {
			L.e(MogoOffersUtil.ADSMOGO, "获取点乐积分墙分数失败," + e.getMessage());
		}
		// The result comes back through the callback, so this return value never carries the
		// points.
		return 0;
	}

	@Override
	@Deprecated
	public void spendPoints(Context context, int points) {
	}

	@Override
	@Deprecated
	public void addPoints(Context context, int points) {
	}

	@Override
	public void showOffer(Context context) {
		try {
			Dianle.showOffers();
			L.i(MogoOffersUtil.ADSMOGO, "展示点乐积分墙");
		} catch (Exception e) {
			L.e(MogoOffersUtil.ADSMOGO, "展示点乐积分墙失败，" + e.getMessage());
		}
	}

	@Override
	public void clear() {
		L.i(MogoOffersUtil.ADSMOGO, "释放点乐积分墙");
		// The next constructor call will run initDianleContext again.
		isInit = false;
	}

}
