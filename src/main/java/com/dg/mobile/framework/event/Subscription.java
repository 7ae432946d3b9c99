package com.dg.mobile.framework.event;

import java.lang.reflect.Method;

/**
 * One handler method of one registered subscriber. active is cleared on unregister, so posts
 * still queued for it are dropped.
 */
final class Subscription {
    final Object subscriber;
    final Method method;
    final Class<?> eventType;
    final ThreadMode threadMode;
    volatile boolean active = true;

    Subscription(Object subscriber, Method method, Class<?> eventType, ThreadMode threadMode) {
        this.subscriber = subscriber;
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
    }
}
