/*
 * Per-merchant group of a cart checkout request: the merchant id, its cart entries, the chosen
 * platform and user coupon ids, invoice parameters and a user remark. ShopCarV2Json holds a list
 * of these.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;
import java.util.List;

public class ShopCarMchJson implements Serializable{
    private List<ShopCarProductJson> carList;
    private int mchId;
    /**
     * Both coupon ids are ints, so an unset coupon reads 0; this class cannot distinguish that
     * from an id of 0.
     */
    private int couponId;  //平台优惠券id
    private int userCouponId; //用户优惠券id
    /**
     * ticket stays null when no invoice parameters are set.
     */
    private ShopCarTicketJson ticket; //发票参数
    private String userMark;

    public String getUserMark() {
        return userMark;
    }

    public void setUserMark(String userMark) {
        this.userMark = userMark;
    }

    public ShopCarTicketJson getTicket() {
        return ticket;
    }

    public void setTicket(ShopCarTicketJson ticket) {
        this.ticket = ticket;
    }

    public List<ShopCarProductJson> getCarList() {
        return carList;
    }

    public void setCarList(List<ShopCarProductJson> carList) {
        this.carList = carList;
    }

    public int getMchId() {
        return mchId;
    }

    public void setMchId(int mchId) {
        this.mchId = mchId;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }
}
