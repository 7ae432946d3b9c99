/*
 * Builds the home screen: a list header holding an ad banner and a grid of hot categories, a paged
 * list of offline providers below it, and a top bar that fades in as the list scrolls. `initView`
 * runs in `onCreate` and builds the adapter and header. `initData` runs on the first
 * `onViewCreated` only; it attaches them to the list and starts the banner and location requests.
 * Once a location fix arrives, the first provider page loads. The city for every request is read
 * from `tvPosition`'s text, which comes from saved preferences, the presenter, or the
 * `CityActivity` result. `La`/`Lo` and the inherited `page` are shared by refresh, load-more and
 * city changes.
 */
package com.calridex.haoka.view.mainpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.LocationManage;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AdContents;
import com.calridex.haoka.model.entity.HotCategoryJson;
import com.calridex.haoka.model.entity.OfflineProvider;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.mainpage.MainPagePresenter;
import com.calridex.haoka.util.SharedPreferencesUtils;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.city.CityActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.offline_category.OffCategoryActivity;
import com.calridex.haoka.view.onlinestore.OnlineStoreActivity;
import com.calridex.haoka.view.search_main.SearchMainActivity;
import com.calridex.haoka.view.storedetail.StoreDetailActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the banner's item filler, the click handler for the bound top-bar
 * views and the list's scroll listener.
 */
