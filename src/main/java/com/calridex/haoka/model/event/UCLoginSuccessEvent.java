/*
 * Stateless marker event; nothing is carried beyond the type itself.
 */
package com.calridex.haoka.model.event;

/**
 * 登录成功事件
 */
public class UCLoginSuccessEvent {

    public UCLoginSuccessEvent() {
    }
}
