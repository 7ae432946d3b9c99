/*
 * Builds the mall home tab: a two-column product grid whose header holds an ad banner, a
 * hot-category grid and four ad image sections. The header views are looked up once in initView,
 * each section's ads are fetched with RequestAPI.getAdList, and the results are kept in XPList,
 * KBList, YXList and FCList. onClick later reads those lists by slot index and hands the chosen ad
 * to isIntent, which opens a screen by the ad's content type. Products are paged through
 * getProductList: pull-to-refresh restarts at page 1, and load-more continues only while the last
 * page held 15 items. Scrolling fades the top bar in, and the cart badge is refreshed on resume
 * while logged in.
 */
package com.calridex.haoka.view.mall;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ProductAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AdContents;
import com.calridex.haoka.model.entity.HotCategoryListJson;
import com.calridex.haoka.model.entity.ProductListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.mall.MallPresenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.view.area.AreaActivity;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.category_search.CategorySearchActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.onlinestore.OnlineStoreActivity;
import com.calridex.haoka.view.search.SearchActivity;
import com.calridex.haoka.view.shop_car.ShopCarActivity;
import com.calridex.haoka.view.storedetail.StoreDetailActivity;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.jauker.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as its own view, banner adapter, click listener for the header images and scroll
 * listener, so every callback reads and writes the same fields.
 */
public class MallFragment extends BaseFragment<MallPresenter> implements IMallView, BGABanner.Adapter, View.OnClickListener, LRecyclerView.LScrollListener {

