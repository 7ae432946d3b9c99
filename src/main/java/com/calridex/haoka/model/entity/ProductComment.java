/*
 * Holds comment counts under All, Good, Commonly and Bad, together with a list of Comment entries.
 * Each count is stored exactly as set: nothing here sums Good, Commonly and Bad into All or ties
 * any count to the list's size. The list is kept by reference and is null until set.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

public class ProductComment {
    private int All;
    private int Good;
    private int Commonly;
    private int Bad;
    private List<Comment> CommentList;

    public int getAll() {
        return All;
    }

    public void setAll(int all) {
        All = all;
    }

    public int getGood() {
        return Good;
    }

    public void setGood(int good) {
        Good = good;
    }

    public int getCommonly() {
        return Commonly;
    }

    public void setCommonly(int commonly) {
        Commonly = commonly;
    }

    public int getBad() {
        return Bad;
    }

    public void setBad(int bad) {
        Bad = bad;
    }

    public List<Comment> getCommentList() {
        return CommentList;
    }

    public void setCommentList(List<Comment> commentList) {
        CommentList = commentList;
    }
}
