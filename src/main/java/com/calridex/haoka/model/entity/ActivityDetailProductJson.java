/*
 * Plain data holder for one product in an activity detail, with ids, name, image index, price and
 * mchId, each read and written through a getter and setter.
 */
package com.calridex.haoka.model.entity;

public class ActivityDetailProductJson {
	
	/**
	 * activityId is a long while productId is an int, so activity ids beyond the int range still
	 * fit.
	 */
	private long activityId;
	private int productId;
	private String productName;
	private String isMainImageIndex;
	private int sellPrice;
	private int mchId;
	
	public long getActivityId() {
		return activityId;
	}
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getIsMainImageIndex() {
		return isMainImageIndex;
	}
	public void setIsMainImageIndex(String isMainImageIndex) {
		this.isMainImageIndex = isMainImageIndex;
	}
	public int getSellPrice() {
		return sellPrice;
	}
	public void setSellPrice(int sellPrice) {
		this.sellPrice = sellPrice;
	}
	public int getMchId() {
		return mchId;
	}
	public void setMchId(int mchId) {
		this.mchId = mchId;
	}

}
