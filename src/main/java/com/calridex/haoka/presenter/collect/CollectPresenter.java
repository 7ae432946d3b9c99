/*
 * Loads the user's collection list and passes the result back to a collection view. getCollectList
 * sends the request with the view's Context; on success it hands over the server data, and on
 * failure it runs the base failure handling and then passes null, so the view can treat null as no
 * list.
 */
package com.calridex.haoka.presenter.collect;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.CollectionListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.collect.ICollectView;

import java.util.List;

public class CollectPresenter extends BasePresenter implements ICollectPresenter {

    private ICollectView view;

    public CollectPresenter(ICollectView view) {
        this.view = view;
    }

    @Override
    public void getCollectList() {
        RequestAPI.getCollection(view.getActivityContext(), new NetCallback<List<CollectionListJson>>() {
            @Override
            public void onSuccess(Response<List<CollectionListJson>> response) {
                // A null response leaves the view untouched, while null data inside a non-null
                // response is passed through as is.
                if(response != null) {
                    view.setCollectList(response.getData());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                view.setCollectList(null);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
