/*
 * Pairs a list of CouponForMyJson entries with one CouponStatesJson held under couponStatesCount.
 * Both are plain references that stay null until set and are returned without copying.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

public class MyCouponJson {
    private List<CouponForMyJson> responseList;
    private CouponStatesJson couponStatesCount;

    public List<CouponForMyJson> getResponseList() {
        return responseList;
    }

    public void setResponseList(List<CouponForMyJson> responseList) {
        this.responseList = responseList;
    }

    public CouponStatesJson getCouponStatesCount() {
        return couponStatesCount;
    }

    public void setCouponStatesCount(CouponStatesJson couponStatesCount) {
        this.couponStatesCount = couponStatesCount;
    }
}
