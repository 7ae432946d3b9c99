/*
 * Stateless marker class; receivers need only its type, as it holds no data.
 */
package com.calridex.haoka.model.event;

/**
 * 修改头像成功
 */
public class UCModifyProfileIconSuccessEvent {
    public UCModifyProfileIconSuccessEvent() {
    }
}
