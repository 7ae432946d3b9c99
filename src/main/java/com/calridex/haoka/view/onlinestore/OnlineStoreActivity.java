/*
 * Shows one supplier's storefront: a header with the supplier's icon, name, product count, rating,
 * phone and favourite state, above a two-column product grid that loads page by page. The supplier
 * id arrives through the intent; onCreate builds the views, requests the first product page and
 * the supplier details, then wires the three filter tabs. The filter tabs, the search field and
 * the load-more listener all read and change the same state (page, payType, categoryId, sortType,
 * key). Each list request that succeeds stores its page size in TOTAL_COUNTER, which decides
 * whether reaching the end asks for more. Calling and favouriting use tel and collect_state, which
 * are filled only once the supplier details arrive.
 */
package com.calridex.haoka.view.onlinestore;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calridex.haoka.model.entity.ProductDetailsJson;
import com.calridex.haoka.model.entity.ProductListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.Store;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.shop_car.ShopCarActivity;
import com.calridex.haoka.widget.expandtabview.OnlineSearchTabCategory;
import com.calridex.haoka.widget.expandtabview.SearchTabCategory;
import com.calridex.haoka.widget.expandtabview.SearchTabRight;
import com.calridex.haoka.widget.expandtabview.SearchTabView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hss01248.dialog.StyledDialog;
import com.jauker.widget.BadgeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 线上-供应商
 */
