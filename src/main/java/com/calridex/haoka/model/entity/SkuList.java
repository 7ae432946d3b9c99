/*
 * One SKU dimension of a product: its id, its name and the list of SKUItem option values, all
 * mapped by Gson.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * SkuList实体类
 */
public class SkuList implements Serializable {

 	@SerializedName("SKUId")
    private int SKUId;
 	@SerializedName("SKUName")
    private String SKUName;
 	/**
 	 * The field SKUItem shares its name with its element type; Java resolves each use by context,
 	 * so List<SKUItem> still names the class.
 	 */
 	@SerializedName("SKUItem")
    private List<SKUItem> SKUItem;
 	
 	public int getSKUId() {
		return SKUId;
	}
	public void setSKUId(int sKUId) {
		SKUId = sKUId;
	}
	public String getSKUName() {
		return SKUName;
	}
	public void setSKUName(String sKUName) {
		SKUName = sKUName;
	}
	public List<SKUItem> getSKUItem() {
		return SKUItem;
	}
	public void setSKUItem(List<SKUItem> sKUItem) {
		SKUItem = sKUItem;
	}
 	
}
