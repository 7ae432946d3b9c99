/*
 * Empty marker event; the class itself is the whole signal sent.
 */
package com.calridex.haoka.model.event;

/**
 * 重置密码成功
 */
public class UCResetPasswordSuccessEvent {
    public UCResetPasswordSuccessEvent() {
    }
}
