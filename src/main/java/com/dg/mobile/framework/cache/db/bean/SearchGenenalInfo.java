/*
 * Holds one search entry that Gson reads from JSON, with each field bound to a JSON key through
 * @SerializedName. The Java field names can be renamed without affecting parsing, but the
 * annotation strings cannot. Keys missing from the JSON leave the ints at 0 and the strings at
 * null. The class is Serializable, so saved copies load only while serialVersionUID stays the
 * same.
 */
package com.dg.mobile.framework.cache.db.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchGenenalInfo implements Serializable {
	
	private static final long serialVersionUID = -7949927587131850830L;
	@SerializedName("GeneralId")
	private int privateGeneralId;
	@SerializedName("GeneralWord")
	private String privateGeneralWord;
	@SerializedName("GeneralType")
	private int privateGeneralType;
	@SerializedName("ResId")
	private int privateResId;
	@SerializedName("LinkUrl")
	private String privateLinkUrl;
	@SerializedName("CategoryParentId")
	private int privateCategoryParentId;
	public final int getGeneralId() {
		return privateGeneralId;
	}
	public final void setGeneralId(int privateGeneralId) {
		this.privateGeneralId = privateGeneralId;
	}
	public final String getGeneralWord() {
		return privateGeneralWord;
	}
	public final void setGeneralWord(String privateGeneralWord) {
		this.privateGeneralWord = privateGeneralWord;
	}
	public final int getGeneralType() {
		return privateGeneralType;
	}
	public final void setGeneralType(int privateGeneralType) {
		this.privateGeneralType = privateGeneralType;
	}
	public final int getResId() {
		return privateResId;
	}
	public final void setResId(int privateResId) {
		this.privateResId = privateResId;
	}
	public final String getLinkUrl() {
		return privateLinkUrl;
	}
	public final void setLinkUrl(String privateLinkUrl) {
		this.privateLinkUrl = privateLinkUrl;
	}
	/**
	 * Returns the CategoryParentId value: the accessor names drop the word Parent, but the field
	 * and the JSON key keep it.
	 */
	public final int getCategoryId() {
		return privateCategoryParentId;
	}
	public final void setCategoryId(int privateCategoryParentId) {
		this.privateCategoryParentId = privateCategoryParentId;
	}
	
}