    /**
     * Product list that also hosts the header view. Its scroll distance drives onScrolled.
     */
    @BindView(R.id.load_more_mall_listview)
    LRecyclerView loadMoreMallListview;
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.iv_mall_category)
    ImageView ivMallCategory;
    @BindView(R.id.rl_shopCar)
    RelativeLayout rlShopCar;
    @BindView(R.id.iv_shopCar)
    ImageView ivShopCar;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Inflated layout cached across view re-creations, so that binding and initView run only once
     * per fragment instance.
     */
    private View rootView;

    ImageView iv_mallVeryBig_Left;
    ImageView iv_mallVeryBig_Middle;
    ImageView iv_mallVeryBig_Right;
    ImageView iv_mallPreferred_Left;
    ImageView iv_mallPreferred_MiddleTop;
    ImageView iv_mallPreferred_MiddleBottom;
    ImageView iv_mallPreferred_RightTop;
    ImageView iv_mallPreferred_RightBottom;
    ImageView iv_mallGoodGoods_TopLeft;
    ImageView iv_mallGoodGoods_TopRight;
    ImageView iv_mallGoodGoods_BottomLeft;
    ImageView iv_mallGoodGoods_BottomRight;
    ImageView iv_mallNewGoods_Left;
    ImageView iv_mallNewGoods_Right;
    ImageView iv_mallNewGoods_One;
    ImageView iv_mallNewGoods_Two;
    ImageView iv_mallNewGoods_Three;
    ImageView iv_mallNewGoods_Four;

    /**
     * Set to 1 after the first onViewCreated, so that the list setup and the first requests are
     * not repeated when the cached view is attached again.
     */
    int flag = 0;
    private ProductAdapter mAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    GridView mall_head_gridView;
    private BGABanner banner;
    /**
     * Ad lists for the four header sections. Each one is replaced by the server data on success
     * and indexed by onClick, so the position of an item matches the position of its ImageView in
     * the matching load method.
     */
    List<AdContents> XPList = new ArrayList<>();
    List<AdContents> KBList = new ArrayList<>();
    List<AdContents> YXList = new ArrayList<>();
    List<AdContents> FCList = new ArrayList<>();
    QBadgeView msgView;
    /**
     * Cart count badge. It is attached to rlShopCar only once a count arrives, and onResume sets
     * it to 0 when the user is logged out.
     */
    BadgeView badgeView;
    /**
     * Created only when the hot category request succeeds, and read by the grid's item click
     * listener.
     */
    MallFragmentAdapter hotAdapter;

    /**
     * Supplies no presenter; the fragment calls RequestAPI directly.
     */
    @Override
    public MallPresenter initPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates, binds and builds the header. Later calls return the same view,
        // so the header listeners and the ad requests are not set up again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mall_fragment, null);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        // Created here for use elsewhere. onClick and the loaders below use badgeView, not
        // msgView.
        msgView = new QBadgeView(mContext);
        badgeView = new BadgeView(getActivity());
        mAdapter = new ProductAdapter(mContext);
        // Wraps the product adapter so that a header view can sit above the products in the same
        // list.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);

        //加载头部信息
        CommonHeader mainHeader = new CommonHeader(mContext, R.layout.head_mall);
        // The header is added before its child views are looked up; every header ImageView below
        // is found through mainHeader, not through rootView.
        mLRecyclerViewAdapter.addHeaderView(mainHeader);
        //商城首页的Banner广告
        banner = (BGABanner) mainHeader.findViewById(R.id.mall_banner);
        mall_head_gridView = (GridView) mainHeader.findViewById(R.id.mall_head_gridView);
        iv_mallNewGoods_Left = (ImageView) mainHeader.findViewById(R.id.iv_mallNewGoods_Left);
        iv_mallNewGoods_Right = (ImageView) mainHeader.findViewById(R.id.iv_mallNewGoods_Right);
        iv_mallNewGoods_One = (ImageView) mainHeader.findViewById(R.id.iv_mallNewGoods_One);
        iv_mallNewGoods_Two = (ImageView) mainHeader.findViewById(R.id.iv_mallNewGoods_Two);
        iv_mallNewGoods_Three = (ImageView) mainHeader.findViewById(R.id.iv_mallNewGoods_Three);
        iv_mallNewGoods_Four = (ImageView) mainHeader.findViewById(R.id.iv_mallNewGoods_Four);

        iv_mallGoodGoods_TopLeft = (ImageView) mainHeader.findViewById(R.id.iv_mallGoodGoods_TopLeft);
        iv_mallGoodGoods_TopRight = (ImageView) mainHeader.findViewById(R.id.iv_mallGoodGoods_TopRight);
        iv_mallGoodGoods_BottomLeft = (ImageView) mainHeader.findViewById(R.id.iv_mallGoodGoods_BottomLeft);
        iv_mallGoodGoods_BottomRight = (ImageView) mainHeader.findViewById(R.id.iv_mallGoodGoods_BottomRight);

        iv_mallPreferred_Left = (ImageView) mainHeader.findViewById(R.id.iv_mallPreferred_Left);
        iv_mallPreferred_MiddleTop = (ImageView) mainHeader.findViewById(R.id.iv_mallPreferred_MiddleTop);
        iv_mallPreferred_MiddleBottom = (ImageView) mainHeader.findViewById(R.id.iv_mallPreferred_MiddleBottom);
        iv_mallPreferred_RightTop = (ImageView) mainHeader.findViewById(R.id.iv_mallPreferred_RightTop);
        iv_mallPreferred_RightBottom = (ImageView) mainHeader.findViewById(R.id.iv_mallPreferred_RightBottom);

        iv_mallVeryBig_Left = (ImageView) mainHeader.findViewById(R.id.iv_mallVeryBig_Left);
        iv_mallVeryBig_Middle = (ImageView) mainHeader.findViewById(R.id.iv_mallVeryBig_Middle);
        iv_mallVeryBig_Right = (ImageView) mainHeader.findViewById(R.id.iv_mallVeryBig_Right);


        // All header images share this fragment's onClick, which tells them apart by view id.
        iv_mallNewGoods_Left.setOnClickListener(this);
        iv_mallNewGoods_Right.setOnClickListener(this);
        iv_mallNewGoods_One.setOnClickListener(this);
        iv_mallNewGoods_Two.setOnClickListener(this);
        iv_mallNewGoods_Three.setOnClickListener(this);
        iv_mallNewGoods_Four.setOnClickListener(this);

        iv_mallGoodGoods_TopLeft.setOnClickListener(this);
        iv_mallGoodGoods_TopRight.setOnClickListener(this);
        iv_mallGoodGoods_BottomLeft.setOnClickListener(this);
        iv_mallGoodGoods_BottomRight.setOnClickListener(this);

        iv_mallPreferred_Left.setOnClickListener(this);
        iv_mallPreferred_MiddleTop.setOnClickListener(this);
        iv_mallPreferred_MiddleBottom.setOnClickListener(this);
        iv_mallPreferred_RightTop.setOnClickListener(this);
        iv_mallPreferred_RightBottom.setOnClickListener(this);

        iv_mallVeryBig_Left.setOnClickListener(this);
        iv_mallVeryBig_Middle.setOnClickListener(this);
        iv_mallVeryBig_Right.setOnClickListener(this);


        // Starts the four section requests in parallel. Only getXPList shows and hides the loading
        // indicator, so that indicator follows the new-products request alone.
        getXPList();//新品推荐
        getKBList();//口碑好物
        getYXList();//优选钱柜
        getFCList();//风尘大牌

        // The cart count needs a login. onResume skips its first call, so this is the first count
        // request when the fragment opens.
        if (com.calridex.haoka.config.LoginManager.getInstance().isLogin()) {
            getShopCarNum();
        }

        /**
         * 热销商品的分类
         */
        mall_head_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position parameter shadows the field flag. Positions 0 to 2 are the three fixed
            // entries that getHotCategoryList puts first, so they open AreaActivity with their
            // cid. Any later position opens a category search with the cid and name each passed
            // twice.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int flag, long id) {
                HotCategoryListJson item = (HotCategoryListJson) hotAdapter.getItem(flag);
                // The item comes from hotAdapter, so taps can resolve only after the hot category
                // request has filled the grid.
                if (item != null) {
                    //前三个跳转到专区页面
                    if (flag < 3) {
                        Intent intent = new Intent(getActivity(), AreaActivity.class);
                        intent.putExtra("ID", item.getCid());
                        startActivity(intent);
                    } else {
                        CategorySearchActivity.launch(mContext, item.getCid(), item.getCid(), item.getCName(), item.getCName(), "");
                    }
                }
            }
        });

    }

    /**
     * Runs after onCreateView has returned the cached root, so initData can use the bound
     * loadMoreMallListview.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard keeps the item decoration and the listeners from being added twice, and keeps
        // page 1 from being loaded a second time, when the view is re-created.
        if (flag == 0) {
            initData();
            getHotCategoryList();
            getAdContents();
            getProductList(page, pagesize);
        }
        flag = 1;
    }

    /**
     * Both success and failure end in onAfter, which calls refreshComplete and so stops the
     * refresh or load-more indicator either way.
     */
    private void getProductList(int page, int pagesize) {
        RequestAPI.GetProductList(mContext, page, pagesize, new NetCallback<List<ProductListJson>>() {
            @Override
            public void onSuccess(Response<List<ProductListJson>> response) {
                List<ProductListJson> list = response.getData();
                // TOTAL_COUNTER holds the size of the most recent page, not a running total.
                // onLoadMore reads it to decide whether another page may exist. After a failure it
                // keeps the previous page's size.
                TOTAL_COUNTER = list.size();
                addItems(list);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Reports the last page size to the list when it finishes. For example, pages of
                // 15, 15 and then 7 items leave 7 here, and the next load-more calls setNoMore
                // instead of requesting page 4.
                loadMoreMallListview.refreshComplete(TOTAL_COUNTER);
            }
        });

    }

    /**
     * Appends rather than replaces, so a refresh must clear mAdapter first, as onRefresh does.
     * mCurrentCounter grows by each page's size.
     */
    private void addItems(List<ProductListJson> list) {
        mAdapter.addAll(list);
        mCurrentCounter += list.size();
    }


    /**
     * Fixed entries that getHotCategoryList puts at the front of the grid on every successful
     * response.
     */
    HotCategoryListJson HMongey, HMongeyAndPoints, HPoints;

    private void getHotCategoryList() {
        RequestAPI.GetHotCategoryList(mContext, new NetCallback<List<HotCategoryListJson>>() {
            @Override
            public void onSuccess(Response<List<HotCategoryListJson>> response) {
                // The list starts with three local entries with ids 7, 8 and 9, followed by the
                // server categories. That fixed prefix is what the grid click's position below 3
                // relies on.
                List<HotCategoryListJson> category = new ArrayList<>();
                HMongey = new HotCategoryListJson(7, "现金专区", "");
                HPoints = new HotCategoryListJson(8, "现金+积分", "");
                HMongeyAndPoints = new HotCategoryListJson(9, "积分专区", "");
                category.add(HMongey);
                category.add(HPoints);
                category.add(HMongeyAndPoints);
                category.addAll(response.getData());
                // A new adapter is built for each response, so hotAdapter always matches the
                // grid's current contents.
                hotAdapter = new MallFragmentAdapter(mContext, category);
                mall_head_gridView.setAdapter(hotAdapter);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
            }
        });
    }
    /**
     * 幻灯片广告
     */
    private void getAdContents() {
        // Requests the banner ads with arguments 1 and 8, where 8 is the largest number of slides
        // this call asks for.
        RequestAPI.getAdList(mContext, 1, 8, new NetCallback<List<AdContents>>() {

            @Override
            public void onSuccess(Response<List<AdContents>> response) {
                List<AdContents> bannerJson = response.getData();  //得到幻灯片广告数据
                List<String> bannerUrl = new ArrayList<>();          //新建广告图片url
                // A null data list takes the setBannerNull path, and the banner is left without an
                // adapter or data.
                if (bannerJson != null) {
                    for (int i = 0; i < bannerJson.size(); i++) {
                        String url = bannerJson.get(i).getSlidePicture();
                        bannerUrl.add(i, url);
                    }
                    // Registers this fragment as the banner's adapter before setData, so each
                    // slide's image is loaded by fillBannerItem from the URL built above.
                    banner.setAdapter(MallFragment.this);
                    banner.setData(bannerUrl, null);
                    // Auto-play is turned on only for two or more slides. With one slide it stays
                    // off.
                    if (bannerUrl.size() > 1) {
                        banner.setAutoPlayAble(true);
                    }
                    // The click delegate keeps the same list the URLs came from, so a slide
                    // position maps to the AdContents at that index.
                    setBannerListener(bannerJson);
                } else {
                    setBannerNull();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
            }
        });
    }
    /**
     * Called once from onViewCreated. It lays out the products in two columns and registers the
     * refresh, load-more, item click and scroll listeners.
     */
    @Override
    protected void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        loadMoreMallListview.setLayoutManager(layoutManager);
        loadMoreMallListview.setAdapter(mLRecyclerViewAdapter);
        //设置item之间的间隔
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.default_mall_height)
                .setVertical(R.dimen.default_mall_height)
                .setColorResource(R.color.back_gray)
                .build();
        loadMoreMallListview.addItemDecoration(decoration);
        // A refresh drops every loaded product and starts again at page 1. The page size comes
        // from the inherited pagesize.
        loadMoreMallListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.clear();
                page = 1;
                getProductList(page, pagesize);

            }
        });

        loadMoreMallListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A further page is requested only when the last page held exactly 15 items. Any
                // other size, including 0, marks the list as having no more data, and page is not
                // advanced.
                if (TOTAL_COUNTER == 15) {
                    page++;
                    getProductList(page, pagesize);
                } else {
                    loadMoreMallListview.setNoMore(true);
                }
            }
        });
        /**
         * 条目点击跳转到商品详情页
         */
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int flag) {
                // Uses the click position to index the adapter's data list and opens the product
                // detail screen for that product id.
                int productId = mAdapter.getDataList().get(flag).getProductId();
                GoodsDetailActivity.launch(mContext,productId);
            }
        });

        //滑动
        loadMoreMallListview.setLScrollListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife binds the three top-bar views here, and initView also registers this method for
     * every header image, so a single switch handles both.
     */
    @OnClick({R.id.et_search, R.id.rl_shopCar, R.id.iv_mall_category})
    public void onClick(View v) {
        // Each header image case checks its list's size before reading an index, so a slot is
        // ignored while its section is still loading or when the server sent fewer ads than there
        // are images. The category button case does nothing.
        switch (v.getId()) {
            case R.id.et_search://搜索商品
                SearchActivity.lanuch(mContext, Constant.ONLINEMALL);
                break;
            case R.id.iv_mall_category://商品分类按钮
                break;
            case R.id.rl_shopCar:
                if (com.calridex.haoka.config.LoginManager.getInstance().isLogin()) {
                    ShopCarActivity.launch(getActivity());
                }

                break;
            // New-product slots map to XPList in the same order getXPList fills them: Left 0,
            // Right 1, then One to Four as 2 to 5.
            case R.id.iv_mallNewGoods_Left:
                //点击新品推荐左边的图片进行跳转
                if (XPList.size() > 0) {
                    int i = XPList.get(0).getContentType();
                    isIntent(i, XPList.get(0));
                }

                break;
            case R.id.iv_mallNewGoods_Right:
                if (XPList.size() > 1) {
                    int i = XPList.get(1).getContentType();
                    isIntent(i, XPList.get(1));
                }
                break;
            case R.id.iv_mallNewGoods_One:
                if (XPList.size() > 2) {
                    int i = XPList.get(2).getContentType();
                    isIntent(i, XPList.get(2));
                }
                break;
            case R.id.iv_mallNewGoods_Two:
                if (XPList.size() > 3) {
                    int i = XPList.get(3).getContentType();
                    isIntent(i, XPList.get(3));
                }
                break;
            case R.id.iv_mallNewGoods_Three:
                if (XPList.size() > 4) {
                    int i = XPList.get(4).getContentType();
                    isIntent(i, XPList.get(4));
                }
                break;
            case R.id.iv_mallNewGoods_Four:
                if (XPList.size() > 5) {
                    int i = XPList.get(5).getContentType();
                    isIntent(i, XPList.get(5));
                }
                break;

            //口碑好物的显示
            case R.id.iv_mallGoodGoods_TopLeft:
                // Good-goods slots use KBList indexes 0 to 3, in the order TopLeft, TopRight,
                // BottomLeft, BottomRight, matching getKBList.
                if (KBList.size() > 0) {
                    int i = KBList.get(0).getContentType();
                    isIntent(i, KBList.get(0));

                }
                break;
            case R.id.iv_mallGoodGoods_TopRight:
                if (KBList.size() > 1) {
                    int i = KBList.get(1).getContentType();
                    isIntent(i, KBList.get(1));

                }
                break;
            case R.id.iv_mallGoodGoods_BottomLeft:
                if (KBList.size() > 2) {
                    int i = KBList.get(2).getContentType();
                    isIntent(i, KBList.get(2));
                }
                break;
            case R.id.iv_mallGoodGoods_BottomRight:
                if (KBList.size() > 3) {
                    int i = KBList.get(3).getContentType();
                    isIntent(i, KBList.get(3));

                }

                break;
            // Preferred slots use YXList indexes 0 to 4 (Left, MiddleTop, MiddleBottom, RightTop,
            // RightBottom), and the FC slots below use FCList indexes 0 to 2 (Left, Middle,
            // Right).
            case R.id.iv_mallPreferred_Left:
                if (YXList.size() > 0) {
                    int i = YXList.get(0).getContentType();
                    isIntent(i, YXList.get(0));
                }
                break;
            case R.id.iv_mallPreferred_MiddleTop:
                if (YXList.size() > 1) {
                    int i = YXList.get(1).getContentType();
                    isIntent(i, YXList.get(1));
                }
                break;
            case R.id.iv_mallPreferred_MiddleBottom:
                if (YXList.size() > 2) {
                    int i = YXList.get(2).getContentType();
                    isIntent(i, YXList.get(2));
                }
                break;
            case R.id.iv_mallPreferred_RightTop:
                if (YXList.size() > 3) {
                    int i = YXList.get(3).getContentType();
                    isIntent(i, YXList.get(3));
                }
                break;
            case R.id.iv_mallPreferred_RightBottom:
                if (YXList.size() > 4) {
                    int i = YXList.get(4).getContentType();
                    isIntent(i, YXList.get(4));
                }
                break;
            case R.id.iv_mallVeryBig_Left:
                if (FCList.size() > 0) {
                    int i = FCList.get(0).getContentType();
                    isIntent(i, FCList.get(0));
                }
                break;
            case R.id.iv_mallVeryBig_Middle:
                if (FCList.size() > 1) {
                    int i = FCList.get(1).getContentType();
                    isIntent(i, FCList.get(1));
                }
                break;
            case R.id.iv_mallVeryBig_Right:
                if (FCList.size() > 2) {
                    int i = FCList.get(2).getContentType();
                    isIntent(i, FCList.get(2));
                }
                break;
        }
    }

    /**
     * 轮播图点击监听
     */
    public void setBannerListener(final List<AdContents> bannerJson) {
        // The delegate receives the slide position and uses it to index bannerJson, which has one
        // entry per slide URL.
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {

            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                if (bannerJson != null) {
                    int type = bannerJson.get(position).getContentType();
                    //   ContentType 默认为0， 1：线上店铺， 2：线下店铺，3：产品，4：跳转第三方连接
                    if (type != 0) {
                        // Type 0 slides do nothing when tapped. Other types are handed to
                        // isIntent, which acts only on types 1 to 4.
                        isIntent(type, bannerJson.get(position));
                    }
                    banner.setClickable(true);
                }
            }
        });
    }

    public void setBannerNull() {

    }

    /**
     * onScrollUp, onScrollDown and onScrollStateChanged are required by LScrollListener but do
     * nothing. Only onScrolled changes the top bar.
     */
    @Override
    public void onScrollUp() {
        //手指滑上

    }

    @Override
    public void onScrollDown() {
        //手指滑下
    }

    /**
     * distanceY is treated as the list's vertical scroll offset. At 0 or less the bar is
     * transparent with white icons. From 1 to 100 it is white with a partial alpha and dark icons.
     * Above 100 it is opaque white and the divider line is shown.
     */
    @Override
    public void onScrolled(int distanceX, int distanceY) {
        if (distanceY <= 0) {

            rlTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
            viewLine.setVisibility(View.GONE);
            ivMallCategory.setImageResource(R.mipmap.white_class);
            ivShopCar.setImageResource(R.mipmap.white_shop_car);
        } else if (distanceY > 0 && distanceY <= 100) {
            System.out.println("滑动距离：" + distanceY);
            // Alpha is 255 × distanceY / 500, cast to an int. For example, distanceY 50 gives 255
            // × 0.1 = 25.5, so 25, and distanceY 100 gives 51, the largest alpha in this branch.
            rlTop.setBackgroundColor(Color.argb((int) (255 * (distanceY / 500f)), 255, 255, 255));
            viewLine.setVisibility(View.GONE);
            ivMallCategory.setImageResource(R.mipmap.classcity);
            ivShopCar.setImageResource(R.mipmap.shop_car);
        } else {
            // Past 100 pixels the bar is fully opaque, and the divider line appears only in this
            // branch.
            rlTop.setBackgroundColor(Color.parseColor("#ffffff"));
            ivMallCategory.setImageResource(R.mipmap.classcity);
            ivShopCar.setImageResource(R.mipmap.shop_car);
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {

    }

    //新品推荐
    private void getXPList() {
        // The loading indicator opened here is closed in onAfter, which runs whether the request
        // succeeds or fails.
        showLoading();
        // Asks for the new-products ads with arguments 3 and 6. The 6 equals the number of
        // ImageViews in this section.
        RequestAPI.getAdList(getActivity(), 3, 6, new NetCallback<List<AdContents>>() {
            @Override
            public void onSuccess(Response<List<AdContents>> response) {
                // The field is replaced with the response list, so onClick sees the new data as
                // soon as this assignment runs.
                XPList = response.getData();
                List<ImageView> iv_mallNewGoods_list = new ArrayList<>();
                iv_mallNewGoods_list.add(iv_mallNewGoods_Left);
                iv_mallNewGoods_list.add(iv_mallNewGoods_Right);
                iv_mallNewGoods_list.add(iv_mallNewGoods_One);
                iv_mallNewGoods_list.add(iv_mallNewGoods_Two);
                iv_mallNewGoods_list.add(iv_mallNewGoods_Three);
                iv_mallNewGoods_list.add(iv_mallNewGoods_Four);
                // Fills slots in list order, up to the number of ads returned. Ads beyond six have
                // no ImageView in iv_mallNewGoods_list.
                for (int i = 0; i < XPList.size(); i++) {
                    // The two large slots at indexes 0 and 1 get the place_xptj1 placeholder, and
                    // the four small ones get place_xptj.
                    if (i == 0 || i == 1) {
                        ImageLoader.loadImage(getActivity(), XPList.get(i).getSlidePicture(), iv_mallNewGoods_list.get(i), null, R.mipmap.place_xptj1);
                    } else {
                        ImageLoader.loadImage(getActivity(), XPList.get(i).getSlidePicture(), iv_mallNewGoods_list.get(i), null, R.mipmap.place_xptj);
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    //口碑好物
    private void getKBList() {
        // Asks for the good-goods ads with arguments 4 and 4. The second 4 equals the section's
        // four ImageViews.
        RequestAPI.getAdList(getActivity(), 4, 4, new NetCallback<List<AdContents>>() {
            @Override
            public void onSuccess(Response<List<AdContents>> response) {
                KBList = response.getData();
                List<ImageView> iv_mallGoodGoods_list = new ArrayList<>();
                iv_mallGoodGoods_list.add(iv_mallGoodGoods_TopLeft);
                iv_mallGoodGoods_list.add(iv_mallGoodGoods_TopRight);
                iv_mallGoodGoods_list.add(iv_mallGoodGoods_BottomLeft);
                iv_mallGoodGoods_list.add(iv_mallGoodGoods_BottomRight);
                // Every good-goods slot uses the same placeholder. The slot order here fixes the
                // indexes onClick uses.
                for (int i = 0; i < KBList.size(); i++) {
                    ImageLoader.loadImage(getActivity(), KBList.get(i).getSlidePicture(), iv_mallGoodGoods_list.get(i), null, R.mipmap.place_kbhw);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    //优选钱柜
    private void getYXList() {
        // Asks for the preferred ads with arguments 5 and 5, matching the five ImageViews
        // collected below.
        RequestAPI.getAdList(getActivity(), 5, 5, new NetCallback<List<AdContents>>() {
            @Override
            public void onSuccess(Response<List<AdContents>> response) {
                YXList = response.getData();
                List<ImageView> iv_mallPreferred_list = new ArrayList<>();
                iv_mallPreferred_list.add(iv_mallPreferred_Left);
                iv_mallPreferred_list.add(iv_mallPreferred_MiddleTop);
                iv_mallPreferred_list.add(iv_mallPreferred_MiddleBottom);
                iv_mallPreferred_list.add(iv_mallPreferred_RightTop);
                iv_mallPreferred_list.add(iv_mallPreferred_RightBottom);
                for (int i = 0; i < YXList.size(); i++) {
                    // Only the first, left slot gets place_yxqd1; the other four share place_yxqd.
                    if (i == 0) {
                        ImageLoader.loadImage(getActivity(), YXList.get(i).getSlidePicture(), iv_mallPreferred_list.get(i), null, R.mipmap.place_yxqd1);
                    } else {
                        ImageLoader.loadImage(getActivity(), YXList.get(i).getSlidePicture(), iv_mallPreferred_list.get(i), null, R.mipmap.place_yxqd);
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    //风尘大牌
    private void getFCList() {
        // Asks for the last section's ads with arguments 6 and 3, matching its three ImageViews.
        RequestAPI.getAdList(getActivity(), 6, 3, new NetCallback<List<AdContents>>() {
            @Override
            public void onSuccess(Response<List<AdContents>> response) {
                FCList = response.getData();
                List<ImageView> iv_mallVeryBig_list = new ArrayList<>();
                iv_mallVeryBig_list.add(iv_mallVeryBig_Left);
                iv_mallVeryBig_list.add(iv_mallVeryBig_Middle);
                iv_mallVeryBig_list.add(iv_mallVeryBig_Right);
                // Loads each ad into the Left, Middle and Right views in order, all with the
                // place_fcdp placeholder.
                for (int i = 0; i < FCList.size(); i++) {

                    ImageLoader.loadImage(getActivity(), FCList.get(i).getSlidePicture(), iv_mallVeryBig_list.get(i), null, R.mipmap.place_fcdp);

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 轮播图加载图片回调方法
     */
    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        // model is one of the URL strings passed to banner.setData in getAdContents. It is
        // center-cropped without animation, and the launcher icon is shown while loading and on
        // error.
        Glide.with(mContext)
                .load(model)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into((ImageView) itemView);
    }

    @Override
    protected void bindEvent() {

    }

    private void getData() {
    }

    /**
     * Only the success path updates the badge, so a failed request leaves the previous count
     * showing.
     */
    private void getShopCarNum() {
        RequestAPI.getMyCartCount(getActivity(), new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Attaches the badge to the cart container each time the count arrives, sets small
                // text in the top-right corner, and shows the response's total as the count.
                badgeView.setTargetView(rlShopCar);
                badgeView.setTextSize(6);
                badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
                badgeView.setBadgeCount(response.getTotal());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume, which directly follows initView's own count request. Each later
        // resume fetches the count again while logged in, for example after returning from the
        // cart.
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            if (com.calridex.haoka.config.LoginManager.getInstance().isLogin()) {
                getShopCarNum();
            }
        }

        // Runs on every resume, the first included, so a logged-out user sees a count of 0 on the
        // badge.
        if (!LoginManager.getInstance().isLogin()) {
            badgeView.setBadgeCount(0);
        }
    }

    /**
     * Dispatches on the ad's content type, using the values listed at the banner click: 1 online
     * store, 2 offline store, 3 product, 4 external link. Any other value does nothing. resId is
     * the store or product id for types 1 to 3.
     */
    private void isIntent(int type, AdContents adContents) {
        switch (type) {
            case 1://onlinestor

                OnlineStoreActivity.lanuch(mContext, adContents.getResId());
                break;
            // The store detail screen receives the id as a String extra named ProviderId, made by
            // joining resId with an empty string.
            case 2://线下店铺详情
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("ProviderId", adContents.getResId() + "");
                mContext.startActivity(intent);
                break;
            case 3://商品详情
                GoodsDetailActivity.launch(mContext, adContents.getResId());
                break;
            // Type 4 uses slideUrl rather than resId, and builds an intent that carries only that
            // URI as its data.
            case 4://第三方网页
                Intent intentWeb = new Intent();
                intentWeb.setData(Uri.parse(adContents.getSlideUrl()));
                startActivity(intentWeb);
                break;
        }
    }
}
