/*
 * Carries a map from integer keys to boolean collect flags; the constructor keeps the given map
 * reference and the getter returns that same map.
 */
package com.calridex.haoka.model.event;

import java.util.Map;

public class CollectOfflineStoreEvent {

    private Map<Integer, Boolean> collectOfflineStore;

    public CollectOfflineStoreEvent(Map<Integer, Boolean> collectOfflineStore) {
        this.collectOfflineStore = collectOfflineStore;
    }

    public Map<Integer, Boolean> getCollectOfflineStore() {
        return collectOfflineStore;
    }
}
