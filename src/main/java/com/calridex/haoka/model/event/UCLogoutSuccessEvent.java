/*
 * Marker with no fields, so only its class carries meaning.
 */
package com.calridex.haoka.model.event;

/**
 * 退出登录事件
 */
public class UCLogoutSuccessEvent {

    public UCLogoutSuccessEvent() {
    }
}
