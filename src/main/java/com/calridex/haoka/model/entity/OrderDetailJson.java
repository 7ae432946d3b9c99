/*
 * Maps one order's JSON, key by key through Gson @SerializedName, into fields for the order and
 * ticket codes, state and refusal flags, three fee amounts, booking, creation and finish times
 * held as ints, the store and its phone, the project and its chosen SKU, the assigned master, a QR
 * code and mirror image data. Gson writes the fields directly, and the getters and setters only
 * read and overwrite them afterwards. A key missing from the JSON leaves the primitive fields at 0
 * and the boxed Integer and Long fields at null.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

public class OrderDetailJson {

    /**
     * Each annotation fixes the JSON key, so a field can be renamed in Java without changing the
     * key it maps to; here each key equals its field name. The orderId is a String, while storeId,
     * projectId and masterId are ints.
     */
    @SerializedName("orderId")
    private String orderId;

    @SerializedName("orderCode")
    private String orderCode;

    @SerializedName("ticketCode")
    private String ticketCode;

    /**
     * orderState and isRefuse are raw ints with no constants or range check in this class. Their
     * meanings depend entirely on the values the JSON carries.
     */
    @SerializedName("orderState")
    private int orderState;

    @SerializedName("isRefuse")
    private int isRefuse;

    /**
     * payFee, showFee and cashPay are three independent doubles. Nothing here derives one from
     * another or checks that they agree.
     */
    @SerializedName("payFee")
    private double payFee;

    /**
     * bookTime, createTime and finishTime are ints. A JSON number outside the int range makes Gson
     * fail the parse with an exception rather than truncate the value.
     */
    @SerializedName("bookTime")
    private int bookTime;

    @SerializedName("storeName")
    private String storeName;

    @SerializedName("storeId")
    private int storeId;

    @SerializedName("storeLinkPhone")
    private String storeLinkPhone;

    @SerializedName("projectId")
    private int projectId;

    @SerializedName("projectName")
    private String projectName;

    @SerializedName("projectImg")
    private String projectImg;

    /**
     * A boxed Long, so it stays null when the key is absent or null. Unboxing the result of
     * getProjectSkuRelateId into a long would then throw NullPointerException.
     */
    @SerializedName("projectSkuRelateId")
    private Long projectSkuRelateId;

    @SerializedName("projectSkuInfo")
    private String projectSkuInfo;

    @SerializedName("masterId")
    private int masterId;

    @SerializedName("masterName")
    private String masterName;

    @SerializedName("remark")
    private String remark;

    @SerializedName("qrCode")
    private String qrCode;

    /**
     * isMagicMirror and magicMirrorImgUrl are stored independently. Nothing here clears the image
     * URL when the flag is off.
     */
    @SerializedName("isMagicMirror")
    private int isMagicMirror;

    @SerializedName("magicMirrorImgUrl")
    private String magicMirrorImgUrl;

    /**
     * payType and commentState are boxed Integers that stay null when missing, unlike the int
     * fields, which fall back to 0. Callers should null-check them before unboxing.
     */
    @SerializedName("payType")
    private Integer payType;  //支付方式

    @SerializedName("commentState")
    private Integer commentState;

    @SerializedName("showFee")
    private double showFee;

    @SerializedName("createTime")
    private int createTime;

    @SerializedName("finishTime")
    private int finishTime;

    @SerializedName("cashPay")
    private double cashPay;


    public int getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(int finishTime) {
        this.finishTime = finishTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getIsRefuse() {
        return isRefuse;
    }

    public void setIsRefuse(int isRefuse) {
        this.isRefuse = isRefuse;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public double getShowFee() {
        return showFee;
    }

    public void setShowFee(double showFee) {
        this.showFee = showFee;
    }

    public int getBookTime() {
        return bookTime;
    }

    public void setBookTime(int bookTime) {
        this.bookTime = bookTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreLinkPhone() {
        return storeLinkPhone;
    }

    public void setStoreLinkPhone(String storeLinkPhone) {
        this.storeLinkPhone = storeLinkPhone;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectImg() {
        return projectImg;
    }

    public void setProjectImg(String projectImg) {
        this.projectImg = projectImg;
    }

    public Long getProjectSkuRelateId() {
        return projectSkuRelateId;
    }

    public void setProjectSkuRelateId(Long projectSkuRelateId) {
        this.projectSkuRelateId = projectSkuRelateId;
    }

    public String getProjectSkuInfo() {
        return projectSkuInfo;
    }

    public void setProjectSkuInfo(String projectSkuInfo) {
        this.projectSkuInfo = projectSkuInfo;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getIsMagicMirror() {
        return isMagicMirror;
    }

    public void setIsMagicMirror(int isMagicMirror) {
        this.isMagicMirror = isMagicMirror;
    }

    public String getMagicMirrorImgUrl() {
        return magicMirrorImgUrl;
    }

    public void setMagicMirrorImgUrl(String magicMirrorImgUrl) {
        this.magicMirrorImgUrl = magicMirrorImgUrl;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getCommentState() {
        return commentState;
    }

    public void setCommentState(Integer commentState) {
        this.commentState = commentState;
    }

    public double getCashPay() {
        return cashPay;
    }

    public void setCashPay(double cashPay) {
        this.cashPay = cashPay;
    }
}
