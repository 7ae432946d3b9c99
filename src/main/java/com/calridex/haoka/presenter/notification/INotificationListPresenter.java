/*
 * Declares one paged request for the notification message list.
 */
package com.calridex.haoka.presenter.notification;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface INotificationListPresenter extends BaseInPresenter {
    void getMessageList(int pageIndex, int pageSize);
}
