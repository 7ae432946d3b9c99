/*
 * Node of a category tree: an id, name and icon, with SubList holding child nodes of the same
 * type, so nesting can go to any depth.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * 类别
 */

public class Root {
	private int CId;
	private String CName;
	private String Icon;
	private List<Root> SubList;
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
	public List<Root> getSubList() {
		return SubList;
	}
	public void setSubList(List<Root> subList) {
		SubList = subList;
	}
	

}
