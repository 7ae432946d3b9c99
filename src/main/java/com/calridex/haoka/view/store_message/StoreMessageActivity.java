/*
 * Screen for a store's details. onCreate sets the store_message_activity layout and has
 * ButterKnife bind the annotated views; after that, the back icon closes the screen and the cart
 * icon opens the shopping cart. getProviderDetail sends the provider detail request through
 * RequestAPI with a callback typed to Store.
 */
package com.calridex.haoka.view.store_message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.Store;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.shop_car.ShopCarActivity;

public class StoreMessageActivity extends BaseActivity {

    @BindView(R.id.iv_storeMessage_back)
    ImageView ivStoreMessageBack;
    @BindView(R.id.iv_storeMessage_shopCar)
    ImageView ivStoreMessageShopCar;
    @BindView(R.id.iv_storeMessage_Icon)
    ImageView ivStoreMessageIcon;
    @BindView(R.id.tv_storeMessage_Name)
    TextView tvStoreMessageName;
    @BindView(R.id.tv_storeMessage_Num)
    TextView tvStoreMessageNum;
    @BindView(R.id.tv_storeMessage_Evaluation)
    TextView tvStoreMessageEvaluation;



    int ProviderId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_message_activity);
        // Binding has to follow setContentView, because the lookups search the content just set
        // and throw when a bound view is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(int type) {

    }

    @Override
    protected void bindEvent() {

    }

    @OnClick({R.id.iv_storeMessage_back, R.id.iv_storeMessage_shopCar})
    public void onClick(View view) {
        // Both icons share this handler, so the view id picks the action. Any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.iv_storeMessage_back:
                finish();
                break;
            case R.id.iv_storeMessage_shopCar:
                //跳转到购物车
                ShopCarActivity.launch(this);
                break;
        }
    }

    /**
     * 获取商家详情
     *
     * @param providerId
     */
    private void getProviderDetail(int providerId) {

        // The activity is passed as the request's context, and a successful reply arrives in
        // onSuccess as a Response wrapping a Store.
        RequestAPI.getProviderDetail(this, providerId, new NetCallback<Store>() {
            @Override
            public void onSuccess(Response<Store> response) {

            }
        });
    }


}
