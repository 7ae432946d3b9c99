/*
 * Gson target for one entry of a product listing: id, name, an image string, price, and four point
 * or red-packet amounts, read by field and exposed through getters and setters. Unlike
 * ProductDetailsJson it does not implement Serializable, so as it stands it cannot be written with
 * Java object serialization.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

public class ProductListJson {
	
	@SerializedName("ProductId")
	private int ProductId;
	@SerializedName("ProductName")
	private String ProductName;
	@SerializedName("ImgList")
	private String ImgList;
	@SerializedName("Price")
	private double Price;
	@SerializedName("Points")
	private double Points;
	@SerializedName("RedPacket")
	private double RedPacket;
	@SerializedName("GiveRedPacket")
	private double GiveRedPacket;
	@SerializedName("GivePoints")
	private double GivePoints;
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
	public String getImgList() {
		return ImgList;
	}
	public void setImgList(String imgList) {
		ImgList = imgList;
	}
	public double getPrice() {
		return Price;
	}
	public void setPrice(double price) {
		Price = price;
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
	public double getGivePoints() {
		return GivePoints;
	}
	public void setGivePoints(double givePoints) {
		GivePoints = givePoints;
	}
	
	
}
