/*
 * Marker event with no fields; its type alone carries the signal.
 */
package com.calridex.haoka.model.event;

/**
 * @describe : 刷新事件
 */

public class FreshEvent {

    public FreshEvent() {
    }
}
