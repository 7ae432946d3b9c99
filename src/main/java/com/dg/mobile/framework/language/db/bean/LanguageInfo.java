/*
 * Holds the language, version text and string change id of one stored pack; it is built either
 * empty and filled through the setters, or all at once through the three-argument constructor.
 */
package com.dg.mobile.framework.language.db.bean;

/**
 * A row of Language_Info: the language pack stored for one language.
 */
public class LanguageInfo {
    private String language;
    private String version;
    /**
     * Stays 0 until set when the no-argument constructor is used, while language and version stay
     * null.
     */
    private int stringChangeId;

    public LanguageInfo() {
    }

    public LanguageInfo(String language, String version, int stringChangeId) {
        this.language = language;
        this.version = version;
        this.stringChangeId = stringChangeId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getStringChangeId() {
        return stringChangeId;
    }

    public void setStringChangeId(int stringChangeId) {
        this.stringChangeId = stringChangeId;
    }
}
