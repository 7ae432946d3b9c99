/*
 * Flat category entry with id, name and icon; unlike Root it has no child list.
 */
package com.calridex.haoka.model.entity;

public class SubList {

	private int CId;
	private String CName;
	private String Icon;
	public int getCId() {
		return CId;
	}
	public void setCId(int cId) {
		CId = cId;
	}
	public String getCName() {
		return CName;
	}
	public void setCName(String cName) {
		CName = cName;
	}
	public String getIcon() {
		return Icon;
	}
	public void setIcon(String icon) {
		Icon = icon;
	}

	


}
