/*
 * Holds four long comment counters, allCount, praise, ually and negative, each set and read as
 * given.
 */
package com.calridex.haoka.model.entity;

public class CommentTypeNumJson {

    /**
     * allCount is stored on its own and is not summed from the other three, so nothing keeps the
     * four consistent.
     */
    private long allCount;
    private long praise;
    private long ually;
    private long negative;

    public long getAllCount() {
        return allCount;
    }

    public void setAllCount(long allCount) {
        this.allCount = allCount;
    }

    public long getPraise() {
        return praise;
    }

    public void setPraise(long praise) {
        this.praise = praise;
    }

    public long getUally() {
        return ually;
    }

    public void setUally(long ually) {
        this.ually = ually;
    }

    public long getNegative() {
        return negative;
    }

    public void setNegative(long negative) {
        this.negative = negative;
    }
}
