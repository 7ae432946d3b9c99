/*
 * Holds the title and content of a custom push message as two strings, each null until set, with
 * no parsing of its own.
 */
package com.calridex.haoka.model.entity;

/**
 * The JSON of a custom push message.
 */
public class JpushEntity {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
