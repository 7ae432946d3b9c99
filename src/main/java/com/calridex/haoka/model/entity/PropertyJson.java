/*
 * Bean for one product attribute row, with ids, two code strings, an SKU flag, a delete flag and a
 * creation time, using lower-camel fields and plain accessors.
 */
package com.calridex.haoka.model.entity;

public class PropertyJson {
	/**
	 * itemAttrId is a primitive long and defaults to 0, while productId, productSkuRelateId and
	 * createTime are boxed Long and stay null when unset, so callers that unbox them must check
	 * for null first.
	 */
	private long itemAttrId;
	private Long productId;
	private Long productSkuRelateId;
	private String vCode;
	private int isSku;
	private Long createTime;
	private String pCode;
	private int isDelete;

	public long getItemAttrId() {
		return itemAttrId;
	}

	public void setItemAttrId(long itemAttrId) {
		this.itemAttrId = itemAttrId;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public Long getProductSkuRelateId() {
		return productSkuRelateId;
	}

	public void setProductSkuRelateId(Long productSkuRelateId) {
		this.productSkuRelateId = productSkuRelateId;
	}

	public String getvCode() {
		return vCode;
	}

	public void setvCode(String vCode) {
		this.vCode = vCode;
	}

	public int getIsSku() {
		return isSku;
	}

	public void setIsSku(int isSku) {
		this.isSku = isSku;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public String getpCode() {
		return pCode;
	}

	public void setpCode(String pCode) {
		this.pCode = pCode;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
}
