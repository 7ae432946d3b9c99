/*
 * Empty marker with no data; only its class identifies the request.
 */
package com.calridex.haoka.model.event;

/**
 * Describe : 刷新用户资料的事件
 */
public class RefreshUserInfoEvent {

    public RefreshUserInfoEvent() {
    }


}
