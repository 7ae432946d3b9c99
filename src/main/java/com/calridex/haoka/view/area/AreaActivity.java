/*
 * Shows one product area. The intent's "ID" extra chooses the title, the ad banner in the list
 * header and the products, which load 15 at a time into a two-column grid with load-more but no
 * pull-to-refresh. Paging uses the inherited page and TOTAL_COUNTER fields: each response stores
 * its size in TOTAL_COUNTER, and a full page lets the next scroll request page + 1. Banner clicks
 * go by content type to brand, provider, product or web pages, and logged-in users see a cart
 * count badge.
 */
package com.calridex.haoka.view.area;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AdContents;
import com.calridex.haoka.model.entity.ProductByApace;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.onlinestore.OnlineStoreActivity;
import com.calridex.haoka.view.shop_car.ShopCarActivity;
import com.calridex.haoka.view.storedetail.StoreDetailActivity;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.jauker.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity implements BGABanner.Adapter{
    @BindView(R.id.iv_area_back)
    ImageView ivAreaBack;
    @BindView(R.id.iv_area_shopCar)
    ImageView ivAreaShopCar;
    @BindView(R.id.rl_area_shopCar)
    RelativeLayout rlArea_shopCar;
    @BindView(R.id.load_more_area_listview)
    LRecyclerView loadMoreAreaListview;
    AreaAdapter adapter;
    @BindView(R.id.tv_areaTitle)
    TextView tvAreaTitle;
    BadgeView badgeView;
    private BGABanner banner;
    Intent intent;
    int ID;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    List<AdContents> imgList = new ArrayList<>();
    List<ProductByApace> productByApaceList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_activity);
        ButterKnife.bind(this);
        badgeView = new BadgeView(mContext);
        intent = getIntent();
        // -1 when the extra is missing; only 7, 8 and 9 get a title here, and other values leave
        // the title view unchanged.
        ID = intent.getIntExtra("ID",-1);
        if(ID==7){
            tvAreaTitle.setText("现金专区");
        }else if(ID==8){
            tvAreaTitle.setText("现金+积分");
        }else if(ID==9){
            tvAreaTitle.setText("积分专区");
        }

        // initView must come first: it creates the adapter and the header banner that the product
        // and ad callbacks fill.
        initView();
        getProductbyApaceIdList(ID,page);

        if (LoginManager.getInstance().isLogin()) {
            getShopCarNum();
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        adapter = new AreaAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        // The banner lives in this header, so it is looked up from the header before getImage's
        // callback uses it.
        CommonHeader Header = new CommonHeader(mContext, R.layout.head_area_activity);
        mLRecyclerViewAdapter.addHeaderView(Header);
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.default_mall_height)
                .setVertical(R.dimen.default_mall_height)
                .setColorResource(R.color.back_gray).build();
        loadMoreAreaListview.addItemDecoration(decoration);
        banner = (BGABanner) Header.findViewById(R.id.area_banner);
        getImage(ID);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        loadMoreAreaListview.setLayoutManager(gridLayoutManager);
        loadMoreAreaListview.setAdapter(mLRecyclerViewAdapter);
        loadMoreAreaListview.setPullRefreshEnabled(false);

        loadMoreAreaListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A last page of exactly 15, the page size requested in getProductbyApaceIdList,
                // means more may follow: after a full first page the next scroll asks for page 2,
                // while a page of 9 marks the list as finished.
                if (TOTAL_COUNTER == 15) {
                    page = page + 1;
                    getProductbyApaceIdList(ID, page);
                } else {
                    loadMoreAreaListview.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsDetailActivity.launch(mContext, adapter.getDataList().get(position).getProductId());
            }
        });




    }


    @Override
    protected void initData(int tag) {

    }

    @OnClick({R.id.load_more_area_listview, R.id.iv_area_back, R.id.rl_area_shopCar})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks on the list itself are bound but do nothing.
            case R.id.load_more_area_listview:
                break;
            case R.id.iv_area_back:
                finish();
                break;
            case R.id.rl_area_shopCar:
                // The cart screen opens only for logged-in users; others get a toast instead.
                if(LoginManager.getInstance().isLogin()){
                    ShopCarActivity.launch(this);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
        }
    }


    /**
     * Appends a page and keeps mCurrentCounter as the running total of loaded products.
     */
    private void addItems(List<ProductByApace> datas) {
        adapter.addAll(datas);
        mCurrentCounter += datas.size();
    }

    private void getImage(int ID) {
        RequestAPI.getAdList(this, ID, 6, new NetCallback<List<AdContents>>() {
            @Override
            public void onSuccess(Response<List<AdContents>> response) {
                imgList = response.getData();
                // Builds the banner's model list from each ad's slide picture in ad order, so a
                // clicked position maps back to the same ad in setBannerListener.
                if (imgList.size() > 0) {
                    List<String> tips = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        tips.add(i, imgList.get(i).getSlidePicture());
                    }
                    banner.setAdapter(AreaActivity.this);
                    banner.setData(tips, null);
                    if (tips.size() > 1) {
                        banner.setAutoPlayAble(true);
                    }
                    setBannerListener(imgList);
                } else {
                    // An empty ad list leaves the banner without data, since setBannerNull does
                    // nothing.
                    setBannerNull();
                }

            }
        });

    }

    public void setBannerNull() {
    }

    public void setBannerListener(final List<AdContents> bannerJson) {
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                if (bannerJson != null) {
                    // A contentType of 0 opens nothing; any other value goes to isIntent.
                    int contentType = bannerJson.get(position).getContentType();
                    if (contentType != 0) {
                        isIntent(contentType, bannerJson.get(position));
                    }
                    banner.setClickable(true);

                }
            }
        });


    }

    /**
     * Routes an ad click by content type: 1 opens a brand store, 2 opens a provider's detail page
     * with its id passed as a string, 3 opens a product detail, and 4 starts an intent that
     * carries only the ad's slide URL as data. Other types do nothing.
     */
    private void isIntent(int contentType, AdContents contentId) {
        switch (contentType) {
            case 1:
                //品牌
                OnlineStoreActivity.lanuch(mContext, contentId.getResId());
                break;
            case 2:
                //厂商
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("ProviderId", contentId.getResId() + "");
                mContext.startActivity(intent);
                break;
            case 3:
                //商品
                GoodsDetailActivity.launch(mContext, contentId.getResId());
                break;
            case 4:
                //外部链接
                Intent intent1 = new Intent();
                intent1.setData(Uri.parse(contentId.getSlideUrl()));//Url 就是你要打开的网址
                this.startActivity(intent1);
                break;
        }
    }

    /**
     * Requests one page of 15 products for the area; both parameters are final so the callbacks
     * can compare the requested page with the current one.
     */
    private void getProductbyApaceIdList(final int ID, final int Page) {
        RequestAPI.getProductByApaceIdList(this, ID, Page, 15, new NetCallback<List<ProductByApace>>() {
            @Override
            public void onSuccess(Response<List<ProductByApace>> response) {
                // TOTAL_COUNTER holds the size of the latest page, which drives both the load-more
                // check and refreshComplete in onAfter.
                productByApaceList = response.getData();
                TOTAL_COUNTER = productByApaceList.size();
                addItems(productByApaceList);

            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // Rolls page back only when this request was for a later page and page has not
                // moved since, so the next load-more asks for the same page again. For example, if
                // page 3 fails, page goes back to 2 and the next scroll retries 3.
                if (Page > 1 && page == Page) page = Page - 1;
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // After a failure TOTAL_COUNTER is unchanged, so refreshComplete gets the previous
                // page's size.
                loadMoreAreaListview.refreshComplete(TOTAL_COUNTER);
            }
        });
    }


    /**
     * Draws each banner slide: o is one of the picture strings passed to banner.setData in
     * getImage, loaded center-cropped with the same placeholder for loading and for errors.
     */
    @Override
    public void fillBannerItem(BGABanner banner, View view, Object o, int i) {
        Glide.with(mContext)
                .load(o)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.banner_holder)
                .error(R.mipmap.banner_holder)
                .into((ImageView) view);
    }

    /**
     * Attaches the badge to the cart button only when the count arrives, and shows the response's
     * total as its number.
     */
    private void getShopCarNum() {
        RequestAPI.getMyCartCount(mContext, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                badgeView.setTargetView(rlArea_shopCar);
                badgeView.setTextSize(6);
                badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
                badgeView.setBadgeCount(response.getTotal());
            }
        });
    }

}
