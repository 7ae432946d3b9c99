/*
 * Holds one message list entry for display: a top title and time, an unread count and the messages
 * themselves. Every accessor copies the value straight through with no checks, so MsgList stays
 * null until it is set.
 */
package com.calridex.haoka.model.entity;

import java.util.List;

//消息信息列表
public class MessageList {

    private String FirstTitle;//顶端显示的信息
    private String FirstTime;//顶端显示的时间
    private int Unread;//未读消息
    private List<Message> MsgList;

    public String getFirstTitle() {
        return FirstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        FirstTitle = firstTitle;
    }

    public String getFirstTime() {
        return FirstTime;
    }

    public void setFirstTime(String firstTime) {
        FirstTime = firstTime;
    }

    public int getUnread() {
        return Unread;
    }

    public void setUnread(int unread) {
        Unread = unread;
    }

    public List<Message> getMsgList() {
        return MsgList;
    }

    public void setMsgList(List<Message> msgList) {
        MsgList = msgList;
    }
}