public class MainPageFragment extends BaseFragment<MainPagePresenter>
        implements MainPageView, BGABanner.Adapter, View.OnClickListener, LRecyclerView.LScrollListener {
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_appname)
    TextView tvAppname;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.load_more_listview)
    LRecyclerView load_more_listview;
    @BindView(R.id.et_search)
    LinearLayout etSearch;
    @BindView(R.id.main_content)
    FrameLayout mainContent;


    /**
     * Lives inside the list header, so it is looked up in `initView` rather than bound by
     * ButterKnife, and exists before any view is created.
     */
    private BGABanner banner;
    private int refreshTime = 0;
    private int times = 0;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Stays 0 until the first `onViewCreated` finishes, so data loading and the city check run
     * once per fragment instance even if the view is re-created.
     */
    private int flag = 0;
    /**
     * Latitude and longitude of the last fix; both stay 0 until `getLocation` reports, and
     * refresh, load-more and city results reuse them.
     */
    double La;
    double Lo;

    String City;
    /**
     * Cached so the layout is inflated once, and the same view is returned when the fragment's
     * view is re-created.
     */
    private View rootView;
    MainPageAdapter mAdapter;
    private String posiionCity;
    private int height;
    private Handler handler = new Handler();
    GridView gridView;
    HotCategoryAdapter hotCategoryAdapter;
    private ArrayList<String> listData;
    @BindColor(R.color.text_pink)
    int pink;
    @BindColor(R.color.homepage_text_color_grey)
    int grey;
    @BindColor(R.color.text_title_11)
    int title_11;

    Unbinder unbinder;
    /**
     * Holds the most recent provider page returned by the server.
     */
    List<OfflineProvider> offList = new ArrayList<>();


    @Override
    public MainPagePresenter initPresenter() {
        return new MainPagePresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater  , @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflates only on the first call; later calls return the cached tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mainpage_fragment, null);
            ButterKnife.bind(this, rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so it only builds the adapter and header that `initData`
        // later attaches to `load_more_listview`.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Repeat view creations skip this block, because `flag` is set to 1 just below.
        if (flag == 0) {
            initData();
            // On the very first launch the guided flag is saved, and the city picker opens with no
            // current or chosen city.
            if (!SharedPreferencesUtils.getInstance().getBoolean(Constant.IS_GUIDED,false)){
                SharedPreferencesUtils.getInstance().putBoolean(Constant.IS_GUIDED,true);
                lanuch(mContext, "", "");
            }
            //已选过城市则直接使用，否则开始定位
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance().getString("chooseCity", ""))) {
                String city = SharedPreferencesUtils.getInstance().getString("chooseCity", "");
                // A stored city name means a city was chosen before, and its code falls back to
                // the default shown here when none was saved. Banner and ads load at once, while
                // the provider list still waits for the location fix.
                int cityCode = SharedPreferencesUtils.getInstance().getInt("chooseCityCode", 350100);
                presenter.getBanner(cityCode, city);
                presenter.getAd(cityCode);
                setPosition(city);
            } else {
                presenter.startLocation();
            }
        }
        flag = 1;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {

        // From Lollipop on, the status bar is made transparent and the layout extends under it.
        // This lets the top bar's scroll fade show behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        mAdapter = new MainPageAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        CommonHeader header = new CommonHeader(mContext, R.layout.head_mainpage);
        // The grid and banner come from the header layout, not the fragment layout, so ButterKnife
        // does not bind them.
        gridView = (GridView) header.findViewById(R.id.gridView);
        banner = (BGABanner) header.findViewById(R.id.banner);
        mLRecyclerViewAdapter.addHeaderView(header);

        mLRecyclerViewAdapter.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(mContext, StoreDetailActivity.class);
                        // The provider id travels to the store page as a string, built by
                        // concatenating it onto "".
                        intent.putExtra("ProviderId", "" + mAdapter.getDataList().get(position).getProviderId());
                        mContext.startActivity(intent);
                    }
                });

        // The grid gets its adapter only when this request succeeds.
        gethotCategoryList();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HotCategoryJson hotCategoryJson = (HotCategoryJson) hotCategoryAdapter.getItem(position);
                Intent intent = new Intent(mContext, OffCategoryActivity.class);
                intent.putExtra("Category", hotCategoryJson.getCategoryId());
                intent.putExtra("CategoryName", hotCategoryJson.getCategoryName());
                // Whatever city `tvPosition` currently shows is handed on, so the category page
                // uses the same city as the list.
                intent.putExtra("City", tvPosition.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

        load_more_listview.setAdapter(mLRecyclerViewAdapter);
        //设置布局管理器
        load_more_listview.setLayoutManager(new LinearLayoutManager(mContext));

        //设置刷新
        load_more_listview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh empties the adapter and restarts from page 1 with the current
                // city and the last fix.
                mAdapter.clear();

                page = 1;
                getOffLineProviderList(page, tvPosition.getText().toString(), Lo, La);

            }


        });
        //设置加载更多
        load_more_listview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // `TOTAL_COUNTER` holds the size of the last page received (set in `addItems`),
                // and pages are requested 15 at a time. A full page suggests more exist: 15 rows
                // means page 2 is requested next, while 9 rows marks the list as finished.
                if (TOTAL_COUNTER == 15) {
                    page++;
                    getOffLineProviderList(page, tvPosition.getText().toString(), Lo, La);

                } else {

                    if (load_more_listview != null) {
                        load_more_listview.setNoMore(true);
                    }
                }

            }
        });
        load_more_listview.setLScrollListener(this);

        getSlideList();
        // The first provider page loads only from the location callback. The text passed here is
        // used only if `tvPosition` is null when the fix arrives.
        getLocation(tvPosition.getText().toString());

    }

    @Override
    protected void bindEvent() {//桥梁例如很多方法写在了presenter里面，就把presenter和view关联起来，里面就有view的调用方法
        // Registers the presenter for events; `onDestroyView` unregisters it.
        presenter.registerEventBus();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterEventBus();//解除注册
        // Clears the ButterKnife fields, so callbacks arriving after this point see null views.
        unbinder.unbind();
    }


    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        // `model` is one picture URL from the list given to `setData`. The placeholder shows while
        // loading and also replaces failed loads.
        Glide.with(mContext)
                .load(model)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.banner_holder)
                .error(R.mipmap.banner_holder)
                .into((ImageView) itemView);
    }

    /**
     * 加载轮播广告
     *
     * @param list
     */
    @Override
    public void setBanner(final ArrayList list) {
        // Autoplay is turned on only with more than one picture; a single picture stays still.
        banner.setAdapter(this);
        banner.setData(list, null);
        if (list.size() > 1) {
            banner.setAutoPlayAble(true);
        }
    }

    @Override
    public void setBannerListener(final List<AdContents> bannerJson) {

        // `position` indexes `bannerJson` directly, so the click targets rely on the pictures
        // being in the same order as the ad list (see `getSlideList`).
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                if (bannerJson != null) {
                    // 0 未知 1线上店铺   2门店   3商品   4网页
                    int aim = bannerJson.get(position).getContentType();
                    switch (aim) {
                        case 0:
                            break;
                        case 1:
                            OnlineStoreActivity.lanuch(mContext, bannerJson.get(position).getResId());
                            break;
                        case 2:
                            Intent intent = new Intent(mContext, StoreDetailActivity.class);
                            intent.putExtra("ProviderId", "" + bannerJson.get(position).getResId());
                            mContext.startActivity(intent);

                            break;
                        case 3:
                            GoodsDetailActivity.launch(mContext, bannerJson.get(position).getResId());
                            break;
                        case 4:
                            // Type 4 opens `slideUrl` through an intent that carries only the
                            // parsed URI.
                            Intent intent1 = new Intent();
                            intent1.setData(Uri.parse(bannerJson.get(position).getSlideUrl()));
                            startActivity(intent1);
                            break;
                    }
                    banner.setClickable(true);
                }
            }
        });
    }


    @Override
    public void setPosition(String posiionCity) {
        // When the views are unbound, only the field is updated.
        if (tvPosition != null) {
            tvPosition.setText(posiionCity);
        }
        this.posiionCity = posiionCity;
    }

    //当没有轮播图时候，隐藏
    @Override
    public void setBannerNull() {
        // Clears the banner's data and disables autoplay and clicks, instead of removing the view.
        banner.setAutoPlayAble(false);
        banner.setClickable(false);
        banner.setAdapter(this);
        banner.setData(null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of `CityActivity`, started by `lanuch` with request code 0; the
        // request code itself is not checked.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String city = bundle.getString("chooseCity");
                int StoreId = bundle.getInt("chooseCityCode");
                presenter.getAd(StoreId);
                presenter.getBanner(StoreId, city);
                // The chosen city and code are saved so the next `onViewCreated` on a new fragment
                // skips location and uses them directly.
                presenter.setIsChooseCityBack(true);
                tvPosition.setText(city);
                SharedPreferencesUtils.getInstance().putInt("chooseCityCode", StoreId);
                SharedPreferencesUtils.getInstance().putString("chooseCity", city);
                mAdapter.clear();
                page = 1;
                // The list is rebuilt from page 1 for the new city, but with the last location
                // fix, which may still be 0,0.
                getOffLineProviderList(page, city, Lo, La);
            }
        }

    }

    /**
     * ButterKnife routes clicks on these three views here, through the generated binding.
     */
    @OnClick({R.id.rl_city, R.id.et_search, R.id.iv_plus})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_city:
                // Opens the city picker with an empty current position and the shown city as the
                // current choice.
                lanuch(mContext, "", tvPosition.getText().toString());
                break;
            case R.id.et_search:
                Intent intent = new Intent(mContext, SearchMainActivity.class);
                intent.putExtra("city", tvPosition.getText().toString());
                startActivity(intent);
                break;
            case R.id.iv_plus:
                MoneyPopMenu moneyPopMenu = new MoneyPopMenu(getActivity());
                moneyPopMenu.showPopupWindow(R.id.iv_plus);
                break;
        }
    }

    //跳转到城市选择页面
    //posiionCity：当前城市位置; chooseCity:当前选择城市

    public void lanuch(Context context, String posiionCity,
                       String chooseCity) {

        Bundle bundle = new Bundle();
        Intent it = new Intent(context, CityActivity.class);
        bundle.putString("posiionCity", posiionCity);
        bundle.putString("chooseCity", chooseCity);
        it.putExtras(bundle);
        // Request code 0; the answer arrives in `onActivityResult`.
        startActivityForResult(it, 0);
    }

    /**
     * Picks one of three top-bar states from `dy`. At 0 or below the bar is see-through, with grey
     * text and no title. From 1 to 100 the white background fades in proportionally, so `dy` 40
     * gives alpha (int)(255*0.4) = 102 and `dy` 100 gives 255. Above 100 it is opaque white with
     * the title, divider line and dark plus icon shown.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        //<=0
        if (dy <= 0) {
            rlTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
            rlTop.setBackgroundColor(Color.parseColor("#00000000"));
            tvAppname.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvPosition.setTextColor(grey);
            ivPlus.setImageResource(R.mipmap.icon_plus);
        } else if (dy > 0 && dy <= 100) {
            System.out.println("y：" + height);
            System.out.println("滑动距离：" + dy);
            rlTop.setBackgroundColor(Color.argb((int) (255 * ((float) dy / 100)), 255, 255, 255));

            tvPosition.setTextColor(title_11);
            ivPlus.setImageResource(R.mipmap.icon_plus);
            tvAppname.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            rlTop.setBackgroundColor(Color.parseColor("#ffffff"));
            tvAppname.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvPosition.setTextColor(title_11);
            ivPlus.setImageResource(R.mipmap.black_add);
        }
    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrollStateChanged(int state) {

    }

    @Override
    public void onScrollUp() {

    }

    /**
     * Requests one page of 15 providers near the given coordinates. `onAfter` always hides the
     * loading state and ends the list's refresh/load state, whether the call succeeded or failed.
     */
    private void getOffLineProviderList(int pageNum, String city, double longitude, double latitude) {
        showLoading();
        RequestAPI.getOfflineProviderList(mContext, pageNum, 15, city, longitude, latitude, new NetCallback<List<OfflineProvider>>() {
            @Override
            public void onSuccess(Response<List<OfflineProvider>> response) {
                // When the data is null nothing is added, and `TOTAL_COUNTER` keeps its previous
                // value.
                offList = response.getData();
                if (offList != null) {
                    addItems(offList);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
                if (load_more_listview != null) {
                    // Passes the last page size so the list can finish its loading footer; the
                    // null check covers a view already unbound.
                    load_more_listview.refreshComplete(TOTAL_COUNTER);
                }
            }
        });
    }

    private void addItems(List<OfflineProvider> itemData) {
        // Recorded for the load-more check, which compares it against the page size of 15.
        TOTAL_COUNTER = itemData.size();
        mAdapter.addAll(itemData);
        mCurrentCounter += itemData.size();

    }

    private void getLocation(final String city) {
        LocationManage manage = new LocationManage(mContext);
        manage.getLocation();
        manage.setCompleteListener(new LocationManage.LocationComplete() {

            @Override
            public void onFinish(double latitude, double longitude, String cityName, int errorCode) {

                // Stored for later refreshes and city changes, even when the fix is rejected
                // below.
                La = latitude;
                Lo = longitude;
                City = cityName;

                // A coordinate of exactly 0 counts as no fix, and then nothing loads. The list
                // uses the city shown when the fix arrives, not cityName.
                String currentCity = tvPosition != null ? tvPosition.getText().toString() : city;
                if (La != 0 && Lo != 0 && currentCity != null) {
                    getOffLineProviderList(page, currentCity, Lo, La);
                }
            }
        });
    }

    private void getSlideList() {
        // Builds a list of picture URLs in the same order as `adContentsList` and feeds it to the
        // banner, mirroring `setBanner`. It then registers click handling on the same ad list, so
        // picture index and ad index stay aligned.
        RequestAPI.getAdList(mContext, 2, 5, new NetCallback<List<AdContents>>() {
            @Override
            public void onSuccess(Response<List<AdContents>> response) {
                List<AdContents> adContentsList = response.getData();
                if (adContentsList != null) {
                    //判空  然后传入轮播图
                    ArrayList<String> listData = new ArrayList<String>();
                    for (int i = 0; i < adContentsList.size(); i++) {
                        // Inserting at index `i` keeps each picture at its ad's position, which
                        // the click delegate depends on.
                        listData.add(i, adContentsList.get(i).getSlidePicture());
                    }

                    banner.setAdapter(MainPageFragment.this);
                    banner.setData(listData, null);
                    if (listData.size() > 1) {
                        banner.setAutoPlayAble(true);
                    }
                    setBannerListener(adContentsList);
                } else {
                    // A null ad list clears the banner instead of leaving stale pictures.
                    setBannerNull();
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);

            }
        });
    }

    private void gethotCategoryList() {
        RequestAPI.getHotCategoryList(mContext, 8, new NetCallback<List<HotCategoryJson>>() {
            @Override
            public void onSuccess(Response<List<HotCategoryJson>> response) {
                List<HotCategoryJson> hotCategoryJsonList = response.getData();
                // A new adapter replaces the grid's adapter on every successful response, and the
                // click handler reads items from it.
                hotCategoryAdapter = new HotCategoryAdapter(mContext, hotCategoryJsonList);
                gridView.setAdapter(hotCategoryAdapter);
            }
        });
    }
}
