/*
 * Package-private contract for product-detail loading and actions; the add-to-order-car call
 * exists only on the implementing class.
 */
package com.calridex.haoka.presenter.goods_detail;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IGoodsDetailPresenter extends BaseInPresenter {

    void getGoodsDetail(long productId);

    void addCollection(long productId, int type);

    void recommendProduct(int page, int pageSize, long productId);

    void getGroupPurchaseDetail(long groupId);

    void addUserCoupon(long couponId);

    void couponListByProductId(long productId, Long shopId);


}
