/*
 * City entry holding an area code and name, both set by the single constructor and changeable
 * later through setters.
 */
package com.calridex.haoka.model.entity;

public class CityJson {
	private String AreaCode;
	private String AreaName;
	
	public CityJson(String areaCode, String areaName) {
		this.AreaCode=areaCode;
		this.AreaName=areaName;
	}
	public String getAreaCode() {
		return AreaCode;
	}
	public void setAreaCode(String areaCode) {
		AreaCode = areaCode;
	}
	public String getAreaName() {
		return AreaName;
	}
	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

}
