/*
 * One selectable option value within a SKU dimension, with a Gson-mapped id and name plus an
 * isChoose flag for the selection state.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SKUItem implements Serializable {

	@SerializedName("SKUItemId")
    private int SKUItemId ;
	@SerializedName("SKUItemName")
    private String SKUItemName ;
	
	/**
	 * 商品对象化后添加状态
	 */
	boolean isChoose;

	public boolean isChoose() {
		return isChoose;
	}
	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}
	public int getSKUItemId() {
		return SKUItemId;
	}
	public void setSKUItemId(int sKUItemId) {
		SKUItemId = sKUItemId;
	}
	public String getSKUItemName() {
		return SKUItemName;
	}
	public void setSKUItemName(String sKUItemName) {
		SKUItemName = sKUItemName;
	}
	
	
    
    
}
