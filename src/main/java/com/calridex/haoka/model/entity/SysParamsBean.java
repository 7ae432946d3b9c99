/*
 * Holds one option's id, code and name, stored and returned as given.
 */
package com.calridex.haoka.model.entity;

/**
 * One option of a filter tab: its code and name.
 */
public class SysParamsBean {

    /**
     * A boxed Long, unlike the int parCode, so it can be null, and unboxing it to a long while it
     * is null throws NullPointerException.
     */
    private Long id;
    private int parCode;
    private String parName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getParCode() {
        return parCode;
    }

    public void setParCode(int parCode) {
        this.parCode = parCode;
    }

    public String getParName() {
        return parName;
    }

    public void setParName(String parName) {
        this.parName = parName;
    }
}
