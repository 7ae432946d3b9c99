/*
 * Plain, Java-serializable record of one product line, holding SKU id, product id, name, image
 * URL, SKU text, count, unit price, a point value and an evaluation status code, each with a
 * getter and setter and no logic.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

public class ProductItem implements Serializable{
	private int ProductSkuId;
	/**
	 * EvaluateStatus is an int code whose values are not defined in this class; when unset it is
	 * 0.
	 */
	private int EvaluateStatus;
	private double Point;
	private int ProductId;
	private String SKUDescribe;
	private String ProductName;
	private String PicUrl;
	private int ProductCount;
	private double Price;
	
	public int getProductSkuId() {
		return ProductSkuId;
	}
	public void setProductSkuId(int productSkuId) {
		ProductSkuId = productSkuId;
	}
	public int getEvaluateStatus() {
		return EvaluateStatus;
	}
	public void setEvaluateStatus(int evaluateStatus) {
		EvaluateStatus = evaluateStatus;
	}
	public double getPoint() {
		return Point;
	}
	public void setPoint(double point) {
		Point = point;
	}
	public int getProductId() {
		return ProductId;
	}
	public void setProductId(int productId) {
		ProductId = productId;
	}
	public String getSKUDescribe() {
		return SKUDescribe;
	}
	public void setSKUDescribe(String sKUDescribe) {
		SKUDescribe = sKUDescribe;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getPicUrl() {
		return PicUrl;
	}
	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}
	public int getProductCount() {
		return ProductCount;
	}
	public void setProductCount(int productCount) {
		ProductCount = productCount;
	}
	public double getPrice() {
		return Price;
	}
	public void setPrice(double price) {
		Price = price;
	}
	
	

}
