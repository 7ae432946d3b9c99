/*
 * Bean for one product inside a refund: refund id, order code, product id, name, image, SKU text,
 * a check state code and a count, with plain accessors.
 */
package com.calridex.haoka.model.entity;

public class RefundOrderProduct {
	/**
	 * RefundId is an int here, while RefundIdJson and RefundResponse hold the refund id as long,
	 * so a value above 2147483647 cannot be stored in this field.
	 */
	private int RefundId;
	private String OrderCode;
	private int ProductId;
	private String ProductName;
	private String ProductImage;
	private String ProductSku;
	/**
	 * CheckState is an int code whose values this class does not define.
	 */
	private int CheckState;
	private int ProductCount;

	public int getRefundId() {
		return RefundId;
	}

	public void setRefundId(int refundId) {
		RefundId = refundId;
	}

	public String getOrderCode() {
		return OrderCode;
	}

	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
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

	public String getProductImage() {
		return ProductImage;
	}

	public void setProductImage(String productImage) {
		ProductImage = productImage;
	}

	public String getProductSku() {
		return ProductSku;
	}

	public void setProductSku(String productSku) {
		ProductSku = productSku;
	}

	public int getCheckState() {
		return CheckState;
	}

	public void setCheckState(int checkState) {
		CheckState = checkState;
	}

	public int getProductCount() {
		return ProductCount;
	}

	public void setProductCount(int productCount) {
		ProductCount = productCount;
	}

}
