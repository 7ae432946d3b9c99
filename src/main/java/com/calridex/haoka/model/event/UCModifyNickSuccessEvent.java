/*
 * Field-free event type; its class alone conveys the outcome.
 */
package com.calridex.haoka.model.event;

/**
 * 修改昵称成功
 */
public class UCModifyNickSuccessEvent {
    public UCModifyNickSuccessEvent() {
    }
}
