/*
 * Describes one message record for Gson: each @SerializedName fixes a JSON key, and the getters
 * and setters read and write the matching fields.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

public class MessageDetailJson {

    @SerializedName("messageRecordId")
    private int messageRecordId;
    @SerializedName("messageType")
    private int messageType;
    @SerializedName("messageTitle")
    private String messageTitle;
    /**
     * messageTime and readTime are ints, so Gson fails on JSON numbers that are out of int range
     * or have a fractional part.
     */
    @SerializedName("messageTime")
    private int messageTime;
    @SerializedName("messageContent")
    private String messageContent;
    /**
     * The key isRead starts lower case while the field is IsRead; the annotation bridges them, so
     * "isRead": 1 sets IsRead to 1 and getIsRead() returns 1.
     */
    @SerializedName("isRead")
    private int IsRead;
    @SerializedName("readTime")
    private int readTime;
    /**
     * resId holds the int from the key resId as given and reads 0 until set.
     */
    @SerializedName("resId")
    private int resId;

    public int getMessageRecordId() {
        return messageRecordId;
    }

    public void setMessageRecordId(int messageRecordId) {
        this.messageRecordId = messageRecordId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public int getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(int messageTime) {
        this.messageTime = messageTime;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public int getReadTime() {
        return readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

}
