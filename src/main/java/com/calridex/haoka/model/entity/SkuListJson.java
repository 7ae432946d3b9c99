/*
 * Describes one SKU row of a product: product id, relate id, stock and stock warning level,
 * property strings, market and sell prices, a delete flag and creation time, plus a mySkuStr
 * string. It only stores values.
 */
package com.calridex.haoka.model.entity;

public class SkuListJson {

	/**
	 * createTime is a boxed Long and stays null when unset; unboxing it into a long then throws
	 * NullPointerException.
	 */
	private Long createTime;
	private int productId;
	/**
	 * stocks is a boxed Integer, unlike the other int fields, so a missing value is null rather
	 * than 0; assigning a null getStocks() to an int throws NullPointerException.
	 */
	private Integer stocks;
	private String properties;
	private String propertiesName;
	private int productSkuRelateId;
	/**
	 * Prices are plain ints with no unit conversion here.
	 */
	private int marketPrice;
    private int sellPrice;
    private int isDelete;
    private int skuStocksWarning;
	private String mySkuStr;

	public String getMySkuStr() {
		return mySkuStr;
	}

	public void setMySkuStr(String mySkuStr) {
		this.mySkuStr = mySkuStr;
	}

	public int getProductSkuRelateId() {
		return productSkuRelateId;
	}
	public void setProductSkuRelateId(int productSkuRelateId) {
		this.productSkuRelateId = productSkuRelateId;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public Integer getStocks() {
		return stocks;
	}
	public void setStocks(Integer stocks) {
		this.stocks = stocks;
	}
	public String getProperties() {
		return properties;
	}
	public void setProperties(String properties) {
		this.properties = properties;
	}
	public String getPropertiesName() {
		return propertiesName;
	}
	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}
	
	public Long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public int getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(int marketPrice) {
		this.marketPrice = marketPrice;
	}

	public int getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(int sellPrice) {
		this.sellPrice = sellPrice;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getSkuStocksWarning() {
		return skuStocksWarning;
	}

	public void setSkuStocksWarning(int skuStocksWarning) {
		this.skuStocksWarning = skuStocksWarning;
	}
}
