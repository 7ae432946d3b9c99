package com.dg.mobile.framework.event.util;

import java.util.Collection;
import java.util.Map;

/**
 * Maps each key to a collection of values that subclasses create. With threadSafe set, every
 * access to the map is made under its lock.
 */
public abstract class AbstractMultimap<K, V, C extends Collection<V>> {
    protected final Map<K, C> map;
    protected final boolean threadSafe;

    public AbstractMultimap(Map<K, C> map, boolean threadSafe) {
        this.map = map;
        this.threadSafe = threadSafe;
    }

    protected abstract C createNewCollection();

    /** Adds value under key, creating the key's collection on first use. */
    public boolean putElement(K key, V value) {
        if (threadSafe) {
            synchronized (map) {
                return doPut(key, value);
            }
        }
        return doPut(key, value);
    }

    private boolean doPut(K key, V value) {
        C collection = map.get(key);
        if (collection == null) {
            collection = createNewCollection();
            map.put(key, collection);
        }
        return collection.add(value);
    }

    /** The collection of key itself, or null when key has no values. */
    public C get(K key) {
        if (threadSafe) {
            synchronized (map) {
                return map.get(key);
            }
        }
        return map.get(key);
    }

    /** Removes one value of key; the key goes once its collection is empty. */
    public boolean removeElement(K key, V value) {
        if (threadSafe) {
            synchronized (map) {
                return doRemove(key, value);
            }
        }
        return doRemove(key, value);
    }

    private boolean doRemove(K key, V value) {
        C collection = map.get(key);
        if (collection == null || !collection.remove(value)) {
            return false;
        }
        if (collection.isEmpty()) {
            map.remove(key);
        }
        return true;
    }
}
