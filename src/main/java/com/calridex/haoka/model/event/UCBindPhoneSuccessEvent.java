/*
 * Field-free marker; receivers react to its class, not to any data.
 */
package com.calridex.haoka.model.event;

/**
 * 绑定手机号成功
 */
public class UCBindPhoneSuccessEvent {
    public UCBindPhoneSuccessEvent() {
    }
}
