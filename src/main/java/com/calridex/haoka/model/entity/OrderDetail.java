/*
 * Holds one order's full detail as plain mutable fields: payment amounts and status codes, buyer
 * name, phone, address and note, merchant id and name, after-sale and complaint data, several
 * times kept as strings, and the list of ordered products. Each getter returns its field and each
 * setter overwrites it with no checks. Numeric fields therefore read 0 and reference fields read
 * null until they are set. The class is Serializable, and toString renders most of the state as
 * one line for logging.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情实体
 */
public class OrderDetail implements Serializable {
    /**
     * PayMoney, Postage, OrderPrice and OrderPoint are separate fields, and nothing in this class
     * computes one from the others. Whoever fills the entity has to keep them consistent.
     */
    private double PayMoney;
    private int ProductType;
    private int OrderId;
    private int PayStatus;
    /**
     * Status fields such as this one are plain ints with no range check or constants. Whatever
     * value a caller stores is returned unchanged.
     */
    private int OrderState;//	  订单状态
    private String OrderCode;//商户订单编号
    private int RefundStatus;//售后状态
    /**
     * The time fields below are Strings that pass through unparsed, so their format is whatever
     * the producer supplied. OrderSignTime, by contrast, is an int.
     */
    private String CreateTime;//订单创建时间
    private String UserNote;//买家备注
    private String UserName;//收货人
    private String UserMobile;//收货人电话
    private String UserAddress;//收货人地址
    private double Postage;//物流费用
    private double OrderPrice;//	  订单总金额
    private double OrderPoint;// 积分
    private int ProviderId;// 商家ID
    private String ProviderName;//商家名称
    private int ComplainId; //维权ID
    /**
     * Kept as a String rather than a boolean, so callers have to compare its text. If it was never
     * set, it reads null.
     */
    private String EnableComplain; //是否可以售后
    private String OrderEndTime; //交易完成时间
    private int OrderTimeSapn;//默认发货天数
    private int PayType;// 支付方式
    private String PayTime; //付款时间
    private String DeliveryTime;//发货时间
    private String SignTime;//签收时间
    /**
     * setProduct stores the caller's list itself, not a copy, so later edits through that list
     * show up here too. Java serialization of an order also needs this list and its ProductItem
     * elements to be serializable; otherwise NotSerializableException is thrown.
     */
    private List<ProductItem> Product;//  产品列表
    /**
     * Unlike the String time fields above, this is an int. It is also the one field that toString
     * leaves out.
     */
    private int OrderSignTime;

    public int getOrderSignTime() {
        return OrderSignTime;
    }

    public void setOrderSignTime(int orderSignTime) {
        OrderSignTime = orderSignTime;
    }

    /**
     * Concatenates the fields from PayMoney through Product in declaration order. String fields
     * are wrapped in single quotes and numbers are not, and a null String or a null list prints as
     * null. Product prints through the list's own toString, so its elements decide that part. For
     * example, OrderId 5 and OrderCode "A1" give "..., OrderId=5, ..., OrderCode='A1', ...".
     */
    @Override
    public String toString() {
        return "OrderDetail{" +
                "PayMoney=" + PayMoney +
                ", ProductType=" + ProductType +
                ", OrderId=" + OrderId +
                ", PayStatus=" + PayStatus +
                ", OrderState=" + OrderState +
                ", OrderCode='" + OrderCode + '\'' +
                ", RefundStatus=" + RefundStatus +
                ", CreateTime='" + CreateTime + '\'' +
                ", UserNote='" + UserNote + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserMobile='" + UserMobile + '\'' +
                ", UserAddress='" + UserAddress + '\'' +
                ", Postage=" + Postage +
                ", OrderPrice=" + OrderPrice +
                ", OrderPoint=" + OrderPoint +
                ", ProviderId=" + ProviderId +
                ", ProviderName='" + ProviderName + '\'' +
                ", ComplainId=" + ComplainId +
                ", EnableComplain='" + EnableComplain + '\'' +
                ", OrderEndTime='" + OrderEndTime + '\'' +
                ", OrderTimeSapn=" + OrderTimeSapn +
                ", PayType=" + PayType +
                ", PayTime='" + PayTime + '\'' +
                ", DeliveryTime='" + DeliveryTime + '\'' +
                ", SignTime='" + SignTime + '\'' +
                ", Product=" + Product +
                '}';
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int orderState) {
        OrderState = orderState;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUserNote() {
        return UserNote;
    }

    public void setUserNote(String userNote) {
        UserNote = userNote;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String userMobile) {
        UserMobile = userMobile;
    }

    public String getUserAddress() {
        return UserAddress;
    }

    public void setUserAddress(String userAddress) {
        UserAddress = userAddress;
    }

    public double getPostage() {
        return Postage;
    }

    public void setPostage(double postage) {
        Postage = postage;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        OrderPrice = orderPrice;
    }

    public double getOrderPoint() {
        return OrderPoint;
    }

    public void setOrderPoint(double orderPoint) {
        OrderPoint = orderPoint;
    }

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

    public int getComplainId() {
        return ComplainId;
    }

    public void setComplainId(int complainId) {
        ComplainId = complainId;
    }

    public String getEnableComplain() {
        return EnableComplain;
    }

    public void setEnableComplain(String enableComplain) {
        EnableComplain = enableComplain;
    }


    public String getOrderEndTime() {
        return OrderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        OrderEndTime = orderEndTime;
    }

    public int getOrderTimeSapn() {
        return OrderTimeSapn;
    }

    public void setOrderTimeSapn(int orderTimeSapn) {
        OrderTimeSapn = orderTimeSapn;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getDeliveryTime() {
        return DeliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        DeliveryTime = deliveryTime;
    }

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }

    public List<ProductItem> getProduct() {
        return Product;
    }

    /**
     * Passing null here makes getProduct return null. A caller that iterates the result needs to
     * check for that.
     */
    public void setProduct(List<ProductItem> product) {
        Product = product;
    }


}
