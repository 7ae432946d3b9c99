/*
 * Java-serializable bean pairing a provider's id and name with a platform code and two price
 * values, exposed through plain getters and setters.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

public class ProviderQRCodeJson implements Serializable{
	private int ProviderId;
	private String ProviderName;
	private String PlatformCode;
	/**
	 * OrderPrice and ActivityPrice are Strings, not numbers; any arithmetic on them needs parsing
	 * by the caller, which must handle null or non-numeric text.
	 */
	private String OrderPrice;
	private String ActivityPrice;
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
	public String getPlatformCode() {
		return PlatformCode;
	}
	public void setPlatformCode(String platformCode) {
		PlatformCode = platformCode;
	}
	public String getOrderPrice() {
		return OrderPrice;
	}
	public void setOrderPrice(String orderPrice) {
		OrderPrice = orderPrice;
	}
	public String getActivityPrice() {
		return ActivityPrice;
	}
	public void setActivityPrice(String activityPrice) {
		ActivityPrice = activityPrice;
	}
	
}
