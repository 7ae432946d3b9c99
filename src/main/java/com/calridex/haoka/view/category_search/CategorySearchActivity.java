/*
 * Shows a two-column product grid that loads more items on scroll, filtered by three dropdown tabs
 * and by an optional search keyword. onCreate reads the bundle written by launch, builds the
 * views, runs the first query and then wires the tab listeners. Two request paths share the page
 * counter, sortType, payType and categoryId: getProductList lists by category and searchPage
 * queries by keyword, and both append results through addItems. The key field decides which path
 * load-more takes. A tab selection clears it and restarts the category path at page 1, while
 * pressing Enter with text restarts the search path.
 */
package com.calridex.haoka.view.category_search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ProductAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ProductListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.shop_car.ShopCarActivity;
import com.calridex.haoka.widget.expandtabview.SearchTabCategory;
import com.calridex.haoka.widget.expandtabview.SearchTabRight;
import com.calridex.haoka.widget.expandtabview.SearchTabView;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jauker.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CategorySearchActivity extends BaseActivity {

    private SearchTabCategory searchTabCategory;
    private SearchTabRight searchTabSort, searchTabPayWay;
    @BindView(R.id.expandtab_view)
    SearchTabView expandtabView;
    /**
     * Holds the three tab panels in the order given to expandtabView; getPositon relies on that
     * order to map a panel to its tab title index.
     */
    private ArrayList<View> mViewArray = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;
    /**
     * Current search keyword; when non-empty, the initial load and load-more use the keyword
     * search instead of the category list.
     */
    private String key;
    private ProductAdapter mAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;
    BadgeView badgeView;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;

    private int categoryId;
    private int Areaid;
    private String showArea;
    private String showBlock;
    @BindString(R.string.please_input)
    String please_input;
    /**
     * Sort position sent with both requests, replaced by the position chosen on the sort tab.
     */
    private int sortType = 0;
    /**
     * Pay filter sent with both requests; it starts at -99 and is replaced by the position chosen
     * on the pay-way tab.
     */
    private int payType = -99;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        badgeView = new BadgeView(this);
        // Requires the bundle that launch stores under Constant.PASS_OBJECT; without it bundle is
        // null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra(Constant.PASS_OBJECT);
        categoryId = bundle.getInt("cid");
        Areaid = bundle.getInt("Areaid");
        showArea = bundle.getString("showArea");
        showBlock = bundle.getString("showBlock");
        key = bundle.getString("key");
        // Order matters: initView creates the tab panels and adapter that initData and
        // initListener use.
        initView();
        initData(page);
        initListener();
    }


    /**
     * Packs the filters into a bundle whose keys match those read back in onCreate.
     */
    public static void launch(Context mContext, int Areaid, int cid, String showArea, String showBlock, String key) {
        Intent intent = new Intent(mContext, CategorySearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("Areaid", Areaid);
        bundle.putInt("cid", cid);
        bundle.putString("showArea", showArea);
        bundle.putString("showBlock", showBlock);
        bundle.putString("key", key);
        intent.putExtra(Constant.PASS_OBJECT, bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.category_search_activity);
        // The tab panels are built here, after onCreate has read the filter values they need.
        searchTabCategory = new SearchTabCategory(this, Areaid, categoryId, showArea, showBlock);
        searchTabSort = new SearchTabRight(this, 0);
        searchTabPayWay = new SearchTabRight(this, 1);

        mAdapter = new ProductAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
        loadMoreListview.setLayoutManager(linearLayoutManager);
        GridItemDecoration mGridItemDecoration = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.default_mall_height)
                .setVertical(R.dimen.default_mall_height)
                .setColorResource(R.color.back_gray)
                .build();
        loadMoreListview.addItemDecoration(mGridItemDecoration);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        // Only load-more paging is used; pull-to-refresh is turned off.
        loadMoreListview.setPullRefreshEnabled(false);
        loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only when the last response held exactly 15 items. For
                // example, 15 items on page 1 moves on to page 2, while 9 items marks the list as
                // ended.
                if (TOTAL_COUNTER == 15) {
                    page++;
                    // The keyword, if any, picks the endpoint, so later pages follow the same
                    // query as the first.
                    if (TextUtils.isEmpty(key)) {
                        getProductList(page, pagesize,payType, categoryId, sortType);
                    } else {
                        searchPage(key);
                    }
                } else {
                    loadMoreListview.setNoMore(true);
                }
            }

        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the wrapped ProductAdapter's data list directly.
                GoodsDetailActivity.launch(mContext,mAdapter.getDataList().get(position).getProductId());
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the key-down of Enter, so one press does not search twice;
                // returning false still lets the EditText handle the key.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ToastUtil.showToast(mContext, please_input);
                    } else {

                        // Storing the trimmed text in key makes load-more continue this search.
                        key = etSearch.getText().toString().trim();
                        search(key);
                    }

                }

                return false;
            }
        });
    }

    @Override
    protected void initData(int page) {

        mViewArray.add(searchTabCategory);
        mViewArray.add(searchTabSort);
        mViewArray.add(searchTabPayWay);

        ArrayList<String> mTextArray = new ArrayList<>();

        // The first tab shows the block name passed in, falling back to the generic category
        // title.
        if (!TextUtils.isEmpty(showBlock))
            mTextArray.add(showBlock);
        else
            mTextArray.add(getResources().getString(R.string.Category_serach_title));

        mTextArray.add(getResources().getString(R.string.sorting_serach_title));
        mTextArray.add(getResources().getString(R.string.all));
        expandtabView.setValue(mTextArray, mViewArray);
        expandtabView.setTitle(mTextArray.get(0), 0);
        expandtabView.setTitle(mTextArray.get(1), 1);
        expandtabView.setTitle(mTextArray.get(2), 2);


        // A keyword passed at launch runs a search and fills the search box; otherwise the
        // category list is loaded.
        if (!TextUtils.isEmpty(key)) {
            search(key);
            etSearch.setText(key);
        } else {

            getProductList(page, pagesize, payType, categoryId, sortType);
        }


    }

    private void initListener() {
        searchTabCategory.setOnSelectListener(new SearchTabCategory.OnSelectListener() {
            @Override
            public void getValue(int position, String title) {
                // The position reported by the category panel is stored as the category id that is
                // sent to the server.
                categoryId = position;
                onRefresh(searchTabCategory, title);
            }
        });
        searchTabSort.setOnSelectListener(new SearchTabRight.OnSelectListener() {
            @Override
            public void getValue(int position, String title) {
                sortType = position;
                onRefresh(searchTabSort, title);
            }
        });
        searchTabPayWay.setOnSelectListener(new SearchTabRight.OnSelectListener() {
            @Override
            public void getValue(int position, String title) {
                payType = position;
                onRefresh(searchTabPayWay, title);
            }
        });
    }

    /**
     * Closes the open dropdown and updates the matching tab title if it changed. It then empties
     * the grid, resets the counters and restarts the category list from page 1.
     */
    private void onRefresh(View view, String title) {
        expandtabView.onPressBack();
        int position = getPositon(view);
        // getPositon returns -1 for a view that is not in mViewArray, and in that case the title
        // is left alone.
        if (position >= 0 && !expandtabView.getTitle(position).equals(title)) {
            expandtabView.setTitle(title, position);
        }
        mAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        page = 1;
        // Clearing the keyword switches load-more back to the category list.
        key = null;
        getProductList(page, pagesize,payType, categoryId, sortType);

    }

    /**
     * The page parameter is final so the callbacks can compare it with the field and undo a failed
     * page advance.
     */
    private void getProductList(final int page, int pageSize, int payType, int categoryId, int sortType) {
        showLoading();
        RequestAPI.GetCategoryProuctList(mContext, page, pageSize, payType, categoryId, sortType, new NetCallback<List<ProductListJson>>() {

            @Override
            public void onSuccess(Response<List<ProductListJson>> response) {
                List<ProductListJson> dataList = response.getData();
                // TOTAL_COUNTER records this page's size, and both load-more and refreshComplete
                // read it.
                TOTAL_COUNTER = dataList == null ? 0 : dataList.size();

                if (dataList != null && dataList.size() != 0) {
                    loadMoreListview.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                    addItems(dataList);
                } else if ((dataList == null || dataList.size() == 0) && page == 1) {

                    // An empty result shows the empty view only on the first page; an empty later
                    // page leaves the items already shown.
                    setNodata();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Rolls the page back only if it still equals the failed one. For example, if page
                // 3 fails while page is 3, page becomes 2, so the next load-more asks for page 3
                // again.
                if (page > 1 && CategorySearchActivity.this.page == page) CategorySearchActivity.this.page = page - 1;

            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                if (page > 1 && CategorySearchActivity.this.page == page) CategorySearchActivity.this.page = page - 1;

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after both success and failure, passing this page's item count to the list
                // to end its loading state and hiding the progress indicator.
                loadMoreListview.refreshComplete(TOTAL_COUNTER);
                hideLoading();
            }

        });
    }

    /**
     * Appends a page and shows the grid, or shows the empty view and no-result text when the page
     * is null or empty. mCurrentCounter keeps a running total of the items added.
     */
    private void addItems(List<ProductListJson> dataList) {
        if (dataList != null) {
            if (dataList.size() > 0) {
                loadMoreListview.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                tvSearchNull.setVisibility(View.GONE);
                mAdapter.addAll(dataList);
                mCurrentCounter += dataList.size();
            } else {
                loadMoreListview.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
                tvSearchNull.setVisibility(View.VISIBLE);
            }

        } else {
            loadMoreListview.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
            tvSearchNull.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Matches by identity against mViewArray, returning the tab index or -1.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * 查询商品
     *
     * @param key
     */
    private void search(String key) {
        // A new query drops the current items and restarts at page 1.
        mAdapter.clear();
        page = 1;
        searchPage(key);
    }

    private void searchPage(String key) {
        // The requested page is captured so that a late failure rolls back only this request's
        // advance.
        final int requestPage = page;
        showLoading();
        RequestAPI.SearchProductList(mContext, page, pagesize,payType, categoryId, sortType, key, new NetCallback<List<ProductListJson>>() {
            @Override
            public void onSuccess(Response<List<ProductListJson>> response) {
                List<ProductListJson> dataList = response.getData();
                TOTAL_COUNTER = dataList == null ? 0 : dataList.size();

                if (dataList != null && dataList.size() != 0) {
                    loadMoreListview.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                    addItems(dataList);
                } else if ((dataList == null || dataList.size() == 0) && page == 1) {

                    // Here page is the activity field, so the empty view is shown when nothing
                    // came back and the current page is 1.
                    setNodata();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Same rollback rule as the category path, keyed on the captured requestPage.
                if (requestPage > 1 && CategorySearchActivity.this.page == requestPage) CategorySearchActivity.this.page = requestPage - 1;

            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                if (requestPage > 1 && CategorySearchActivity.this.page == requestPage) CategorySearchActivity.this.page = requestPage - 1;

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadMoreListview.refreshComplete(TOTAL_COUNTER);
                hideLoading();
            }
        });

    }

    /**
     * Hides the grid and shows both the empty view and the no-result text.
     */
    private void setNodata() {
        loadMoreListview.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);
        tvSearchNull.setVisibility(View.VISIBLE);
    }

    /**
     * 前台调用方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen comes back to the front, for example after
        // a visit to the cart.
        getShopCarNum();
    }

    private void getShopCarNum() {

        RequestAPI.getMyCartCount(mContext, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The badge is attached and styled on each success, then shows the total from the
                // response as the cart count.
                badgeView.setTargetView(rlShopcar);
                badgeView.setTextSize(6);
                badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
                badgeView.setBadgeCount(response.getTotal());

            }
        });
    }

    @OnClick({R.id.rl_shopcar})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_shopcar:
                // The cart opens only for a logged-in user; otherwise a not-logged-in toast is
                // shown.
                if (LoginManager.getInstance().isLogin()) {
                    ShopCarActivity.launch(mContext);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
        }
    }

}
