/*
 * Shows a paged list of offline providers for one category, with four dropdown tabs (category,
 * area, sort order, service filter) and a search box. Each tab choice, search, pull-to-refresh and
 * load-more changes the shared filter fields and page, then calls getLocation. The providers are
 * requested only from the location callback, once latitude and longitude are both nonzero. A
 * successful response sets TOTAL_COUNTER and goes to addItems, which appends rows or shows the
 * empty view. The load-more listener uses TOTAL_COUNTER to decide whether another page exists.
 */
package com.calridex.haoka.view.offline_category;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.LocationManage;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OfflineProvider;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.mainpage.MainPageAdapter;
import com.calridex.haoka.view.qrcode.QrCodeActivity;
import com.calridex.haoka.view.storedetail.StoreDetailActivity;
import com.calridex.haoka.widget.expandtabview.HotSearchTabLeft1;
import com.calridex.haoka.widget.expandtabview.HotSearchTabLeft2;
import com.calridex.haoka.widget.expandtabview.OffSearchTabRight1;
import com.calridex.haoka.widget.expandtabview.OffSearchTabRight2;
import com.calridex.haoka.widget.expandtabview.SearchTabView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OffCategoryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.expandtab_view)
    SearchTabView expandtabView;
    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_noorder)
    TextView tvNoorder;//暂无订单
    @BindView(R.id.tv_dataerror)
    TextView tvDataerror;//数据异常
    @BindView(R.id.tv_nonet)
    TextView tvNonet;//刷新加载失败
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;//抱歉，没有找到您想要的结果
    @BindView(R.id.tv_nobankcard)
    TextView tvNobankcard;//您未绑定银行卡
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.rl_qr)
    RelativeLayout rlQr;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Tab content views in tab order. getPositon's index into this list is used as the tab index
     * in setTitle, so its order must match mTextArray.
     */
    ArrayList<View> mViewArray = new ArrayList<>();
    HotSearchTabLeft1 lift1;
    HotSearchTabLeft2 lift2;
    OffSearchTabRight2 right2;
    OffSearchTabRight1 right1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    MainPageAdapter mAdapter;
    /**
     * Starts with this default, is replaced by the "City" extra in initView, and is then replaced
     * by each location result before a request.
     */
    String City = "福州";//城市名称
    int category = 0;
    String CategoryName = "";//品类名称
    int businessCircle = 0;
    /**
     * Tab index from the sort dropdown. OrderBy holds the string sent with the request and is
     * derived from this value in the right1 listener.
     */
    int orderBy = 0;
    String OrderBy = "distance";
    /**
     * Service filter text from the right2 dropdown. It stays empty until one is chosen.
     */
    String service = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.off_category_activity);
        ButterKnife.bind(this);
        initView();
        initListener();
        init();
    }

    @OnClick({R.id.iv_back, R.id.iv_qr, R.id.et_search, R.id.rl_back, R.id.rl_qr})
    public void onClick(View view) {
        // Both back views finish the activity, and both QR views run the same permission check.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_qr:
                // Opens the scanner only when camera permission is already granted. Otherwise it
                // asks for permission with request code 1, and this click does not open the
                // scanner.
                String[] perms = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    QrCodeActivity.lanuch(mContext);
                } else {
                    EasyPermissions.requestPermissions(this, "拨打电话需要拥有权限", 1, perms);
                }
                break;
            case R.id.iv_qr:
                String[] perms1 = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(mContext, perms1)) {
                    QrCodeActivity.lanuch(mContext);
                } else {
                    EasyPermissions.requestPermissions(this, "拨打电话需要拥有权限", 1, perms1);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // -1 when the extra is absent.
        category=getIntent().getIntExtra("Category",-1);
        CategoryName=getIntent().getStringExtra("CategoryName");
        City=getIntent().getStringExtra("City");
        if(getIntent().getStringExtra("search")!=null){
            etSearch.setText(getIntent().getStringExtra("search"));
        }
        // lift2 gets the City from the intent, before any location fix replaces it.
        lift1 = new HotSearchTabLeft1(mContext);
        lift2 = new HotSearchTabLeft2(mContext,City);
        right1 = new OffSearchTabRight1(mContext);
        right2 = new OffSearchTabRight2(mContext,expandtabView);
        mViewArray.add(lift1);
        mViewArray.add(lift2);
        mViewArray.add(right1);
        mViewArray.add(right2);
        ArrayList<String> mTextArray = new ArrayList<>();
        mTextArray.add(CategoryName+"");
        mTextArray.add("全部地区");
        mTextArray.add("默认排序");
        mTextArray.add("筛选");
        expandtabView.setValue(mTextArray, mViewArray);
        expandtabView.setTitle(mTextArray.get(0), 0);
        expandtabView.setTitle(mTextArray.get(1), 1);
        expandtabView.setTitle(mTextArray.get(2), 2);
        expandtabView.setTitle(mTextArray.get(3), 3);
        mAdapter = new MainPageAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        loadMoreListview.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts the first list load through a location fix.
        getLocation();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard's Done action restarts the search. Returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing the adapter and setting page to 1 before getLocation makes the new
                    // results replace the old list instead of being appended to it.
                    mAdapter.clear();
                    page = 1;
                    getLocation();
                }
                return false;
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                // position indexes the adapter's data list, and the id is sent as a String.
                intent.putExtra("ProviderId", mAdapter.getDataList().get(position).getProviderId() + "");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(int savedInstanceState) {

    }

    private void initListener() {
        // Each tab listener stores the chosen filter, closes the dropdown, updates the tab title
        // and reloads the first page from a location fix.
        lift1.setOnSelectListener(new HotSearchTabLeft1.OnSelectListener() {
            @Override
            public void getValue(int type, String showText) {
                category = type;
                onRefresh(lift1, showText);
                mAdapter.clear();
                page = 1;
                getLocation();
            }
        });
        lift2.setOnSelectListener(new HotSearchTabLeft2.OnSelectListener() {
            @Override
            public void getValue(int type, String showText) {
                businessCircle = type;
                onRefresh(lift2, showText);
                mAdapter.clear();
                page = 1;
                getLocation();
            }
        });
        right1.setOnSelectListener(new OffSearchTabRight1.OnSelectListener() {
            @Override
            public void getValue(int type, String showText) {
                orderBy = type;
                // 0, 1 and 2 map to the three sort keys. Any other value leaves OrderBy at its
                // previous key.
                if(orderBy==0){
                    OrderBy="distance";
                }else if(orderBy==1){
                    OrderBy="evaluate";
                }else if(orderBy==2){
                    OrderBy="discount";
                }
                onRefresh(right1, showText);
                mAdapter.clear();
                page = 1;
                getLocation();
            }
        });
        right2.setCheck(new OffSearchTabRight2.OnCheck() {
            // This listener does not call onRefresh, so it neither closes the dropdown nor changes
            // the tab title.
            @Override
            public void getValue(String service) {
                OffCategoryActivity.this.service=service;
                mAdapter.clear();
                page = 1;
                getLocation();
            }

        });

    }

    @Override
    protected void bindEvent() {

    }

    private void init() {
        loadMoreListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with the current filters.
                mAdapter.clear();
                page = 1;
                getLocation();
            }
        });
        loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page only while the last page was full (15). Otherwise it
                // marks the list as having no more items.
                if (TOTAL_COUNTER == 15) {
                    //加载下一页数据
                    page += 1;
                    getLocation();
                } else {
                    loadMoreListview.setNoMore(true);
                }
            }
        });
    }

    private void onRefresh1(View view, String showText) {
        expandtabView.onPressBack();
    }

    /**
     * Closes the open dropdown, then sets the tab title only if the view is one of the four tabs
     * and the text differs. For example, picking the same entry again leaves the title untouched.
     */
    private void onRefresh(View view, String showText) {
        expandtabView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !expandtabView.getTitle(position).equals(showText))
            expandtabView.setTitle(showText, position);
    }

    /**
     * Compares by reference, so only the exact tab instance matches. Any other view gives -1.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;

            }
        }
        return -1;
    }

    //品类下的商家列表
    private void getOfflineProviderList(int page, int pageSize, int category, String keyword, String city, double Longitude, double Latitude, String service, String OrderBy, int businessCircle) {
        // The loading indicator shown here is hidden in onAfter.
        showLoading();
        RequestAPI.getCategoryProviderList(mContext, page, pageSize, category, keyword, city, Longitude, Latitude, service, OrderBy, businessCircle, new NetCallback<List<OfflineProvider>>() {
            @Override
            public void onSuccess(Response<List<OfflineProvider>> response) {
                List<OfflineProvider> data = response.getData();
                // A null list counts as 0, so the load-more listener treats it like a short page
                // and stops paging. For example, 15 items allows another page and 7 does not.
                TOTAL_COUNTER = data == null ? 0 : data.size();
                addItems(data);
                // Passing the item count lets the list end its refresh or load-more state.
                loadMoreListview.refreshComplete(TOTAL_COUNTER);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
                // Ends the refresh state with zero items. TOTAL_COUNTER keeps its previous value.
                loadMoreListview.refreshComplete(0);
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                hideLoading();
            }
        });
    }

    private void addItems(List<OfflineProvider> newItems) {
        // Non-empty results are appended and the list is shown. mCurrentCounter adds up the total
        // loaded across pages.
        if (newItems != null && newItems.size() > 0) {
            loadMoreListview.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
            tvSearchNull.setVisibility(View.GONE);
            mAdapter.addAll(newItems);
            mCurrentCounter += newItems.size();
        }
        // The empty-search view appears only when the first page returns null or an empty list.
        if ((page == 1) && (newItems == null || newItems.isEmpty())) {
            loadMoreListview.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
            tvSearchNull.setVisibility(View.VISIBLE);
        }
    }

    double latitude;
    double longitude;

    private void getLocation() {
        // Each call creates a new LocationManage, starts a fix and registers the completion
        // listener. The request is sent from that callback, not from here.
        LocationManage result = new LocationManage(mContext);//定位
        result.getLocation();//定位
        result.setCompleteListener(new LocationManage.LocationComplete() {
            @Override
            public void onFinish(double lat, double lng, String result, int status) {
                // The fix overwrites City, so the request uses the located city name instead of
                // the one from the intent.
                latitude = lat;
                longitude = lng;
                City = result;
                //调品类商户接口
                if (latitude != 0 && longitude != 0) {
                    // If the fix has latitude or longitude equal to 0, no request is sent. The
                    // keyword is read from the search box at the moment the fix arrives.
                    getOfflineProviderList(page, pagesize, category, etSearch.getText().toString(), City, longitude, latitude, service, OrderBy, businessCircle);
                }
            }
        });
    }
}
