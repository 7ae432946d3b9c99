/*
 * Declares the calls that deliver goods-detail data, recommended products, coupons, collect
 * updates and group-buy details to a view, on top of BaseInterface.
 */
package com.calridex.haoka.view.goods_detail;

import com.calridex.haoka.model.entity.CouponJson;
import com.calridex.haoka.model.entity.GroupDetailJson;
import com.calridex.haoka.model.entity.ProductDetailJson;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

/**
 * 商品详情接口
 */
public interface IGoodsDetailView extends BaseInterface {

    void setGoodsDetail(ProductDetailJson data);

    void setRecommendProduct(List<SearchProductJson> data);

    /**
     * addCoupon and setCollect carry no data.
     */
    void addCoupon();

    void setCollect();

    void setCouponList(List<CouponJson> data);

    void setGroupDetail(GroupDetailJson data);
}
