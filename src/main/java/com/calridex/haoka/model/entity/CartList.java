/*
 * Serializable cart section for one provider: its id and name, point and money totals, postage and
 * the product list.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;
import java.util.List;

public class CartList implements Serializable{
	private int ProviderId;
	private String ProviderName;
	/**
	 * Totals and postage are doubles, so sums of them can carry binary rounding; for example, 0.1
	 * + 0.2 gives 0.30000000000000004.
	 */
	private double TotalPoints;
	private double TotalMoney;
	private double PostAge;
	/**
	 * The field and its element type share the name ProductList; in type positions, such as the
	 * generic argument, the name still refers to the type.
	 */
	private List<ProductList> ProductList;
	public double getTotalPoints() {
		return TotalPoints;
	}
	public void setTotalPoints(double totalPoints) {
		TotalPoints = totalPoints;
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
	public double getTotalMoney() {
		return TotalMoney;
	}
	public void setTotalMoney(double totalMoney) {
		TotalMoney = totalMoney;
	}
	public double getPostAge() {
		return PostAge;
	}
	public void setPostAge(double postAge) {
		PostAge = postAge;
	}
	public List<ProductList> getProductList() {
		return ProductList;
	}
	public void setProductList(List<ProductList> productList) {
		ProductList = productList;
	}
	

}
