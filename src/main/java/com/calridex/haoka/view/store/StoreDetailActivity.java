/*
 * Merchant storefront screen. onCreate reads the "mchId" extra into shopId, sets up a horizontal
 * group strip and a two-column product grid, then loads the merchant detail. setStoreDetail keeps
 * the response in data and fills the logo, name, favorite state, up to ten group items and the
 * products. The product click handler and collect both read that stored data, so they rely on the
 * detail having loaded. OnClick routes the screen's buttons to customer service, search,
 * categories, all products, more groups, or the favorite toggle.
 */
package com.calridex.haoka.view.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.QiYuUserInfo;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.StoreDetailJson;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MyYSFOption;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.classify.ProductListActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.group_product.GroupProductActivity;
import com.calridex.haoka.view.search_main.SearchMainActivity;
import com.calridex.haoka.widget.ScrollRecyclerView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店详情
 */
public class StoreDetailActivity extends BasePresenterActivity {

    /**
     * Horizontal strip filled directly by StoreGroupAdapter, with no LRecyclerViewAdapter wrapper.
     */
    @BindView(R.id.recycler_collage)
    ScrollRecyclerView collageRecyclerView;
    /**
     * Product grid. Its item clicks are delivered through lProductAdapter.
     */
    @BindView(R.id.recycler_product)
    LRecyclerView productRecyclerView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_collage)
    LinearLayout llCollage;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;

    private StoreGroupAdapter groupAdapter;
    private StoreDetailProductAdapter productAdapter;
    private LRecyclerViewAdapter lGroupAdapter;
    private LRecyclerViewAdapter lProductAdapter;
    /**
     * Latest merchant detail, null until getStoreDetail succeeds. setCollectImage flips its
     * haveFavorite value in place.
     */
    private StoreDetailJson data;
    @BindView(R.id.ll_collect)
    RelativeLayout llCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    /**
     * Read from the "mchId" extra, defaulting to 0. It is used by the search, category,
     * product-list and group launches, while collect sends data.getMchId() instead.
     */
    private int shopId;

    public static void launch(Context context, int shopId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        // The key matches the one onCreate reads into shopId.
        intent.putExtra("mchId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getIntExtra("mchId", 0);
        initView();
        // initData ignores page and issues a single detail request.
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_store_detail_new);

        LinearLayoutManager collageLayoutManager = new LinearLayoutManager(this);
        collageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置横向
        collageRecyclerView.setLayoutManager(collageLayoutManager);
        groupAdapter = new StoreGroupAdapter(mContext);
        collageRecyclerView.setAdapter(groupAdapter);

        GridLayoutManager productLayoutManager = new GridLayoutManager(getActivityContext(), 2);
        productRecyclerView.setLayoutManager(productLayoutManager);
        productAdapter = new StoreDetailProductAdapter(mContext);
        lProductAdapter = new LRecyclerViewAdapter(productAdapter);
        productRecyclerView.setAdapter(lProductAdapter);

        //设置刷新和加载更多
        productRecyclerView.setPullRefreshEnabled(false);
        productRecyclerView.setLoadMoreEnabled(false);

        // Turning off nested scrolling lets the grid move with the surrounding NestedScrollView
        // instead of scrolling on its own.
        productRecyclerView.setNestedScrollingEnabled(false);

        lProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes data.getProducts() directly. That is the same list
                // setStoreDetail added to productAdapter, so the two must stay in step.
                GoodsDetailActivity.launch(mContext, data.getProducts().get(position).getProductId());
            }
        });


    }

    @Override
    protected void initData(int page) {
        getStoreDetail();
    }

    @Override
    protected void bindEvent() {}

    @Override
    public BaseInPresenter initPresenter() {
        return null;
    }


    /**
     * One handler serves all seven ids, and the switch picks the action by view id.
     */
    @OnClick({R.id.rl_service, R.id.rl_search, R.id.rl_classify, R.id.ll_collect, R.id.rl_all_product, R.id.tv_more_collage, R.id.toolbar_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_service:
                String title = mContext.getString(R.string.service);
                // When the service is unavailable, a network check picks the toast: no network
                // gives a retry message, otherwise an initialization-failure message. In both
                // cases nothing opens.
                if (!Unicorn.isServiceAvailable()) {
                    if (!NetUtil.isNetworkAvailable(mContext)) {
                        ToastUtil.showToast(mContext, "网络状况不佳，请重试。");
                    } else {
                        ToastUtil.showToast(mContext, "聊天初始化失败，请稍后再试");
                    }
                    return;
                }
                // 务必调用此方法设置用户信息
                YSFUserInfo userInfo = new YSFUserInfo();
                // uid, nick and photo all come from UCLoginManager.getLoginEn. The nick and photo
                // go into QiYuUserInfo, which Gson turns into a JSON string stored in
                // userInfo.data.
                userInfo.userId = String.valueOf(UCLoginManager.getLoginEn(mContext).getUid());

                QiYuUserInfo qiYuUserInfo = new QiYuUserInfo();
                qiYuUserInfo.setReal_name(UCLoginManager.getLoginEn(mContext).getUserNick());
                qiYuUserInfo.setAvatar(UCLoginManager.getLoginEn(mContext).getUserPhoto());

                userInfo.data = new Gson().toJson(qiYuUserInfo);


                ConsultSource source = new ConsultSource(null, null, null);
                // Options and user info are set before openServiceActivity so that the opened
                // screen uses them.
                Unicorn.updateOptions(MyYSFOption.setMyYSFOption(mContext));
                Unicorn.setUserInfo(userInfo);
                Unicorn.openServiceActivity(mContext, title, source);

                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl_search:

                SearchMainActivity.launch(mContext,shopId,"");

                break;
            case R.id.rl_classify:

                StoreClassActivity.launch(mContext, shopId);

                break;
            case R.id.ll_collect:

                collect();

                break;
            case R.id.rl_all_product:

                // Category id 0 and an empty name, whereas the category screens pass a real id and
                // name along with the same merchant id.
                ProductListActivity.launch(mContext, 0, "", shopId);

                break;
            case R.id.tv_more_collage:

                GroupProductActivity.launch(mContext, shopId);

                break;
        }
    }

    private void setStoreDetail(StoreDetailJson data) {
        this.data = data;
        ImageLoader.loadCircleImage(data.getLogo(), ivLogo, null);
        // haveFavorite 0 shows the "favorite store" text with the empty heart. Any other value
        // shows the cancel text with the filled heart.
        if (data.getHaveFavorite() == 0) {
            tvCollect.setText("收藏店铺");
            ivCollect.setImageResource(R.mipmap.icon_empty_heart);
        } else {
            tvCollect.setText("取消收藏");
            ivCollect.setImageResource(R.mipmap.icon_fill_heart);
        }
        // A missing or empty name clears the text view.
        if (data.getMchName() != null && !TextUtils.isEmpty(data.getMchName())) {
            tvStoreName.setText(data.getMchName());
        } else {
            tvStoreName.setText("");
        }

        int size;
        // Caps the strip at ten items: a list of 3 yields 3, and a list of 25 yields its first 10.
        if (data.getGroupResponseList().size() < 10) {
            size = data.getGroupResponseList().size();
        } else {
            size = 10;
        }
        List groupList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            groupList.add(data.getGroupResponseList().get(i));
        }
        // The group section is hidden when there are no group items.
        if (groupList.size() > 0) {
            llCollage.setVisibility(View.VISIBLE);
            groupAdapter.clear();
            groupAdapter.addAll(groupList);
        } else {
            llCollage.setVisibility(View.GONE);
        }
        // A null or empty product list hides the product section.
        if (data.getProducts() != null && data.getProducts().size() > 0) {
            llProduct.setVisibility(View.VISIBLE);
            productAdapter.clear();
            productAdapter.addAll(data.getProducts());
        } else {
            llProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only after addMerchantCollection succeeds. It flips haveFavorite between 0 and 1 and
     * updates the icon, text and toast to match, without fetching the detail again.
     */
    private void setCollectImage() {
        // With no loaded detail nothing changes.
        if (data != null) {
            if (data.getHaveFavorite() == 0) {
                data.setHaveFavorite(1);
                ivCollect.setImageResource(R.mipmap.icon_fill_heart);
                tvCollect.setText("取消收藏");
                ToastUtil.showToast(mContext, "收藏店铺成功");
            } else {
                data.setHaveFavorite(0);
                tvCollect.setText("收藏店铺");
                ivCollect.setImageResource(R.mipmap.icon_empty_heart);
                ToastUtil.showToast(mContext, "取消收藏成功");
            }
        }
    }

    /**
     * 获取商店详情
     */
    private void getStoreDetail() {
        showLoading();
        RequestAPI.getMallMerchantDetail(mContext, shopId, new NetCallback<StoreDetailJson>() {
            @Override
            public void onSuccess(Response<StoreDetailJson> response) {
                // A null response or payload leaves data null, so collect stays inert.
                if (response != null && response.getData() != null) {
                    setStoreDetail(response.getData());
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // A failed request shows the message returned in the response.
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int errno) {
                super.onAfter(errno);
                hideLoading();
            }
        });
    }


    public void collect() {
        // Before the detail loads there is no merchant id to send, so a tap does nothing.
        if (data == null) {
            return;
        }
        showLoading();
        // The same call is made whether or not the store is already a favorite. setCollectImage
        // decides the new state locally.
        RequestAPI.addMerchantCollection(mContext, data.getMchId(), new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                setCollectImage();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int errno) {
                super.onAfter(errno);
                // Pairs with showLoading above.
                hideLoading();
            }
        });
    }


}
