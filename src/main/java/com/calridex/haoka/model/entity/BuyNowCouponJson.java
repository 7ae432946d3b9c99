/*
 * Serializable group of coupons under one mchId; serializing it also serializes each CouponJson in
 * responseList.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;
import java.util.List;

public class BuyNowCouponJson implements Serializable {

	private int mchId;
	private List<CouponJson> responseList;

	public int getMchId() {
		return mchId;
	}

	public void setMchId(int mchId) {
		this.mchId = mchId;
	}

	public List<CouponJson> getResponseList() {
		return responseList;
	}

	public void setResponseList(List<CouponJson> responseList) {
		this.responseList = responseList;
	}

}
