package com.calridex.haoka.view.shop_car;

import com.calridex.haoka.view.base.BaseInterface;

/**
 * 购物车
 */

public interface IShopCarView extends BaseInterface {

}
