/*
 * Loads two kinds of evaluation pages for MyEvaluateView: provider evaluations through
 * getProductList and order comments through GetGoodsList. Both ask for a fixed page size of 15 and
 * pass getData() straight to the view, so the view must handle a null list. Neither loader is
 * declared on IMyEvaluatePresenter, so callers must hold the concrete class.
 */
package com.calridex.haoka.presenter.my_evaluate;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyOrderCommentList;
import com.calridex.haoka.model.entity.ProviderEvaluateListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.my_evaluate.MyEvaluateView;

import java.util.List;

public class MyEvaluatePresenter extends BasePresenter implements IMyEvaluatePresenter {
    /**
     * Receives both evaluation lists and is set only in the constructor.
     */
    private MyEvaluateView mProjectOrderView;

    public MyEvaluatePresenter(MyEvaluateView mProjectOrderView) {
        this.mProjectOrderView = mProjectOrderView;
    }

    public void getProductList(int pageIndex) {
        RequestAPI.getAllProviderEvaluateList(mProjectOrderView.getActivityContext(), pageIndex, 15, new NetCallback<List<ProviderEvaluateListJson>>() {
            @Override
            public void onSuccess(Response<List<ProviderEvaluateListJson>> response) {
                List<ProviderEvaluateListJson> data = response.getData();
                mProjectOrderView.setProductData(data);
            }
        });
    }

    public void GetGoodsList(int pageIndex) {
        RequestAPI.getMyOrderCommentList(mProjectOrderView.getActivityContext(), pageIndex, 15, new NetCallback<List<MyOrderCommentList>>() {
            @Override
            public void onSuccess(Response<List<MyOrderCommentList>> response) {
                List<MyOrderCommentList> data = response.getData();
                mProjectOrderView.setGoodsData(data);
            }
        });
    }

    @Override
    public void onDestroy() {

    }


}
