/*
 * Summary of a provider's shop: icon, name, evaluation text, product count, an IsLive int flag,
 * provider id and a customer service phone number.
 */
package com.calridex.haoka.model.entity;

public class Store {

	private String ShopIcon;
	private String ProviderName;
	/**
	 * Evaluate is a String, not a number, so any rating math needs parsing by the caller.
	 */
	private String Evaluate;
	private int ProductCount;
	/**
	 * IsLive is an int, not a boolean; this class accepts any value and defaults to 0.
	 */
	private int IsLive;
	private int ProviderId;
	/** 客服电话号码 */
	private String Tel;

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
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

	public int getProductCount() {
		return ProductCount;
	}

	public void setProductCount(int productCount) {
		ProductCount = productCount;
	}

	public String getEvaluate() {
		return Evaluate;
	}

	public void setEvaluate(String evaluate) {
		Evaluate = evaluate;
	}

	public String getShopIcon() {
		return ShopIcon;
	}

	public void setShopIcon(String shopIcon) {
		ShopIcon = shopIcon;
	}

	public int getIsLive() {
		return IsLive;
	}

	public void setIsLive(int isLive) {
		IsLive = isLive;
	}

	

    
}
