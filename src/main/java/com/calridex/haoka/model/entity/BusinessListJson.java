/*
 * Pairs an area name with the list of business items in it; the capitalized field names are the
 * JSON keys under default Gson mapping.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

public class BusinessListJson {

	private String Area;
	private List<BusinessItemJson> BusinessList;

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public List<BusinessItemJson> getBusinessList() {
		return BusinessList;
	}

	public void setBusinessList(List<BusinessItemJson> businessList) {
		BusinessList = businessList;
	}

}
