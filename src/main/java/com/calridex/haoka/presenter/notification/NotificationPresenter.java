/*
 * Requests one page of push notifications and hands the list to the view given at construction. On
 * success, the data of a non-null response goes to setMessageList. On failure, NetCallback's own
 * handling runs first, and then the server's state message is shown as a toast using the view's
 * context.
 */
package com.calridex.haoka.presenter.notification;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.NotificationJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.notification.INotificationListView;

import java.util.List;

public class NotificationPresenter extends BasePresenter implements INotificationListPresenter {

    private INotificationListView messageListView;

    public NotificationPresenter(INotificationListView messageListView) {
        this.messageListView = messageListView;
    }

    @Override
    public void getMessageList(int pageIndex, int pageSize) {
        RequestAPI.getPushList(messageListView.getActivityContext(), pageIndex, pageSize, new NetCallback<List<NotificationJson>>() {
            @Override
            public void onSuccess(Response<List<NotificationJson>> listResponse) {
                // Only the response object is checked, so its data can still reach setMessageList
                // as null.
                if (listResponse != null) {
                    messageListView.setMessageList(listResponse.getData());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                // The superclass handling runs before the toast, which keeps NetCallback's default
                // failure behaviour in place.
                super.onFailed(response);
                ToastUtil.showToast(messageListView.getActivityContext(), response.getStateMsg());
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
