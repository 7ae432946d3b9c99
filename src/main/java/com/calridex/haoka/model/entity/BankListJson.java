/*
 * One bank entry with id, name and icon URL; under default Gson mapping the JSON keys must be
 * BankId, BankName and IconUrl.
 */
package com.calridex.haoka.model.entity;

public class BankListJson {

	private int BankId;
	private String BankName;
	private String IconUrl;

	public int getBankId() {
		return BankId;
	}

	public void setBankId(int bankId) {
		BankId = bankId;
	}

	public String getBankName() {
		return BankName;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public String getIconUrl() {
		return IconUrl;
	}

	public void setIconUrl(String iconUrl) {
		IconUrl = iconUrl;
	}

}
