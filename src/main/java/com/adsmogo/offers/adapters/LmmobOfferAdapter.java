/*
 * Wraps the Lmmob offer wall, keyed by the ad unit id taken from offer.key. showOffer launches
 * LmmobAdwallActivity with that id in the "adUnitID" extra. getPoints asks AdUtility.getScore
 * asynchronously and always returns 0. The inner listener then forwards the score to
 * MogoOffer.pointChange. Failures are only logged, and clear() only logs.
 */
package com.adsmogo.offers.adapters;

import android.content.Context;
import android.content.Intent;

import cn.immob.sdk.AdUtility;
import cn.immob.sdk.listener.AdUtilityListener;

import com.adsmogo.offers.MogoOffer;
import com.adsmogo.offers.obj.Offer;
import com.adsmogo.offers.util.MogoOffersUtil;

import net.cavas.show.LmmobAdwallActivity;
import net.cavas.show.util.L;

public class LmmobOfferAdapter extends MogoOfferAdapter {
	private String adUnitID;

	public LmmobOfferAdapter(Context context, Offer offer) {
		super(context, offer);
		L.i(MogoOffersUtil.ADSMOGO, "lmmob（力美）积分墙 loaded");
		adUnitID = offer.key;
	}
	
	

	@Override
	@Deprecated
	public void handle(Context context) {
	}
	
	@Override
	public long getPoints(Context context,int type) {
		L.i(MogoOffersUtil.ADSMOGO, "lmmob（力美）积分墙 获取积分");
		try {
			// The score reaches AdsMogoAdUtilityListener later, on whatever thread the SDK uses; a
			// throw here is logged and 0 is still returned.
			AdUtility.getScore(adUnitID, context, new AdsMogoAdUtilityListener(),null);
		} catch (Exception e) {
			L.e(MogoOffersUtil.ADSMOGO, "lmmob（力美）积分墙， 查询积分错误：" + e.getMessage());
		}
		return 0;
	}

	@Override
	@Deprecated
	public void spendPoints(Context context,int points) {
		
	}

	@Override
	@Deprecated
	public void addPoints(Context context,int points) {
		
	}

	@Override
	public void showOffer(Context context) {
		L.i(MogoOffersUtil.ADSMOGO, "lmmob（力美）积分墙 展示积分墙");
		try {
			Intent mIntent = new Intent(context, LmmobAdwallActivity.class);
			mIntent.putExtra("adUnitID", adUnitID);
			context.startActivity(mIntent);
		} catch (Exception e) {
			L.e(MogoOffersUtil.ADSMOGO, "lmmob（力美）积分墙，展示错误：" + e.getMessage());
		}
	}

	@Override
	public void clear() {
		L.i(MogoOffersUtil.ADSMOGO, "释放力美积分墙");
	}
	
	/**
	 * 积分监听接口
	 */
	private class AdsMogoAdUtilityListener implements AdUtilityListener{

		@Override
		public void onReceiveScore(int type, int score) {
			// Callback types 1 and 2 both forward the score unchanged. Only type 1 logs it, and
			// any other type is dropped.
			switch(type){
				case 1:
					L.i(MogoOffersUtil.ADSMOGO, "lmmob（力美）积分墙 获取积分成功," + score);
					MogoOffer.pointChange(context, LmmobOfferAdapter.this,offer.type, score);
					break;
				case 2:
					MogoOffer.pointChange(context, LmmobOfferAdapter.this,offer.type, score);
					break;
			}
		}
		
		@Override
		public void onReceiveScoreFailed(int type, int errorcode) {
			// Failures never call pointChange, so the last reported points stay as they were.
			switch(type){
				case 1:
					L.e(MogoOffersUtil.ADSMOGO, "lmmob（力美）积分墙，查询积分错误，错误码是：" + errorcode);
					break;
					
				case 2:
					L.e(MogoOffersUtil.ADSMOGO, "lmmob（力美）积分墙，减少积分错误，错误码是：" + errorcode);
					break;
			}
		}
	}
}
