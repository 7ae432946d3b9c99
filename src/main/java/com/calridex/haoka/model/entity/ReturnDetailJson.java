/*
 * Holds the details of one refund or return request: the goods (name, count, image, sales
 * attributes), the delivery name and tracking code, the refund reason and photo, the check state
 * with its remark, and the refund's id and order code. It only stores values; no accessor
 * validates or converts them.
 */
package com.calridex.haoka.model.entity;

/**
 * "DeliveryName":"物流名称"
 CreateTime: "申请时间"
 ProductName: "产品名称"
 DeliveryCode: "物流单号"
 ProductCount: "产品数量"
 ProductImage: "产品图片"
 ProductSku: "产品销售属性"
 RefundReason: "退款原因"
 CheckState: "审核状态"
 CheckRemark: "拒绝原因"
 * @ClassName ReturnDetailJson
 */
public class ReturnDetailJson {
	private String DeliveryName;
	private String DeliveryCode;
	private String CreateTime;
	private String ProductName;
	/**
	 * ProductCount, CheckState and RefundId are primitive ints, so they read 0 when never set,
	 * which cannot be told apart from a real 0.
	 */
	private int ProductCount;
	private String ProductImage;
	private String ProductSku;
	private String RefundReason;
	/**
	 * CheckState is a bare int code; this class defines no constants for it and accepts any value.
	 */
	private int CheckState;
	private String CheckRemark;
	/**
	 * RefundPhoto is held as one String; no splitting or parsing happens here.
	 */
	private String RefundPhoto;
	private int RefundId;
	private String RefundOrderCode;


	public String getRefundPhoto() {
		return RefundPhoto;
	}

	public void setRefundPhoto(String refundPhoto) {
		RefundPhoto = refundPhoto;
	}

	public int getRefundId() {
		return RefundId;
	}

	public void setRefundId(int refundId) {
		RefundId = refundId;
	}

	public String getRefundOrderCode() {
		return RefundOrderCode;
	}

	public void setRefundOrderCode(String refundOrderCode) {
		RefundOrderCode = refundOrderCode;
	}

	public String getDeliveryName() {
		return DeliveryName;
	}
	public void setDeliveryName(String deliveryName) {
		DeliveryName = deliveryName;
	}
	public String getDeliveryCode() {
		return DeliveryCode;
	}
	public void setDeliveryCode(String deliveryCode) {
		DeliveryCode = deliveryCode;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public int getProductCount() {
		return ProductCount;
	}
	public void setProductCount(int productCount) {
		ProductCount = productCount;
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
	public String getRefundReason() {
		return RefundReason;
	}
	public void setRefundReason(String refundReason) {
		RefundReason = refundReason;
	}
	public int getCheckState() {
		return CheckState;
	}
	public void setCheckState(int checkState) {
		CheckState = checkState;
	}
	public String getCheckRemark() {
		return CheckRemark;
	}
	public void setCheckRemark(String checkRemark) {
		CheckRemark = checkRemark;
	}


}
