/*
 * Package-private cart presenter contract with two list fetches keyed by type and card_type, plus
 * removal of the selected entries.
 */
package com.calridex.haoka.presenter.shop_car;

import com.calridex.haoka.presenter.base.BaseInPresenter;

interface IShopCarPresenter extends BaseInPresenter {

    /**
     * 获取商品购物车列表
     */
    void getOrderCar(int type, int card_type);

    /**
     * 获取商品购物车列表
     */
    void getOrderCarV2(int type, int card_type);


    /**
     * 删除购物车中选择的商品
     */
    void removeOrderCar(String selected);
}
