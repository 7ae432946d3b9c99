/*
 * Holds one product's detail record together with its seller's data, as a flat bean of fields and
 * accessors with no logic of its own. Gson binds the fields by reflection from a JSON object. It
 * matches keys to the @SerializedName values or, for the unannotated fields, to the field names
 * under the Gson instance's naming policy; the setters play no part in that path. Because it
 * implements Serializable, a filled instance can also be written whole with Java serialization,
 * including the two nested lists.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsJson implements Serializable {
	
	private int InSale;
	private double GivePoints;

	public int getInSale() {
		return InSale;
	}

	public void setInSale(int inSale) {
		InSale = inSale;
	}

	public double getGivePoints() {
		return GivePoints;
	}

	public void setGivePoints(double givePoints) {
		GivePoints = givePoints;
	}

	private String Tel;

	public String getTel() {

		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

	/**
	 * Each annotation repeats its field's name, which pins the JSON key: the Java field can be
	 * renamed without changing what it reads, but the annotation string must match the server key
	 * exactly, case included.
	 */
	@SerializedName("ProviderId")
	private int ProviderId;
	@SerializedName("ProviderName")
	private String ProviderName;
	@SerializedName("ProductCount")
	private int ProductCount;
	@SerializedName("ProviderScore")
	private double ProviderScore;
	@SerializedName("ShopIcon")
	private String ShopIcon;
	/**
	 * IsLive is an int code rather than a boolean; as a primitive it stays 0 when its key is
	 * missing, so a missing value reads the same as an explicit 0.
	 */
	@SerializedName("IsLive")
	private int IsLive;
	@SerializedName("CommentCount")
	private int CommentCount;
	@SerializedName("ProductId")
	private int ProductId;
	@SerializedName("ProductName")
	private String ProductName;
	@SerializedName("PicUrl")
	private String PicUrl;
	@SerializedName("CategoryId")
	private int CategoryId;
	@SerializedName("OrigPrice")
	private double OrigPrice;
	@SerializedName("PrefPrice")
	private double PrefPrice;
	@SerializedName("Points")
	private double Points;
	@SerializedName("RedPacket")
	private double RedPacket;
	@SerializedName("GiveRedPacket")
	private double GiveRedPacket;
	/**
	 * The annotation value must keep the spelling "HasFreeMaill" for Gson to bind this flag; an
	 * absent key leaves it false.
	 */
	@SerializedName("HasFreeMaill")
	private boolean HasFreeMaill;
	@SerializedName("HasReturnGuarantee")
	private boolean HasReturnGuarantee;
	@SerializedName("Descript")
	private String Descript;
	@SerializedName("Stocks")
	private int Stocks;
	@SerializedName("Postage")
	private double Postage;
	@SerializedName("SalesVolume")
	private int SalesVolume;
	@SerializedName("MinCount")
	private int MinCount;
	@SerializedName("MaxCount")
	private int MaxCount;
	@SerializedName("CommentRate")
	private double CommentRate;
	/**
	 * SkuList and SkuGroupList are both field names and element type names; Java keeps types and
	 * variables apart, so List<SkuList> still names the type. For Java serialization to succeed
	 * the element classes must be Serializable too, or writing this object throws
	 * NotSerializableException.
	 */
	@SerializedName("SkuList")
	private List<SkuList> SkuList;
	@SerializedName("SkuGroupList")
	private List<SkuGroupList> SkuGroupList;
	
	public int getProviderId() {
		return ProviderId;
	}
	public void setProviderId(int providerId) {
		ProviderId = providerId;
	}
	public String getProviderName() {
		return ProviderName;
	}
	public void setProviderName(String providerName) {
		ProviderName = providerName;
	}
	public int getProductCount() {
		return ProductCount;
	}
	public void setProductCount(int productCount) {
		ProductCount = productCount;
	}
	public double getProviderScore() {
		return ProviderScore;
	}
	public void setProviderScore(double providerScore) {
		ProviderScore = providerScore;
	}
	public String getShopIcon() {
		return ShopIcon;
	}
	public void setShopIcon(String shopIcon) {
		ShopIcon = shopIcon;
	}
	public int getIsLive() {
		return IsLive;
	}
	public void setIsLive(int isLive) {
		IsLive = isLive;
	}
	public int getCommentCount() {
		return CommentCount;
	}
	public void setCommentCount(int commentCount) {
		CommentCount = commentCount;
	}
	public int getProductId() {
		return ProductId;
	}
	public void setProductId(int productId) {
		ProductId = productId;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getPicUrl() {
		return PicUrl;
	}
	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}
	public int getCategoryId() {
		return CategoryId;
	}
	public void setCategoryId(int categoryId) {
		CategoryId = categoryId;
	}
	public double getOrigPrice() {
		return OrigPrice;
	}
	public void setOrigPrice(double origPrice) {
		OrigPrice = origPrice;
	}
	public double getPrefPrice() {
		return PrefPrice;
	}
	public void setPrefPrice(double prefPrice) {
		PrefPrice = prefPrice;
	}
	public double getPoints() {
		return Points;
	}
	public void setPoints(double points) {
		Points = points;
	}
	public double getRedPacket() {
		return RedPacket;
	}
	public void setRedPacket(double redPacket) {
		RedPacket = redPacket;
	}
	public double getGiveRedPacket() {
		return GiveRedPacket;
	}
	public void setGiveRedPacket(double giveRedPacket) {
		GiveRedPacket = giveRedPacket;
	}
	public boolean isHasFreeMaill() {
		return HasFreeMaill;
	}
	public void setHasFreeMaill(boolean hasFreeMaill) {
		HasFreeMaill = hasFreeMaill;
	}
	public boolean isHasReturnGuarantee() {
		return HasReturnGuarantee;
	}
	public void setHasReturnGuarantee(boolean hasReturnGuarantee) {
		HasReturnGuarantee = hasReturnGuarantee;
	}
	public String getDescript() {
		return Descript;
	}
	public void setDescript(String descript) {
		Descript = descript;
	}
	public int getStocks() {
		return Stocks;
	}
	public void setStocks(int stocks) {
		Stocks = stocks;
	}
	public double getPostage() {
		return Postage;
	}
	public void setPostage(double postage) {
		Postage = postage;
	}
	public int getSalesVolume() {
		return SalesVolume;
	}
	public void setSalesVolume(int salesVolume) {
		SalesVolume = salesVolume;
	}
	public int getMinCount() {
		return MinCount;
	}
	public void setMinCount(int minCount) {
		MinCount = minCount;
	}
	public int getMaxCount() {
		return MaxCount;
	}
	public void setMaxCount(int maxCount) {
		MaxCount = maxCount;
	}
	public double getCommentRate() {
		return CommentRate;
	}
	public void setCommentRate(double commentRate) {
		CommentRate = commentRate;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * object; it is null if the JSON had no SkuList key.
	 */
	public List<SkuList> getSkuList() {
		return SkuList;
	}
	public void setSkuList(List<SkuList> skuList) {
		SkuList = skuList;
	}
	public List<SkuGroupList> getSkuGroupList() {
		return SkuGroupList;
	}
	public void setSkuGroupList(List<SkuGroupList> skuGroupList) {
		SkuGroupList = skuGroupList;
	}
	
	
}
