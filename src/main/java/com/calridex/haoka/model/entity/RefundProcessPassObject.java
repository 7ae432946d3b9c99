/*
 * Holds one progress step as a long time and a String text. It is Serializable, and both field
 * types serialize too, so a whole step goes through Java serialization.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

/**
 * One step of a refund's progress.
 */
public class RefundProcessPassObject implements Serializable {

    private long time;
    private String content;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
