/*
 * Lookup contract that returns a SubscriberInfo for a given subscriber class.
 */
package com.dg.mobile.framework.event.meta;

public interface SubscriberInfoIndex {
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
