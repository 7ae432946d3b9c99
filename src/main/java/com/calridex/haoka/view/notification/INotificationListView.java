/*
 * Callback the notification presenter uses to deliver one page of notifications to the list
 * screen.
 */
package com.calridex.haoka.view.notification;

import com.calridex.haoka.model.entity.NotificationJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface INotificationListView  extends BaseInterface {
    /**
     * 设置通知消息列表
     */
    void setMessageList(List<NotificationJson> trades);
}
