/*
 * Holds one selectable filter entry: an id, a parameter code and name, and a mutable checked flag.
 */
package com.calridex.haoka.view.offline_category;

/**
 * A filter entry with a check state, shown by SearchSysParamAdapter2.
 */
public class SysParamsBean1 {

    private long id;
    private int parCode;
    private String parName;
    private boolean checked;

    /**
     * Autoboxes the primitive field, so this never returns null. The class has no setter for id.
     */
    public Long getId() {
        return id;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
