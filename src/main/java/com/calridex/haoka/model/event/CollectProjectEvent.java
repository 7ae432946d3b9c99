/*
 * Wraps a map from integer keys to boolean collect flags; the constructor stores the reference and
 * the getter returns it.
 */
package com.calridex.haoka.model.event;

import java.util.Map;

public class CollectProjectEvent {

    private Map<Integer, Boolean> collectProject;

    public CollectProjectEvent(Map<Integer, Boolean> collectProject) {

        this.collectProject = collectProject;
    }

    public Map<Integer, Boolean> getCollectProject() {
        return collectProject;
    }
}