public class OnlineStoreActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_goodsCategory_shopCar)
    ImageView ivGoodsCategoryShopCar;
    @BindView(R.id.rl_goodsCategory_shopCar)
    RelativeLayout rlGoodsCategoryShopCar;
    /**
     * Created in onCreate, but attached to the cart button only when a cart-count response
     * arrives, so logged-out users never see it.
     */
    BadgeView badgeView;
    @BindView(R.id.tv_nonet)
    TextView tvNonet;
    @BindView(R.id.tv_noorder)
    TextView tvNoorder;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_dataerror)
    TextView tvDataerror;
    @BindView(R.id.tv_nobankcard)
    TextView tvNobankcard;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_srtore)
    RelativeLayout rlSrtore;
    @BindView(R.id.iv_storeIcon)
    ImageView ivStoreIcon;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.expandtab_view)
    SearchTabView expandtabView;
    @BindString(R.string.please_input)
    String please_input;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindString(R.string.shelvesProducts)
    String shelvesProducts;
    @BindString(R.string.overall_merit)
    String overall_merit;
    /**
     * Filter panels for the tab bar; their index in mViewArray (0, 1, 2) matches their tab title.
     */
    private OnlineSearchTabCategory searchTabCategory;
    private SearchTabRight searchTabSort;
    private SearchTabRight searchTabPayWay;

    /**
     * Read from the intent in onCreate; 0 when the extra is missing.
     */
    private int providerId;

    /**
     * Filled in initData in tab order; getPositon finds a panel's tab index by its position in
     * this list.
     */
    private ArrayList<View> mViewArray = new ArrayList<View>();
    private ProductAdapter mAdapter;
    /**
     * sortType and payType start at these values for the first request and are replaced by
     * whatever value the sort and pay tabs report.
     */
    private int sortType = 0;
    private int payType = -99;
    private int categoryId;//商品分类
    /**
     * Null or empty means plain listing mode; a non-empty value makes load-more continue the
     * keyword search instead.
     */
    private String key;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * At most two decimals with trailing zeros dropped, e.g. 4.567 becomes "4.57" and 4.0 becomes
     * "4".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    private int Areaid;
    ProductDetailsJson item;
    /**
     * Compared with Constant.IS_Live in collect; set from the supplier details and flipped between
     * 1 and 0 after a successful toggle.
     */
    private int collect_state;
    /**
     * Null until the supplier details load; used as the number in the call dialog.
     */
    String tel;

    /**
     * Puts the supplier id under Constant.PASS_OBJECT, the same key onCreate reads it back from.
     */
    public static void lanuch(Context context,int providerId) {
        Intent intent = new Intent(context, OnlineStoreActivity.class);
        intent.putExtra(Constant.PASS_OBJECT,providerId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        badgeView = new BadgeView(mContext);
        // Must be read before initView, which hands providerId to the category panel.
        providerId = getIntent().getIntExtra(Constant.PASS_OBJECT,0);
        // Order matters: initView creates the panels and adapter that initData adds to the tab bar
        // and uses for the first load, and initListener sets listeners on those same panels.
        initView();
        initData(page);
        initListener();
    }

    @Override
    protected void initView() {
        // The layout is set before any bound view such as loadMoreListview is used below.
        setContentView(R.layout.activity_online_store);

        // Areaid and categoryId are still at their default of 0 at this point.
        searchTabCategory = new OnlineSearchTabCategory(this, Areaid,categoryId, "", "",providerId);
        searchTabSort = new SearchTabRight(this, 0);
        searchTabPayWay = new SearchTabRight(this, 1);
        mAdapter = new ProductAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        loadMoreListview.setLayoutManager(gridLayoutManager);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        // Only load-more paging is used; new data after a filter change comes from onRefresh, not
        // a pull gesture.
        loadMoreListview.setPullRefreshEnabled(false);//禁止下拉刷新
        loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 上一页满15条时才加载下一页
                if (TOTAL_COUNTER == 15) {
                    // The page advances before the request and keeps the current pay, category and
                    // sort filters, and the keyword of a search.
                    page++;
                    // With no keyword the plain listing continues; otherwise the next page of the
                    // same search is requested.
                    if (TextUtils.isEmpty(key)) {
                        getProductList(page, pagesize, payType, categoryId, sortType,providerId);
                    } else {
                        searchPage(key);
                    }
                } else {
                    // Any other count, e.g. 9 from a final partial page, marks the list as ended.
                    loadMoreListview.setNoMore(true);
                }

            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // If GoodsDetailActivity.GOODS_DETAIL refers to an open detail screen, it is
                // finished before the new one starts.
                if (GoodsDetailActivity.GOODS_DETAIL!=null){
                    GoodsDetailActivity.GOODS_DETAIL.finish();
                }
                GoodsDetailActivity.launch(mContext, mAdapter.getDataList().get(position).getProductId());
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN runs one search per Enter press, not a second one
                // on key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Blank or whitespace-only input just shows the prompt and keeps the previous
                    // key.
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ToastUtil.showToast(mContext, please_input);
                    } else {
                        key = etSearch.getText().toString().trim();
                        search(key);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });
        //已登录时获取购物车数量
        if (LoginManager.getInstance().isLogin()) {
            // The cart count is requested only for logged-in users, since it is the only path that
            // attaches the badge.
            getShopCarNum();
        }
    }

    @Override
    protected void initData(int page) {
        //init expandtabview
        mViewArray.add(searchTabCategory);
        // The add order here must match the title order below, since setValue pairs titles with
        // panels by index.
        mViewArray.add(searchTabSort);
        mViewArray.add(searchTabPayWay);
        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add(getResources().getString(R.string.Category_serach_title));
        mTextArray.add(getResources().getString(R.string.sorting_serach_title));
        mTextArray.add(getResources().getString(R.string.all));

        expandtabView.setValue(mTextArray, mViewArray);
        expandtabView.setTitle(mTextArray.get(0), 0);
        expandtabView.setTitle(mTextArray.get(1), 1);
        expandtabView.setTitle(mTextArray.get(2), 2);

        // The product list and supplier details are requested together; their responses may arrive
        // in either order.
        getProductList(page, pagesize, payType, categoryId, sortType,providerId);
        getProviderDetail(providerId);
    }

    private void initListener() {
        // Each tab's chosen value replaces one filter, then onRefresh restarts the list from page
        // 1 with all current filters.
        searchTabCategory.setOnSelectListener(new SearchTabCategory.OnSelectListener() {
            public void getValue(int distance, String showText) {
                // The value passed as distance is used directly as the category id.
                categoryId = distance;
                onRefresh(searchTabCategory, showText);
            }
        });
        searchTabSort.setOnSelectListener(new SearchTabRight.OnSelectListener() {
            public void getValue(int distance, String showText) {
                sortType = distance;
                onRefresh(searchTabSort, showText);
            }
        });
        searchTabPayWay.setOnSelectListener(new SearchTabRight.OnSelectListener() {
            public void getValue(int distance, String showText) {
                payType = distance;
                onRefresh(searchTabPayWay, showText);
            }
        });
    }

    /**
     * Closes the open panel, updates the tab title if it changed, empties the grid and restarts
     * paging at page 1.
     */
    private void onRefresh(View view, String showText) {
        expandtabView.onPressBack();
        // A panel not in mViewArray gives -1, and then the title is left alone.
        int position = getPositon(view);
        if (position >= 0 && !expandtabView.getTitle(position).equals(showText))
            expandtabView.setTitle(showText, position);
        mAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        page = 1;
        // Clearing key leaves search mode, so later load-more calls continue the filtered listing,
        // not the old search.
        key = null;
        getProductList(page, pagesize, payType, categoryId, sortType,providerId);
    }

    /**
     * The parameters shadow the fields of the same names, so inside the callback page is the page
     * this request asked for.
     */
    private void getProductList(int page, int pagesize, int payType, int categoryId, int sortType, int providerId) {
        showLoading();
        RequestAPI.GetProviderProuctList(mContext, page, pagesize, payType, categoryId, sortType, providerId, new NetCallback<List<ProductListJson>>() {
            @Override
            public void onSuccess(Response<List<ProductListJson>> response) {
                List<ProductListJson> productList = response.getData();
                // A null data list counts as 0 items, so load-more will then stop.
                TOTAL_COUNTER = productList == null ? 0 : productList.size();
                if (productList != null && productList.size() != 0) {
                    loadMoreListview.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                    tvSearchNull.setVisibility(View.GONE);
                    addItems(productList);
                } else if (page == 1) {
                    setNodata();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Steps the page back if this later page failed and no newer request moved it on;
                // e.g. page 3 fails, the field returns to 2, and the next load-more asks for 3
                // again.
                if (page > 1 && OnlineStoreActivity.this.page == page) OnlineStoreActivity.this.page = page - 1;
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                if (page > 1 && OnlineStoreActivity.this.page == page) OnlineStoreActivity.this.page = page - 1;
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after success or failure; after a failure TOTAL_COUNTER still holds the
                // previous page's size.
                loadMoreListview.refreshComplete(TOTAL_COUNTER);
                hideLoading();
            }
        });
    }

    /**
     * Appends to the grid and keeps mCurrentCounter as a running item total, which onRefresh
     * resets to 0.
     */
    private void addItems(List<ProductListJson> list) {
        mAdapter.addAll(list);
        mCurrentCounter += list.size();

    }

    /**
     * 返回筛选视图在 mViewArray 中的位置，找不到时返回 -1
     */
    private int getPositon(View v) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == v) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Starts a keyword search at page 1 with the current pay, category and sort filters still
     * applied.
     */
    private void search(String key) {
        mAdapter.clear();
        page = 1;
        searchPage(key);
    }

    private void searchPage(String key) {
        // Captures the page at call time because load-more or a new search can change the field
        // before this response arrives.
        final int requestPage = page;
        showLoading();
        RequestAPI.SearchProductList(mContext, page, pagesize, payType, categoryId, sortType, key, providerId, new NetCallback<List<ProductListJson>>() {
            @Override
            public void onSuccess(Response<List<ProductListJson>> response) {
                List<ProductListJson> productList = response.getData();
                TOTAL_COUNTER = productList == null ? 0 : productList.size();
                if (productList != null && productList.size() != 0) {
                    loadMoreListview.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                    addItems(productList);
                } else if (page == 1) {
                    setNodata();
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Same rollback as the plain listing, checked against the captured requestPage.
                if (requestPage > 1 && OnlineStoreActivity.this.page == requestPage) OnlineStoreActivity.this.page = requestPage - 1;
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                if (requestPage > 1 && OnlineStoreActivity.this.page == requestPage) OnlineStoreActivity.this.page = requestPage - 1;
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
     * Fills the header from the supplier record and stores tel and collect_state for the click
     * handlers.
     */
    private void getProviderDetail(int vendorId) {
        RequestAPI.GetProviderDetail(mContext, vendorId, new NetCallback<Store>() {
            @Override
            public void onSuccess(Response<Store> response) {
                Store item = response.getData();
                ImageLoader.loadImage(mContext, item.getShopIcon(), ivStoreIcon, null);
                tvStoreName.setText(item.getProviderName());
                // shelvesProducts is a format string that takes the product count.
                tvCount.setText(String.format(shelvesProducts,item.getProductCount()));
                // The rating is turned into a double and shown with decimalFormat, e.g. 4.567
                // appears as "4.57".
                tvStar.setText(decimalFormat.format(Double.valueOf(item.getEvaluate())) + "");
                tel = item.getTel();
                // The favourite icon here and setCollect both use 1 for the favourited state.
                collect_state = item.getIsLive();//是否收藏
                if (item.getIsLive() == 1) { // 已收藏
                    ivCollect.setImageResource(R.mipmap.top_collect_yes);
                } else { // 未收藏
                    ivCollect.setImageResource(R.mipmap.top_collect_no);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // Shows the server's state message when the details request fails.
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**
     * Hides the grid and shows the empty view together with the no-results text.
     */
    private void setNodata() {
        loadMoreListview.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);
        tvSearchNull.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindEvent() {

    }


    /**
     * Cart and favourite need a logged-in user; calling needs the CALL_PHONE permission first.
     */
    @OnClick({R.id.rl_call, R.id.rl_collect, R.id.rl_goodsCategory_shopCar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_goodsCategory_shopCar://购物车
                if (LoginManager.getInstance().isLogin()) {
                    ShopCarActivity.launch(mContext);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.rl_call://拨打电话
                String[] perms = {Manifest.permission.CALL_PHONE};
                if (EasyPermissions.hasPermissions(this, perms)) {
                    //拨打
                    comfirmReceiptDialog(tel);
                } else {
                    // Request code 1; the grant callbacks below do nothing, so the call dialog
                    // opens only on a later tap once permission is held.
                    EasyPermissions.requestPermissions(this, "拨打电话需要拥有权限", 1, perms);
                }
                break;
            case R.id.rl_collect://收藏
                if (LoginManager.getInstance().isLogin()) {
                    collect(providerId,collect_state);
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;

        }
    }

    /**
     * Chooses remove or add from the current state; only a successful response flips the icon and
     * collect_state, so a failure leaves both unchanged.
     */
    private void collect(int vendorId, int collect_state) {
        if (collect_state == Constant.IS_Live) {//取消收藏
            // The supplier id is sent as a string here, while the add call takes it as an int.
            RequestAPI.RemoveMyLive(mContext, 1, vendorId + "", new NetCallback<String>() {

                @Override
                public void onSuccess(Response<String> response) {
                    setUnCollect();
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
        } else {
            RequestAPI.AddLiveOnlineProvider(mContext, vendorId, new NetCallback<String>() {
                @Override
                public void onSuccess(Response<String> response) {
                    setCollect();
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
    }

    /**
     * Setting 1 means the next tap on the favourite button goes down the remove path in collect.
     */
    private void setCollect() {
        ToastUtil.showToast(mContext, "收藏成功");
        ivCollect.setImageResource(R.mipmap.top_collect_yes);
        collect_state = 1;
    }

    /**
     * Setting 0 means the next tap adds the favourite again.
     */
    private void setUnCollect() {
        ToastUtil.showToast(mContext, "取消收藏成功");
        ivCollect.setImageResource(R.mipmap.top_collect_no);
        collect_state = 0;
    }

    /**
     * 获取购物车数量
     */
    private void getShopCarNum() {
        // Only success is handled; on any failure the badge stays unattached.
        RequestAPI.getMyCartCount(mContext, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The badge is attached and styled on each successful response before its count is
                // set from response.getTotal().
                badgeView.setTargetView(rlGoodsCategoryShopCar);//BadgeView依附于购物车按钮
                badgeView.setTextSize(6);
                badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
                badgeView.setBadgeCount(response.getTotal());
            }
        });
    }

    /**
     * Shows a centred dialog with the number; cancel only dismisses it, confirm dials.
     */
    private void comfirmReceiptDialog(String number) {
        ViewGroup customView = (ViewGroup) View.inflate(mContext, R.layout.call_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(customView, Gravity.CENTER).show();
        TextView tvCancle = (TextView) customView.findViewById(R.id.tv_cancle);
        TextView tvSure = (TextView) customView.findViewById(R.id.tv_sure);
        TextView tvNumber = (TextView) customView.findViewById(R.id.tv_number);
        tvNumber.setText(number);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSure.setText("拨打");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨打电话
                Intent phoneIntent = new Intent();
                phoneIntent.setAction(Intent.ACTION_CALL);
                // The number becomes a tel: URI, e.g. "12345" becomes "tel:12345".
                phoneIntent.setData(Uri.parse("tel:" + number));
                // ACTION_CALL dials straight away, which is why onClick checks CALL_PHONE before
                // opening this dialog.
                startActivity(phoneIntent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Neither permission result triggers any action; the user has to tap the call button again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
}
