/*
 * Fetches a page of news contents and passes the list to the view, tagged with the requested news
 * type. On failure it sends null with the same type and toasts the server's message.
 */
package com.calridex.haoka.presenter.info;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.info.IInfoView;

import java.util.List;

public class InfoPresenter extends BasePresenter implements IInfoPresenter {
    private IInfoView mView;

    public InfoPresenter(IInfoView view) {
        mView = view;
    }

    @Override
    public void getInfo(final int newsType, int pageIndex, int pageSize, int sortType) {
        RequestAPI.getNewContentsList(mView.getActivityContext(), newsType, pageIndex, pageSize, sortType,
            new NetCallback<List<NewsContentsJson>>() {

                @Override
                public void onSuccess(Response<List<NewsContentsJson>> response) {
                    mView.setNewsContentsList(response.getData(), newsType);
                }

                @Override
                public void onFailed(Response<String> response) {
                    super.onFailed(response);

                    // Null marks failure for this newsType, and the toast comes after the view has
                    // been updated.
                    mView.setNewsContentsList(null, newsType);

                    ToastUtil.showToast(mView.getActivityContext(), response.getStateMsg());
                }

            });
    }

    @Override
    public void onDestroy() {
    }
}
