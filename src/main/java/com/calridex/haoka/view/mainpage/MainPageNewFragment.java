/*
 * Builds the home page from several independent presenter requests. initData fires them all at
 * once, and each result arrives through a MainPageNewView callback that fills its own section and
 * hides views that have no data. The view is inflated, bound and loaded only on the first
 * onCreateView, and the three embedded lists have their refresh, load-more and nested scrolling
 * turned off. Recommended products are the only paged section: loadProducts uses isLoadingProduct
 * and hasMoreProduct to skip overlapping or finished loads, and setRecommendProductList clears the
 * loading flag and advances page.
 */
package com.calridex.haoka.view.mainpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.ActivityJson;
import com.calridex.haoka.model.entity.AdJson;
import com.calridex.haoka.model.entity.BannerJson;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.model.entity.HotCategoryJson;
import com.calridex.haoka.model.entity.KeyWordJson;
import com.calridex.haoka.model.entity.MainProductJson;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.model.entity.adItemJson;
import com.calridex.haoka.presenter.mainpage.MainPageNewPresenter;
import com.calridex.haoka.util.AdGetIntentUtil;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.view.activity.ActivityDetailActivity;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.classify.ProductListActivity;
import com.calridex.haoka.view.group_product.GroupProductActivity;
import com.calridex.haoka.view.info.VideoActivity;
import com.calridex.haoka.view.info.VideoDetailActivity;
import com.calridex.haoka.view.info.WorkInfoActivity;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.view.notification.NotificationActivity;
import com.calridex.haoka.view.search_main.SearchMainActivity;
import com.calridex.haoka.widget.AutoScrollTextView;
import com.calridex.haoka.widget.RoundImageView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Home tab: ad banner and two ad tiles, hot categories, promotions, search keywords, the
 * group-buy strip, the latest articles / videos (one tab each) and the recommended products,
 * which load page by page as the page is scrolled to its end.
 */
public class MainPageNewFragment extends BaseFragment<MainPageNewPresenter> implements MainPageNewView {

