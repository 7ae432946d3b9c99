/*
 * Holds one order as returned by the server, with prices, status codes, provider details and the
 * list of ordered products. It is Serializable, so it can be written with Java object
 * serialization. Status fields such as PayStatus, OrderState and RefundStatus are raw ints whose
 * meanings are not defined here. It declares no serialVersionUID, so the JVM computes one from the
 * class shape, and any change to its fields alters that value.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;
import java.util.List;

public class UserOrder implements Serializable {

    /**
     * OrderId : 21281
     * ProductType : 1
     * PayStatus : 0
     * OrderState : 1
     * OrderCode : 200000038201904150047175
     * RefundStatus : 0
     * CreateTime : 2019-04-15 18:14:45
     * UserNote : 无
     * Postage : 0
     * OrderPrice : 0.5
     * ProviderId : 2
     * ProviderName : 华为旗舰店
     * ComplainId : 0
     * EnableComplain : true
     * Product : [{"ProductId":44686,"Quantity":1}]
     */

    private int OrderId;
    private int ProductType;
    private int PayStatus;
    private int OrderState;
    /**
     * Kept as a string because codes like the 24-digit sample exceed long's 19-digit maximum of
     * 9223372036854775807.
     */
    private String OrderCode;
    private int RefundStatus;
    /**
     * Stored as the server's text rather than a parsed date; parse it before comparing or sorting.
     */
    private String CreateTime;
    private String UserNote;
    /**
     * Postage, OrderPrice, PayMoney and OrderPoint are doubles, so a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004; round when displaying.
     */
    private double Postage;
    private double OrderPrice;
    private double PayMoney;
    private int ProviderId;
    private String ProviderName;
    private int ComplainId;
    /**
     * Held as text even though the sample shows true, so test it with a string comparison such as
     * "true".equals(...) rather than as a boolean.
     */
    private String EnableComplain;
    /**
     * Java serialization of the order also serializes this list, which throws
     * NotSerializableException if ProductItem does not implement Serializable.
     */
    private List<ProductItem> Product;
    private double OrderPoint;
    public double getOrderPoint() {
        return OrderPoint;
    }

    public void setOrderPoint(double OrderPoint) {
        this.OrderPoint = OrderPoint;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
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

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int OrderState) {
        this.OrderState = OrderState;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int RefundStatus) {
        this.RefundStatus = RefundStatus;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUserNote() {
        return UserNote;
    }

    public void setUserNote(String UserNote) {
        this.UserNote = UserNote;
    }

    public double getPostage() {
        return Postage;
    }

    public void setPostage(double Postage) {
        this.Postage = Postage;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(double OrderPrice) {
        this.OrderPrice = OrderPrice;
    }

    public int getProviderId() {
        return ProviderId;
    }

    public void setProviderId(int ProviderId) {
        this.ProviderId = ProviderId;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String ProviderName) {
        this.ProviderName = ProviderName;
    }

    public int getComplainId() {
        return ComplainId;
    }

    public void setComplainId(int ComplainId) {
        this.ComplainId = ComplainId;
    }

    public String getEnableComplain() {
        return EnableComplain;
    }

    public void setEnableComplain(String EnableComplain) {
        this.EnableComplain = EnableComplain;
    }

    public List<ProductItem> getProduct() {
        return Product;
    }

    public void setProduct(List<ProductItem> Product) {
        this.Product = Product;
    }


}
