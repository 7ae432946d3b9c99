/*
 * Holds one push message with its time and the order or refund it points to, as plain fields with
 * getters and setters and no logic. orderId and refundId sit side by side and both stay 0 until
 * set, so nothing here marks which one applies.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

/**
 * A push message of push/getPushList about an order or a refund (targetType).
 */
public class NotificationJson {

    private String pushMessage;
    private long pushTime;
    /**
     * targetType, orderType, orderState, partakeState and examineStatus are plain ints with no
     * constants or checks here, so any value passes through unchanged and an unset one reads as 0.
     */
    private int targetType;
    private int orderType;
    private int orderState;
    private int partakeState;
    private long orderId;
    private int examineStatus;
    private long refundId;
    /**
     * The getter returns the stored list itself, null until set, so callers iterating it need a
     * null check.
     */
    private List<OrderProductListJson> productList;

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getPartakeState() {
        return partakeState;
    }

    public void setPartakeState(int partakeState) {
        this.partakeState = partakeState;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    public List<OrderProductListJson> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderProductListJson> productList) {
        this.productList = productList;
    }
}