    /** newsType of getNewContentsList: articles and videos. */
    private static final int TYPE_WORK = 0;
    private static final int TYPE_VIDEO = 1;
    /** Items shown in the group-buy strip, the article list and the video row. */
    private static final int COLLAGE_COUNT = 6;
    private static final int INFO_COUNT = 3;

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.iv_first_advert)
    RoundImageView ivFirstAd;
    @BindView(R.id.iv_second_advert)
    RoundImageView ivSecondAd;
    @BindView(R.id.recycler_collage)
    LRecyclerView rvCollage;
    @BindView(R.id.recycler_work)
    LRecyclerView rvWork;
    @BindView(R.id.recycler_product)
    LRecyclerView rvProduct;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_video1)
    ImageView ivVideo1;
    @BindView(R.id.iv_video2)
    ImageView ivVideo2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_first_activity)
    RoundImageView ivFirstAc;
    @BindView(R.id.iv_second_activity)
    RoundImageView ivSecondAc;
    @BindView(R.id.iv_third_activity)
    RoundImageView ivThirdAc;
    @BindView(R.id.iv_forth_activity)
    RoundImageView ivForthAc;
    @BindView(R.id.iv_five_activity)
    RoundImageView ivFiveAc;
    @BindView(R.id.ll_search_tag)
    LinearLayout llSearchTag;
    @BindView(R.id.ll_work)
    LinearLayout llWork;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_footer)
    TextView tvFooter;
    @BindView(R.id.tv_group_success)
    AutoScrollTextView tvGroupSuccess;

    private View rootView;
    private HotCategoryAdapter hotCategoryAdapter;
    private CollageAdapter collageAdapter;
    private WorkAdapter workAdapter;
    private ProductAdapter productAdapter;
    /**
     * Keeps the videos shown in the three slots so a tap on slot i can find its newsId; it is
     * refilled on each video result.
     */
    private List<NewsContentsJson> videoList = new ArrayList<>();
    /**
     * True from loadProducts until setRecommendProductList runs, so scroll events that arrive in
     * between do not send a second request for the same page.
     */
    private boolean isLoadingProduct = false;
    /**
     * Set to false when a page comes back shorter than pagesize and never set back to true, so
     * paging stops for this fragment instance.
     */
    private boolean hasMoreProduct = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated and bound once; the tab host detaches and re-attaches this fragment.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mainpage_new_fragment, null);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            bindEvent();
        }
        return rootView;
    }

    @Override
    public MainPageNewPresenter initPresenter() {
        return new MainPageNewPresenter(this);
    }

    @Override
    protected void initView() {
        collageAdapter = new CollageAdapter(mContext);
        rvCollage.setAdapter(new LRecyclerViewAdapter(collageAdapter));
        rvCollage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        initList(rvCollage);

        workAdapter = new WorkAdapter(mContext);
        rvWork.setAdapter(new LRecyclerViewAdapter(workAdapter));
        rvWork.setLayoutManager(new LinearLayoutManager(mContext));
        initList(rvWork);

        productAdapter = new ProductAdapter(mContext);
        rvProduct.setAdapter(new LRecyclerViewAdapter(productAdapter));
        rvProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        initList(rvProduct);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hotCategoryAdapter is created only in setCategoryList, so this listener depends
                // on a category result having arrived before any cell exists to tap.
                HotCategoryJson item = (HotCategoryJson) hotCategoryAdapter.getItem(position);
                ProductListActivity.launch(mContext, item.getCategoryId(), item.getCategoryName(), 0);
            }
        });

        // Tab 0 shows the articles, tab 1 the videos; tv_more_info opens the matching list.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.work_info));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.video_info));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showInfoTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first addTab selects tab 0 before the listener is attached, so that initial
        // selection never reaches the callback; this call shows the matching article block.
        showInfoTab(0);

        // Recommended products load the next page when the page is scrolled to its end.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View child = v.getChildAt(0);
                // The bottom is on screen when scrollY plus the visible height reaches the child's
                // measured height. Example: with a 3000 px child and a 1200 px view, any scrollY
                // of 1800 or more triggers a load, and loadProducts drops repeats while a request
                // is running.
                if (child != null && scrollY + v.getHeight() >= child.getMeasuredHeight()) {
                    loadProducts();
                }
            }
        });
    }

    private void initList(LRecyclerView recyclerView) {
        // The library's own pull refresh and paging are off; product paging is driven by the outer
        // scroll view instead.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // With nested scrolling off, the NestedScrollView scrolls the whole page rather than each
        // list scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void showInfoTab(int position) {
        // Position 0 shows only the article list and 1 only the video row; any other value would
        // hide both.
        llWork.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        llVideo.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        presenter.getAdvert();
        // Asks for page 1 with up to 10 hot categories.
        presenter.getHotCategoryList(1, 10);
        presenter.getActivities();
        presenter.getKeywords();
        presenter.getGroupSuccessList();
        // The presenter hands these three on as pageIndex, pageSize and desc.
        presenter.getCollage(1, COLLAGE_COUNT, 0);
        presenter.getInfo(TYPE_WORK, 1, INFO_COUNT);
        presenter.getInfo(TYPE_VIDEO, 1, INFO_COUNT);
        // page must be 1 before the first loadProducts, because the request reads it and
        // setRecommendProductList advances it.
        page = 1;
        loadProducts();
    }

    private void loadProducts() {
        // Returns without a request while one is already running, or after a short page has ended
        // the list.
        if (isLoadingProduct || !hasMoreProduct) {
            return;
        }
        isLoadingProduct = true;
        tvFooter.setText("加载中...");
        // page is not advanced here; only a full page in setRecommendProductList moves it on.
        presenter.getRecommendProductList(page, pagesize);
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    public void setAd(AdJson adJson) {
        // A null result leaves the ad views as they were.
        if (adJson == null) {
            return;
        }
        showAdTile(ivFirstAd, adJson.getBannerOne());
        showAdTile(ivSecondAd, adJson.getBannerTwo());
        // Final so the click delegate can map a banner position back to its ad. images is built in
        // the same order, so banner position i is wheelAd.get(i).
        final List<adItemJson> wheelAd = adJson.getWheelAd();
        if (wheelAd == null || wheelAd.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        List<String> images = new ArrayList<>();
        for (adItemJson item : wheelAd) {
            images.add(item.getImageUrl());
        }
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                ImageLoader.loadImage(mContext, model, itemView, null, R.mipmap.banner_holder);
            }
        });
        banner.setData(images, null);
        // A single picture does not rotate; two or more play automatically.
        banner.setAutoPlayAble(images.size() > 1);
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                adItemJson item = wheelAd.get(position);
                AdGetIntentUtil.getIntentToActivity(mContext, item.getResourceType(), item.getResourceValue(), item.getExtraParams());
            }
        });
    }

    private void showAdTile(ImageView imageView, final BannerJson bannerJson) {
        // A missing tile is hidden rather than left blank.
        if (bannerJson == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(mContext, bannerJson.getImgUrl(), imageView, null, R.mipmap.banner_holder);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGetIntentUtil.getIntentToActivity(mContext, bannerJson.getResourceType(), bannerJson.getResourceValue(), bannerJson.getExtraParams());
            }
        });
    }

    @Override
    public void setGroupSuccessList(String groupSuccess) {
        tvGroupSuccess.setText(groupSuccess);
    }

    @Override
    public void setGroupProductList(List<GroupProductJson> productList) {
        collageAdapter.clear();
        if (productList != null) {
            collageAdapter.addAll(productList);
        }
    }

    @Override
    public void setActivitiesData(List<ActivityJson> list) {
        // There are five fixed slots: item i fills slot i, slots beyond the list's end (or every
        // slot, for a null list) are hidden, and items past the fifth are not shown. Example: 3
        // activities show slots 0 to 2 and hide 3 and 4.
        RoundImageView[] views = {ivFirstAc, ivSecondAc, ivThirdAc, ivForthAc, ivFiveAc};
        for (int i = 0; i < views.length; i++) {
            if (list == null || i >= list.size()) {
                views[i].setVisibility(View.GONE);
                continue;
            }
            final ActivityJson item = list.get(i);
            views[i].setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getImage(), views[i], null, R.mipmap.banner_holder);
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityDetailActivity.launch(mContext, item.getActivityId(), item.getImage(), item.getColor());
                }
            });
        }
    }

    @Override
    public void setKeywords(List<KeyWordJson> list) {
        // Old tags are removed first, so a repeated result replaces them instead of adding a
        // second set.
        llSearchTag.removeAllViews();
        if (list == null) {
            return;
        }
        for (final KeyWordJson keyWord : list) {
            TextView tag = new TextView(mContext);
            tag.setText(keyWord.getKeyword());
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(20, 8, 20, 8);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // keyWord is captured per iteration, so each tag searches for its own word.
                    SearchMainActivity.launch(mContext, 0, keyWord.getKeyword());
                }
            });
            llSearchTag.addView(tag);
        }
    }

    @Override
    public void setCategoryList(List<HotCategoryJson> list) {
        // A new adapter is made for each result, and a null list becomes an empty one so the grid
        // and its click listener always have an adapter to read.
        hotCategoryAdapter = new HotCategoryAdapter(mContext, list == null ? new ArrayList<HotCategoryJson>() : list);
        gridView.setAdapter(hotCategoryAdapter);
    }

    @Override
    public void setRecommendProductList(List<MainProductJson> list) {
        // Cleared before the early return, so even a null result lets the next scroll retry the
        // same page.
        isLoadingProduct = false;
        if (list == null) {
            tvFooter.setText("");
            return;
        }
        // Products are appended; nothing here clears earlier pages.
        productAdapter.addAll(list);
        // A short page is the last one.
        hasMoreProduct = list.size() >= pagesize;
        // Example: with pagesize 10, receiving 10 moves page to 2 for the next scroll, while
        // receiving 6 keeps page and shows the end text.
        if (hasMoreProduct) {
            page++;
            tvFooter.setText("");
        } else {
            tvFooter.setText("没有更多了");
        }
    }

    @Override
    public void setNewsContentsList(List<NewsContentsJson> list, int categoryId) {
        // Results are told apart by comparing categoryId with TYPE_WORK: a match fills the article
        // list, and any other value fills the video slots.
        if (categoryId == TYPE_WORK) {
            workAdapter.clear();
            if (list != null) {
                workAdapter.addAll(list);
            }
            return;
        }
        videoList.clear();
        if (list != null) {
            videoList.addAll(list);
        }
        ImageView[] images = {ivVideo, ivVideo1, ivVideo2};
        TextView[] titles = {tvTitle, tvTitle1, tvTitle2};
        // The three slots take the first three videos, and a slot without a video hides both its
        // image and title. Example: 2 videos show slots 0 and 1 and hide slot 2.
        for (int i = 0; i < images.length; i++) {
            if (i < videoList.size()) {
                images[i].setVisibility(View.VISIBLE);
                titles[i].setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, videoList.get(i).getImg(), images[i], null, R.mipmap.banner_holder);
                titles[i].setText(videoList.get(i).getNewsTitle());
            } else {
                images[i].setVisibility(View.GONE);
                titles[i].setVisibility(View.GONE);
            }
        }
    }

    private void openVideo(int index) {
        // An index beyond the videos received does nothing, so a tap on a hidden or empty slot is
        // ignored.
        if (index < videoList.size()) {
            VideoDetailActivity.launch(mContext, videoList.get(index).getNewsId(), index, 0);
        }
    }

    @OnClick({R.id.iv_video, R.id.iv_video1, R.id.iv_video2, R.id.tv_more_collage, R.id.tv_more_info,
            R.id.iv_notification, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                openVideo(0);
                break;
            case R.id.iv_video1:
                openVideo(1);
                break;
            case R.id.iv_video2:
                openVideo(2);
                break;
            case R.id.tv_more_collage:
                GroupProductActivity.launch(mContext, 0);
                break;
            case R.id.tv_more_info:
                // Opens the full list for whichever tab is selected, using the same positions as
                // showInfoTab.
                if (tabLayout.getSelectedTabPosition() == 1) {
                    VideoActivity.launch(mContext);
                } else {
                    WorkInfoActivity.launch(mContext);
                }
                break;
            case R.id.iv_notification:
                // Notifications need a logged-in user; otherwise the login screen opens instead.
                if (UCLoginManager.isLogined(mContext)) {
                    NotificationActivity.launch(mContext);
                } else {
                    LoginActivity.launch(mContext);
                }
                break;
            case R.id.rl_search:
                // Opens search with no preset keyword, unlike the keyword tags, which pass their
                // own word.
                SearchMainActivity.launch(mContext, 0, null);
                break;
        }
    }
}
