/*
 * Describes one alliance store in full: platform code, provider id and name, distance and
 * coordinates, address parts, service range, purchase notes, images, returned points, discount,
 * phone, rating, shop URL and a live flag. It is Serializable, and every field is a String, a
 * boxed Double or a primitive, so Java serialization writes the whole object with all its fields.
 * Each accessor passes its value straight through.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

//商盟门店
public class OfflineStore implements Serializable {

	private String PlatformCode;//平台code
	private int ProviderId;// 服务商Id
	private String ProviderName;// 商店Name
	/**
	 * Distance, Longitude and Latitude are boxed Double, so they can be null when absent. Unboxing
	 * a null into a double throws NullPointerException, so check for null before any arithmetic.
	 */
	private Double Distance;// 距离
	private Double Longitude;// 经度
	private Double Latitude;// 纬度
	private String Province;// 省/直辖市
	private String City;// 市
	private String Area;// 区
	private String Address;// 地址
	private String Service;// 服务范围
	private String PurchaseNotes;// 消费需知
	/**
	 * AdImageList is a single String rather than a list, so any splitting into separate images
	 * happens outside this class.
	 */
	private String AdImageList; // 图片
	/**
	 * ReturnPoints and Discount are primitive doubles, unlike Distance, so an unset value reads as
	 * 0.0 and never as null.
	 */
	private double ReturnPoints;// 返还积分
	private double Discount;// 优惠
	private String Mobile;// 电话
	private double Evaluate;// 评价
	private String ShopUrl;
	/**
	 * IsLive is an int flag, and the class gives its values no meaning.
	 */
	private int IsLive;

	public String getPlatformCode() {
		return PlatformCode;
	}

	public void setPlatformCode(String platformCode) {
		PlatformCode = platformCode;
	}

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
	
	public Double getDistance() {
		return Distance;
	}
	
	public void setDistance(Double distance) {
		Distance = distance;
	}
	
	public Double getLongitude() {
		return Longitude;
	}
	
	public void setLongitude(Double longitude) {
		Longitude = longitude;
	}
	
	public Double getLatitude() {
		return Latitude;
	}
	
	public void setLatitude(Double latitude) {
		Latitude = latitude;
	}
	
	public String getProvince() {
		return Province;
	}
	
	public void setProvince(String province) {
		Province = province;
	}
	
	public String getCity() {
		return City;
	}
	
	public void setCity(String city) {
		City = city;
	}
	
	public String getArea() {
		return Area;
	}
	
	public void setArea(String area) {
		Area = area;
	}
	
	public String getAddress() {
		return Address;
	}
	
	public void setAddress(String address) {
		Address = address;
	}
	
	public String getService() {
		return Service;
	}
	
	public void setService(String service) {
		Service = service;
	}
	
	public String getPurchaseNotes() {
		return PurchaseNotes;
	}
	
	public void setPurchaseNotes(String purchaseNotes) {
		PurchaseNotes = purchaseNotes;
	}
	
	public String getAdImageList() {
		return AdImageList;
	}
	
	public void setAdImageList(String adImageList) {
		AdImageList = adImageList;
	}
	
	public double getReturnPoints() {
		return ReturnPoints;
	}
	
	public void setReturnPoints(double returnPoints) {
		ReturnPoints = returnPoints;
	}
	
	public double getDiscount() {
		return Discount;
	}
	
	public void setDiscount(double discount) {
		Discount = discount;
	}
	
	public String getMobile() {
		return Mobile;
	}
	
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	
	public double getEvaluate() {
		return Evaluate;
	}
	
	public void setEvaluate(double evaluate) {
		Evaluate = evaluate;
	}
	
	public String getShopUrl() {
		return ShopUrl;
	}
	
	public void setShopUrl(String shopUrl) {
		ShopUrl = shopUrl;
	}
	
	public int getIsLive() {
		return IsLive;
	}

	public void setIsLive(int isLive) {
		IsLive = isLive;
	}
	
}
