package com.dg.mobile.framework.event.meta;

/**
 * What a SubscriberInfoIndex knows about one subscriber class.
 */
public interface SubscriberInfo {
    Class<?> getSubscriberClass();
}
