/*
 * Holds an opened city's first letter, code and name.
 */
package com.calridex.haoka.model.entity;

//开通城市
public class OpenCity {

	private String FirstName;// 城市首字母
	private String AreaCode;// 城市编号
	private String AreaName;// 城市名称

	
	/**
	 * Sets only the first letter and the name; AreaCode stays null until setAreaCode is called.
	 */
	public OpenCity(String firstName, String areaName) {
		super();
		FirstName = firstName;
		AreaName = areaName;
	}
	
	/**
	 * Leaves all three fields null, to be filled through the setters.
	 */
	public OpenCity()
	{
		
	}
	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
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
