/*
 * Groups CityJson entries under one ShortSpell string. CityList is returned as the same list
 * reference, so changes made through it reach this object.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

//开通地区
public class OpenRegion {
    private String ShortSpell;
    private List<CityJson> CityList;

    public String getShortSpell() {
        return ShortSpell;
    }

    public void setShortSpell(String shortSpell) {
        ShortSpell = shortSpell;
    }

    public List<CityJson> getCityList() {
        return CityList;
    }

    public void setCityList(List<CityJson> cityList) {
        CityList = cityList;
    }
}
