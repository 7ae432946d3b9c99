/*
 * Wraps a single keyword string, null until set, with no checks.
 */
package com.calridex.haoka.model.entity;

/**
 * A search keyword of /activity/getKeywords.
 */
public class KeyWordJson {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
