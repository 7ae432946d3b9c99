/*
 * Holds one order's details, or one refund's, as a single flat set of fields with getters and
 * setters and no logic. Totals, times, contact details and coupons sit beside nested group-buy
 * data, a product list, a refund object and the refund's own code, state and id. The class never
 * checks which of these are filled; each field starts at 0 or null until its setter runs, so a
 * field that was never set reads as 0 or null.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order of /order/getOrderDetail, also a refund of /order/refundList and /order/getRefund. Amounts are in cents, times in ms.
 */
public class OrderDetailNewJson implements Serializable {

    private long orderId;
    private String orderCode;
    /**
     * totalPrice, postage, couponLimitAmount and couponAmount are separate ints that the class
     * never sums or checks, so any derived total is the caller's work, and an int sum past
     * 2,147,483,647 wraps to a negative number.
     */
    private int totalPrice;
    private int orderState;
    /**
     * orderState and payState are ints with no constants or checks here, so any code passes
     * through as given.
     */
    private int payState;
    /**
     * createTime, payTime and autDeliveryTime are longs, so an unset time reads as 0 rather than
     * null, and code must test for 0 to tell a missing time from a real one.
     */
    private long createTime;
    private long payTime;
    private long autDeliveryTime;
    private String expressCompanyName;
    private String expressCode;
    /**
     * userName, linkMobile and linkAddress are plain strings stored without any validation.
     */
    private String userName;
    private String linkMobile;
    private String linkAddress;
    private String mchName;
    private int postage;
    /**
     * couponLimitAmount and couponAmount are independent; nothing here checks that the order
     * reaches the limit, so a limit of 10000 with a total of 5000 is stored as is.
     */
    private int couponLimitAmount;
    private int couponAmount;
    private String userMark;
    /**
     * ticketId is a long while ticketType and titleType are ints; all three default to 0, so an
     * order with none of them set reads as id 0.
     */
    private long ticketId;
    private int ticketType;
    private int titleType;
    /**
     * GroupJoinJson is Serializable, so this nested object goes along when the whole order is
     * written with Java serialization.
     */
    private GroupJoinJson groupPurchase;
    /**
     * The getter returns the stored list itself; like productList, it is null until set, not
     * empty.
     */
    private List<GroupJoinListJson> groupPurchasePartakes;
    /**
     * Stored on its own and not derived from the partakes' createTime and partakeCycleTime, so the
     * two can disagree.
     */
    private long groupPurchaseEndtime;
    private List<OrderProductListJson> productList;
    /**
     * refundResponse, refundCode, refundState and refundId are separate fields; setting one does
     * not fill the others.
     */
    private RefundResponse refundResponse;
    private String refundCode;
    private int refundState;
    private long refundId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getAutDeliveryTime() {
        return autDeliveryTime;
    }

    public void setAutDeliveryTime(long autDeliveryTime) {
        this.autDeliveryTime = autDeliveryTime;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public int getCouponLimitAmount() {
        return couponLimitAmount;
    }

    public void setCouponLimitAmount(int couponLimitAmount) {
        this.couponLimitAmount = couponLimitAmount;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getUserMark() {
        return userMark;
    }

    public void setUserMark(String userMark) {
        this.userMark = userMark;
    }

    public long getTicketId() {
        return ticketId;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public GroupJoinJson getGroupPurchase() {
        return groupPurchase;
    }

    public void setGroupPurchase(GroupJoinJson groupPurchase) {
        this.groupPurchase = groupPurchase;
    }

    public List<GroupJoinListJson> getGroupPurchasePartakes() {
        return groupPurchasePartakes;
    }

    public void setGroupPurchasePartakes(List<GroupJoinListJson> groupPurchasePartakes) {
        this.groupPurchasePartakes = groupPurchasePartakes;
    }

    public long getGroupPurchaseEndtime() {
        return groupPurchaseEndtime;
    }

    public void setGroupPurchaseEndtime(long groupPurchaseEndtime) {
        this.groupPurchaseEndtime = groupPurchaseEndtime;
    }

    public List<OrderProductListJson> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderProductListJson> productList) {
        this.productList = productList;
    }

    public RefundResponse getRefundResponse() {
        return refundResponse;
    }

    public void setRefundResponse(RefundResponse refundResponse) {
        this.refundResponse = refundResponse;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }
}
