/*
 * Holds one cart-based order line: product count, userMark text, SKU relation id and cart id, with
 * plain getters and setters.
 */
package com.calridex.haoka.model.entity;

public class AddOrderByCarJson {

	/**
	 * Unset int fields stay 0 and userMark stays null, by Java defaults.
	 */
	private int productCount;
	private String userMark;
	private int productSkuRelateId;
	private int carId;
	public int getProductCount() {
		return productCount;
	}
	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
	public String getUserMark() {
		return userMark;
	}
	public void setUserMark(String userMark) {
		this.userMark = userMark;
	}
	public int getProductSkuRelateId() {
		return productSkuRelateId;
	}
	public void setProductSkuRelateId(int productSkuRelateId) {
		this.productSkuRelateId = productSkuRelateId;
	}
	public int getCarId() {
		return carId;
	}
	public void setCarId(int carId) {
		this.carId = carId;
	}
	
	
}
