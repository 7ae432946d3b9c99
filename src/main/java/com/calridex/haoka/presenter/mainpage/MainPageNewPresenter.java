/*
 * Loads each home page section from the server and hands the result to MainPageNewView. Each
 * public loader makes one RequestAPI call with the view's activity context and a NetCallback that
 * overrides only onSuccess, so failures and errors get whatever NetCallback does by default. The
 * view is the only state the loaders share, and no loader waits on another. Every callback except
 * the group-success one guards only against a null response and passes getData() through even when
 * it is null.
 */
package com.calridex.haoka.presenter.mainpage;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ActivityJson;
import com.calridex.haoka.model.entity.AdJson;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.model.entity.GroupSuccessJson;
import com.calridex.haoka.model.entity.HotCategoryJson;
import com.calridex.haoka.model.entity.KeyWordJson;
import com.calridex.haoka.model.entity.MainProductJson;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.mainpage.MainPageNewView;

import java.util.List;

public class MainPageNewPresenter extends BasePresenter implements IMainPageNewPresenter {
    /**
     * Target for every result. It is set once in the constructor and read inside each callback, so
     * it has to stay usable for as long as a request can still answer.
     */
    private MainPageNewView mView;

    public MainPageNewPresenter(MainPageNewView mainPageNewView) {
        mView = mainPageNewView;
    }

    @Override
    public void getAdvert() {
        RequestAPI.getAdList(mView.getActivityContext(), new NetCallback<AdJson>() {
            @Override
            public void onSuccess(Response<AdJson> response) {
                // Only a null response is filtered out; a null payload still reaches setAd. The
                // same holds for the other single-setter loaders below, so each view setter must
                // accept null.
                if (response != null)
                    mView.setAd(response.getData());
            }
        });
    }

    @Override
    public void getHotCategoryList(int page, int productsPerPage) {
        RequestAPI.getHotCategoryList(mView.getActivityContext(), 1, 0, new NetCallback<List<HotCategoryJson>>() {
            @Override
            public void onSuccess(Response<List<HotCategoryJson>> response) {
                if (response != null)
                    mView.setCategoryList(response.getData());
            }
        });
    }

    @Override
    public void getCollage(int productTypeId, int page, int productsPerPage) {
        RequestAPI.getGroupProductList(mView.getActivityContext(), productTypeId, page, productsPerPage, 1, 0, new NetCallback<List<GroupProductJson>>() {
            @Override
            public void onSuccess(Response<List<GroupProductJson>> response) {
                if (response != null)
                    mView.setGroupProductList(response.getData());
            }
        });
    }

    @Override
    public void getInfo(final int newsTypeId, int page, int newsPerPage) {
        RequestAPI.getNewContentsList(mView.getActivityContext(), newsTypeId, page, newsPerPage, new NetCallback<List<NewsContentsJson>>() {
            @Override
            public void onSuccess(Response<List<NewsContentsJson>> response) {
                if (response != null)
                    mView.setNewsContentsList(response.getData(), newsTypeId);
            }
        });
    }

    @Override
    public void getGroupSuccessList() {
        RequestAPI.getGroupSuccessList(mView.getActivityContext(), new NetCallback<List<GroupSuccessJson>>() {
            @Override
            public void onSuccess(Response<List<GroupSuccessJson>> response) {
                // Needs a non-null, non-empty list. Otherwise the view is not called at all, and
                // any text it showed before stays as it was.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    String groupSuccessStr = "";
                    for (int i = 0; i < response.getData().size(); i++) {
                        // Each entry adds its nickname, the literal 拼成了, its product name and five
                        // spaces. For example, entries (A, x) and (B, y) give "A拼成了x     B拼成了y
                        // ". A null nickname or product name is joined as the text "null".
                        groupSuccessStr += response.getData().get(i).getNickName() + "拼成了" + response.getData().get(i).getProductName() + "     ";
                    }
                    // The view receives one combined string, not the list.
                    mView.setGroupSuccessList(groupSuccessStr);
                }
            }
        });
    }

    @Override
    public void getRecommendProductList(int page, int productsPerPage) {
        RequestAPI.getRecommendProductList(mView.getActivityContext(), page, productsPerPage, new NetCallback<List<MainProductJson>>() {
            @Override
            public void onSuccess(Response<List<MainProductJson>> response) {
                if (response != null)
                    mView.setRecommendProductList(response.getData());
            }
        });
    }

    @Override
    public void getActivities() {
        RequestAPI.getActivities(mView.getActivityContext(), new NetCallback<List<ActivityJson>>() {
            @Override
            public void onSuccess(Response<List<ActivityJson>> response) {
                if (response != null)
                    mView.setActivitiesData(response.getData());
            }
        });
    }

    @Override
    public void getKeywords() {
        RequestAPI.getKeywords(mView.getActivityContext(), new NetCallback<List<KeyWordJson>>() {
            @Override
            public void onSuccess(Response<List<KeyWordJson>> response) {
                if (response != null)
                    mView.setKeywords(response.getData());
            }
        });
    }


    @Override
    public void onDestroy() {

    }
}
