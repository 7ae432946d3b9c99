package com.calridex.haoka.model.entity;

/**
 * A hot search word of GetHotSearchList.
 */
public class HotSearchJson {

    private String SearchName;

    public String getSearchName() {
        return SearchName;
    }

    public void setSearchName(String searchName) {
        SearchName = searchName;
    }
}
