/*
 * A code and display-name pair; AreaAdapter shows the name and passes both back on a tap.
 */
package com.calridex.haoka.model.entity;

/**
 * One province, city or district of /city/findArea.
 */
public class AreaJson {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
