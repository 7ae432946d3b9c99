/*
 * Bean for one recommended category holding its id, a name string in CName and an image URL, with
 * getters and setters and no logic.
 */
package com.calridex.haoka.model.entity;

public class RecommendCategory {
	private int CategoryId;
	private String CName;
	private String ImgUrl;

	public int getCategoryId() {
		return CategoryId;
	}

	public void setCategoryId(int categoryId) {
		CategoryId = categoryId;
	}

	public String getCName() {
		return CName;
	}

	public void setCName(String cName) {
		CName = cName;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

}
