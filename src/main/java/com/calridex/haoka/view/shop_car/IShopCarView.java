/*
 * Cart screen contract: receives the cart in ShopCarJson or store-grouped OrderCarV2Json form and
 * is told when a removal succeeded.
 */
package com.calridex.haoka.view.shop_car;

import com.calridex.haoka.model.entity.OrderCarV2Json;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

/**
 * 购物车
 */

public interface IShopCarView extends BaseInterface {
    void setShopCarList(List<ShopCarJson> list);

    void setShopCarV2List(List<OrderCarV2Json> list);

    void removeSuccess();

}
