/*
 * Multimap whose values for each key are lists, stored in a map the caller supplies. The
 * threadSafeLists flag picks CopyOnWriteArrayList or ArrayList for new lists, and it is also
 * passed to the base class.
 */
package com.dg.mobile.framework.event.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListMap<K, V> extends AbstractMultimap<K, V, List<V>> {
    private final boolean threadSafeLists;

    public ListMap() {
        // Default setup: a HashMap with plain ArrayLists, so nothing in it is safe for concurrent
        // writers.
        this(new HashMap<K, List<V>>(), false);
    }

    public ListMap(Map<K, List<V>> map, boolean threadSafeLists) {
        super(map, threadSafeLists);
        this.threadSafeLists = threadSafeLists;
    }

    @Override
    protected List<V> createNewCollection() {
        return threadSafeLists ? new CopyOnWriteArrayList<V>() : new ArrayList<V>();
    }
}
