/*
 * Holds a city's code and name as Strings; each setter's parameter shadows its field, so the
 * setter assigns through this.
 */
package com.calridex.haoka.model.entity;

public class HotCity {

    private String CityCode;
    private String CityName;

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }
}
