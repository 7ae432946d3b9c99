/*
 * Java-serializable bean for one product entry with price, quantity, count limits, points, a pay
 * type code and raw image and SKU-relation strings. The fields are declared next to their
 * accessors, and none of the methods checks or converts a value.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

public class ProductList implements Serializable {

	private double Points;

	public double getPoints() {

		return Points;

	}

	public void setPoints(double points) {
		Points = points;
	}

	/**
	 * ProductSkuRelation and ImgList are kept as single strings; this class does no splitting or
	 * parsing, so callers must handle their inner format.
	 */
	private String ProductSkuRelation;

	public String getProductSkuRelation() {
		return ProductSkuRelation;
	}

	public void setProductSkuRelation(String productSkuRelation) {
		ProductSkuRelation = productSkuRelation;
	}

	private int Id;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	private double ProductPrice;

	public double getProductPrice() {
		return ProductPrice;
	}

	public void setProductPrice(double productPrice) {
		ProductPrice = productPrice;
	}

	private int ProductNum;

	public int getProductNum() {
		return ProductNum;
	}

	public void setProductNum(int productNum) {
		ProductNum = productNum;
	}

	private int ProductId;

	public int getProductId() {
		return ProductId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	private String ProductName;

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	/**
	 * MinCount and MaxCount are stored independently; nothing here enforces MinCount <= MaxCount
	 * or keeps ProductNum between them.
	 */
	private int MinCount;

	public int getMinCount() {
		return MinCount;
	}

	public void setMinCount(int minCount) {
		MinCount = minCount;
	}

	private int MaxCount;

	public int getMaxCount() {
		return MaxCount;
	}

	public void setMaxCount(int maxCount) {
		MaxCount = maxCount;
	}

	private String ImgList;

	public String getImgList() {
		return ImgList;
	}

	public void setImgList(String imgList) {
		ImgList = imgList;
	}

	private int PayType;

	public int getPayType() {
		return PayType;
	}

	public void setPayType(int payType) {
		PayType = payType;
	}

}
