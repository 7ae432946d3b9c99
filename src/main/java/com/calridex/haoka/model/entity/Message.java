/*
 * Holds one message's id, type, title, content, creation time and read marker, each stored and
 * returned unchanged.
 */
package com.calridex.haoka.model.entity;

public class Message {

    private int MsgId;
    /**
     * MsgType is a bare int, with no constants defined here.
     */
    private int MsgType;
    private String Title;
    private String Content;
    private String CreateTime;
    /**
     * IsRead is an int rather than a boolean, so any integer can be stored, and it reads 0 until
     * set.
     */
    private int IsRead;

    public int getMsgId() {
        return MsgId;
    }

    public void setMsgId(int msgId) {
        MsgId = msgId;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }
}
