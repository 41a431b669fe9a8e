package com.dlnetwork;

/**
 * Stand-in for the Dianle offer wall SDK's balance listener.
 */
public interface GetTotalMoneyListener {
	void getTotalMoneySuccessed(String pkgName, long totalMoney);

	void getTotalMoneyFailed(String error);
}
