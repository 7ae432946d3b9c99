/*
 * Carries a single String Id, null until setId is called.
 */
package com.calridex.haoka.model.entity;

public class ShareRegUser {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
