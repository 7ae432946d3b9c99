/*
 * Field-free marker class whose type alone tells receivers what happened.
 */
package com.calridex.haoka.model.event;

/**
 * @describe : 刷新购物车的事件
 */

public class RefreshShopCarEvent {

    public RefreshShopCarEvent() {
    }
}
