/*
 * Carries a map from integer keys to boolean collect flags, stored by reference at construction
 * and handed back unchanged by the getter.
 */
package com.calridex.haoka.model.event;

import java.util.Map;

public class CollectOnlineStoreEvent {

    private Map<Integer, Boolean> collectOnlineStore;

    public CollectOnlineStoreEvent(Map<Integer, Boolean> collectOnlineStore) {
        this.collectOnlineStore = collectOnlineStore;
    }

    public Map<Integer, Boolean> getCollectOnlineStore() {
        return collectOnlineStore;
    }
}
