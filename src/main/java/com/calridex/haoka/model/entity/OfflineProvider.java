/*
 * Describes one merchant for a listing: id, name, category, business area, distance, star rating,
 * returned points and ShopUrl. Plain accessors copy each value straight through.
 */
package com.calridex.haoka.model.entity;

//商家实体
public class OfflineProvider {

	private int ProviderId;// 服务商Id
	private String ProviderName;// 服务商名称
	private String CategoryName;// 服务商类型
	private String BusinessCircleName;// 所属区域
	/**
	 * Distance is a primitive double, so an absent value reads as 0.0 and cannot be told apart
	 * from a real zero distance.
	 */
	private double Distance;// 距离
	/**
	 * Star is a double, so fractional ratings are kept, and no range is enforced.
	 */
	private double Star;// 星级
	private double ReturnPoint;// 返还积分
	private String ShopUrl;// 优惠描述

	public int getProviderId() {
		return ProviderId;
	}

	public void setProviderId(int providerId) {
		ProviderId = providerId;
	}

	public String getProviderName() {
		return ProviderName;
	}

	public void setProviderName(String providerName) {
		ProviderName = providerName;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	public String getBusinessCircleName() {
		return BusinessCircleName;
	}

	public void setBusinessCircleName(String businessCircleName) {
		BusinessCircleName = businessCircleName;
	}

	public double getDistance() {
		return Distance;
	}

	public void setDistance(double distance) {
		Distance = distance;
	}

	public double getStar() {
		return Star;
	}

	public void setStar(double star) {
		Star = star;
	}

	public double getReturnPoint() {
		return ReturnPoint;
	}

	public void setReturnPoint(double returnPoint) {
		ReturnPoint = returnPoint;
	}

	public String getShopUrl() {
		return ShopUrl;
	}

	public void setShopUrl(String shopUrl) {
		ShopUrl = shopUrl;
	}
}
