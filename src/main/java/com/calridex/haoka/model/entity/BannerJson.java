/*
 * Serializable banner record whose fields Gson fills from the keys named in @SerializedName. All
 * fields are private and reached through a plain getter and setter pair.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerJson implements Serializable {
	/**
	 * When a key equals the field name, the annotation changes nothing now but keeps the JSON key
	 * fixed if the field is renamed later.
	 */
	@SerializedName("extraParams")
	private String extraParams;
	@SerializedName("linkUrl")
	private String linkUrl;
	@SerializedName("resourceValue")
	private String resourceValue;
	@SerializedName("resourceType")
	private int resourceType;
	@SerializedName("adItemTitle")
	private String adItemTitle;
	@SerializedName("adItemId")
	private int adItemId;

	/**
	 * The JSON key imageUrl is mapped to the field imgUrl, so the accessors follow the field name,
	 * not the key.
	 */
	@SerializedName("imageUrl")
	private String imgUrl;

	/**
	 * sortIndex has no annotation, so default Gson reads it from the key sortIndex, taken from the
	 * field name.
	 */
	private int sortIndex;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public int getAdItemId() {
		return adItemId;
	}

	public void setAdItemId(int adItemId) {
		this.adItemId = adItemId;
	}

	public String getAdItemTitle() {
		return adItemTitle;
	}

	public void setAdItemTitle(String adItemTitle) {
		this.adItemTitle = adItemTitle;
	}

	public int getResourceType() {
		return resourceType;
	}

	public void setResourceType(int resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourceValue() {
		return resourceValue;
	}

	public void setResourceValue(String resourceValue) {
		this.resourceValue = resourceValue;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getExtraParams() {
		return extraParams;
	}

	public void setExtraParams(String extraParams) {
		this.extraParams = extraParams;
	}

}
