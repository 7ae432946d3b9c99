/*
 * Maps a message-list JSON object onto capitalized fields through Gson's SerializedName keys,
 * which start lowercase: an unread count, a type, a title and a time. MessageTime is read as an
 * int, so the JSON value must be an integer within int range.
 */
package com.calridex.haoka.model.entity;

import com.google.gson.annotations.SerializedName;

//消息列表
public class MessageListJson {
    /**
     * Without these annotations Gson would look for keys that match the capitalized field names
     * exactly.
     */
    @SerializedName("messageUnReadCount")
    private int MessageUnReadCount;
    @SerializedName("messageType")
    private int MessageType;
    @SerializedName("messageTitle")
    private String MessageTitle;
    @SerializedName("messageTime")
    private int MessageTime;

    public int getMessageUnReadCount() {
        return MessageUnReadCount;
    }

    public void setMessageUnReadCount(int messageUnReadCount) {
        MessageUnReadCount = messageUnReadCount;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getMessageTitle() {
        return MessageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        MessageTitle = messageTitle;
    }

    public int getMessageTime() {
        return MessageTime;
    }

    public void setMessageTime(int messageTime) {
        MessageTime = messageTime;
    }
}
