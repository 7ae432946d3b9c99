package com.calridex.haoka.view.coupon;

import com.calridex.haoka.model.entity.CouponForMyJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

/**
 * 优惠券View接口
 */

public interface ICouponView extends BaseInterface {

    /**
     * 设置我的优惠券列表数据
     *
     * @param list 返回数据
     */
    void setMyCouponList(List<CouponForMyJson> list);
}
