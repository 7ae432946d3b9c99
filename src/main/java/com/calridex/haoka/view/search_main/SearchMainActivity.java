/*
 * Runs a search screen that first shows saved search history as tags and then searches either
 * goods or stores for a keyword through SearchMainPresenter. A goods search fires three requests
 * per page, one per list type, and each reply handed to setSearchProduct is cached in its own
 * list, so switching the top tabs only swaps a cached list into the grid adapter. Store results go
 * straight into a separate vertical list. The fields page, key, sort and mchId are shared by every
 * request, and page plus TOTAL_COUNTER from the last reply decide whether load-more fetches
 * another page.
 */
package com.calridex.haoka.view.search_main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.HotSearchAdapter;
import com.calridex.haoka.model.entity.HotSearchJson;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.model.entity.StoreJson;
import com.calridex.haoka.presenter.search_main.SearchMainPresenter;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.widget.CommonDialog;
import com.calridex.haoka.widget.tag.TagGroup;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchMainActivity extends BasePresenterActivity<SearchMainPresenter> implements ISearchMainView {
    /**
     * These values double as list-type tags passed to searchProduct and as chooseType values,
     * where 0 means goods and 1 means stores; the goods tabs map position 0 to the comprehensive
     * list, 1 to the count list and 2 to the price list.
     */
    private static final int DATA_TYPE_COMPREHENSIVE=0;
    private static final int DATA_TYPE_PRICE=1;
    private static final int DATA_TYPE_COUNT=2;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.tag_group)
    TagGroup tagGroup;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;
    @BindString(R.string.please_input)
    String please_input;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.rl_classify)
    RelativeLayout rlClassify;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private SearchMainAdapter searchMainAdapter;
    private LRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Tab order here must match the position switches in makeTabView, showData and the tab
     * listener, which treat position 2 as the one with sort arrows.
     */
    private int[] tabTitles={R.string.comprehensive,R.string.sales,R.string.rate};
    private String key;
    /**
     * sort is sent with every goods request and starts at 1; only setPriceTrue changes it, based
     * on isUp.
     */
    private int sort=1;
    private boolean isUp=true;
    /**
     * 0 for goods searches and 1 for store searches, set in the classify dialog; doSearch branches
     * on it.
     */
    private int chooseType;
    /**
     * Kept as a field so the click listeners inside the dialog can dismiss it.
     */
    private Dialog chooseDialog;
    /**
     * Makes the first selection of the price tab after launch also toggle the sort order once.
     */
    private boolean isFirst=true;
    /**
     * Cached goods results per list type; page 1 replaces the reference with the received list and
     * later pages append to it, so showData can refill the grid on a tab change without another
     * request.
     */
    private List<SearchProductJson> comprehensiveList=new ArrayList<>();
    private List<SearchProductJson> priceList=new ArrayList<>();
    private List<SearchProductJson> countList=new ArrayList<>();
    private List<StoreJson> storeList=new ArrayList<>();
    @BindView(R.id.shopRecyclerView)
    LRecyclerView shopRecyclerView;
    /**
     * Store results are not cached: setSearchStore writes them directly into storeAdapter.
     */
    private StoreAdapter storeAdapter;
    private LRecyclerViewAdapter lStoreAdapter;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tab_shop)
    TabLayout tabShop;
    private int[] tabShopTitles={R.string.comprehensive,R.string.sales,R.string.good};
    private String keywords;
    private String city;
    /**
     * Merchant id from the launching intent, 0 when absent; it is sent with every goods search.
     */
    private int mchId;
    private BaseAdapter adapter;
    private List<HotSearchJson> data;
    private HotSearchAdapter hotSearchAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it inflates the layout and creates the adapters;
        // initData then asks for the history, which arrives through setSearchHistory.
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search_main);

        //城市
        city=getIntent().getStringExtra("city");
        mchId=getIntent().getIntExtra("mchId",0);
        keywords=getIntent().getStringExtra("keywords");
        // With a merchant id the classify area is hidden, so showChooseDialog cannot be opened and
        // chooseType stays 0.
        if(mchId!=0){
            rlClassify.setVisibility(View.GONE);
        }
        // A keyword passed in starts a goods search at once with page 1 and the default sort,
        // without recording it in the history.
        if (!TextUtils.isEmpty(keywords)) {
            key=keywords;
            etSearch.setText(keywords);
            page=1;
            presenter.searchProduct(page,pagesize,DATA_TYPE_COMPREHENSIVE,key,sort,mchId);
            presenter.searchProduct(page,pagesize,DATA_TYPE_PRICE,key,sort,mchId);
            presenter.searchProduct(page,pagesize,DATA_TYPE_COUNT,key,sort,mchId);
        }
        // Tabs are built before the listeners below are attached, so their initial selection fires
        // no listener; setCustomTabView colors the first tabs itself.
        setCustomTabView();
        // Goods use a two-column grid; stores use a single-column list.
        GridLayoutManager manager=new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        searchMainAdapter=new SearchMainAdapter(mContext);
        recyclerViewAdapter=new LRecyclerViewAdapter(searchMainAdapter);
        recyclerView.setAdapter(recyclerViewAdapter);

        shopRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storeAdapter=new StoreAdapter(mContext);
        lStoreAdapter=new LRecyclerViewAdapter(storeAdapter);
        shopRecyclerView.setAdapter(lStoreAdapter);
        // Pull-to-refresh rereads the box text so an edited keyword is searched, and restarts all
        // three lists at page 1.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                key=etSearch.getText().toString().trim();
                presenter.searchProduct(page,pagesize,DATA_TYPE_COMPREHENSIVE,key,sort,mchId);
                presenter.searchProduct(page,pagesize,DATA_TYPE_PRICE,key,sort,mchId);
                presenter.searchProduct(page,pagesize,DATA_TYPE_COUNT,key,sort,mchId);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // TOTAL_COUNTER holds the size of the last reply, so a full page suggests more
                // remain: if pagesize were 10, a last reply of 10 items requests the next page of
                // all three lists, while 7 items ends load-more. With three concurrent requests,
                // whichever reply arrived last decides.
                if(TOTAL_COUNTER==pagesize){
                    page++;
                    presenter.searchProduct(page,pagesize,DATA_TYPE_COMPREHENSIVE,key,sort,mchId);
                    presenter.searchProduct(page,pagesize,DATA_TYPE_PRICE,key,sort,mchId);
                    presenter.searchProduct(page,pagesize,DATA_TYPE_COUNT,key,sort,mchId);
                }else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        shopRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Store refresh keeps the last searched key rather than the current box text; page
                // is the same field the goods list uses.
                page=1;
                presenter.searchStore(page,pagesize,0,key);
            }
        });
        shopRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(TOTAL_COUNTER==pagesize){
                    page++;
                    presenter.searchStore(page,pagesize,0,key);
                }else {
                    shopRecyclerView.setNoMore(true);
                }
            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelect(true,tab);
                showData();
                // Selecting a tab only swaps a cached list into the grid; position 2 also triggers
                // a re-sorted fetch the first time it is selected, after which only reselection
                // toggles it.
                if(isFirst && tab.getPosition() == 2){
                    setPriceTrue(tab);
                    isFirst=false;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelect(false,tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the price tab again reverses the order and re-fetches the lists from
                // page 1.
                if(tab.getPosition() == 2){
                    setPriceTrue(tab);
                }
            }
        });
        tabShop.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Store tabs only change text color; they trigger no request or reordering.
                setTabSelect(true,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelect(false,tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Matching only ACTION_DOWN runs one search per Enter press instead of one each
                // for the down and up events; returning false leaves the key to the EditText's own
                // handling.
                if(keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    doSearch();
                }
                return false;
            }
        });
        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // A tapped history tag becomes the keyword; it is inserted only when getHasData
                // reports it missing, and the history is then reloaded so the tags include it.
                etSearch.setText(tag);
                if(!presenter.getHasData(etSearch.getText().toString().trim())){
                    presenter.insertData(etSearch.getText().toString().trim());
                    presenter.getSearchHistory("");
                }
                key=etSearch.getText().toString().trim();
                presenter.searchProduct(page,pagesize,DATA_TYPE_COMPREHENSIVE,key,sort,mchId);
                presenter.searchProduct(page,pagesize,DATA_TYPE_PRICE,key,sort,mchId);
                presenter.searchProduct(page,pagesize,DATA_TYPE_COUNT,key,sort,mchId);
                showLoading();


            }
        });
    }

    private void doSearch() {
        // Blank or whitespace-only input only shows a toast; nothing is searched or stored.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.showToast(mContext,please_input);
        } else {
            key=etSearch.getText().toString().trim();
            page=1;
            // Only goods keywords are written to the history; store mode sends a single request
            // with a fixed 0 argument and leaves the history alone.
            if(chooseType==0){
                if(!presenter.getHasData(etSearch.getText().toString().trim())){
                    presenter.insertData(etSearch.getText().toString().trim());
                    presenter.getSearchHistory("");
                }
                presenter.searchProduct(page,pagesize,DATA_TYPE_COMPREHENSIVE,key,sort,mchId);
                presenter.searchProduct(page,pagesize,DATA_TYPE_PRICE,key,sort,mchId);
                presenter.searchProduct(page,pagesize,DATA_TYPE_COUNT,key,sort,mchId);
            }else{
                presenter.searchStore(page,pagesize,0,key);
            }


            // showLoading is paired with the hideLoading call at the start of setSearchProduct and
            // setSearchStore.
            showLoading();
        }
    }

    @Override
    protected void initData(int page) {
        // Without a network the history is not read at all and setNoNet is called instead.
        if(NetUtil.checkNet(mContext)){
            presenter.getSearchHistory("");
        }else {
            setNoNet();
        }

    }

    @Override
    public SearchMainPresenter initPresenter() {
        return new SearchMainPresenter(this);
    }

    @Override
    protected void bindEvent() {

    }

    private void setCustomTabView() {
        // Tabs are added first and given custom views in a second pass; each custom view comes
        // from makeTabView with the same index, so tabTitles and the positions there stay aligned.
        for(int i=0;i<tabTitles.length;i++){
            tabLayout.addTab(tabLayout.newTab());
        }
        for(int i=0;i<tabTitles.length;i++){
            tabLayout.getTabAt(i).setCustomView(makeTabView(i));
        }
        // The tab strip is taken as the TabLayout's first child and cast to LinearLayout so
        // dividers can be drawn between tabs; this depends on that child being a LinearLayout.
        LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        layout.setDividerPadding(15);
        layout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.bg_search_divider));
        // TabLayout selects the first tab it receives, but no listener exists yet, so that tab's
        // title is colored here.
        setTabSelect(true,tabLayout.getTabAt(0));

        for(int i=0;i<tabShopTitles.length;i++){
            tabShop.addTab(tabShop.newTab());
        }
        for(int i=0;i<tabShopTitles.length;i++){
            tabShop.getTabAt(i).setCustomView(makeShopTabView(i));
        }
        LinearLayout layout2 = (LinearLayout) tabShop.getChildAt(0);
        layout2.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        layout2.setDividerPadding(15);
        layout2.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.bg_search_divider));
        setTabSelect(true,tabShop.getTabAt(0));


    }

    private void setTabSelect(boolean isSelected,TabLayout.Tab tab){
        // Requires a custom view containing tv_title, which both makeTabView and makeShopTabView
        // inflate from item_search_tab.
        TextView textView=(TextView) tab.getCustomView().findViewById(R.id.tv_title);
        if(isSelected){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_FF5637));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_353535));
        }
    }

    /**
     * Flips isUp, swaps the orange arrow to the active direction, sets sort and re-fetches all
     * three lists from page 1.
     */
    public void setPriceTrue(TabLayout.Tab tab){
        // Example: isUp starts true, so the first call makes it false, lights the up arrow and
        // sets sort to 1; a second call makes it true, lights the down arrow and sets sort to 2.
        isUp=!isUp;
        View contentView=tab.getCustomView();
        ImageView upImageView=(ImageView) contentView.findViewById(R.id.iv_up_triangle);
        ImageView imageView=(ImageView) contentView.findViewById(R.id.iv_triangle);
        if(isUp){
            upImageView.setImageResource(R.mipmap.icon_triangle_up_gray);
            imageView.setImageResource(R.mipmap.icon_triangle_down_orange);
            sort=2;
        }else{
            upImageView.setImageResource(R.mipmap.icon_triangle_up_orange);
            imageView.setImageResource(R.mipmap.icon_triangle_down_gray);
            sort=1;
        }
        // page resets so each page-1 reply replaces its cached list, dropping items fetched in the
        // old order.
        page=1;
        presenter.searchProduct(page,pagesize,DATA_TYPE_COMPREHENSIVE,key,sort,mchId);
        presenter.searchProduct(page,pagesize,DATA_TYPE_PRICE,key,sort,mchId);
        presenter.searchProduct(page,pagesize,DATA_TYPE_COUNT,key,sort,mchId);
    }

    private View makeTabView(int position){
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_search_tab,null);
        TextView textView=(TextView)view.findViewById(R.id.tv_title);
        textView.setText(tabTitles[position]);
        ImageView upImageView=(ImageView) view.findViewById(R.id.iv_up_triangle);
        ImageView imageView=(ImageView)view.findViewById(R.id.iv_triangle);
        // Only position 2 shows the arrow pair, both gray until setPriceTrue colors one.
        switch (position){
            case 0:
                upImageView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                upImageView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                break;
            case 2:
                upImageView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                upImageView.setImageResource(R.mipmap.icon_triangle_up_gray);
                imageView.setImageResource(R.mipmap.icon_triangle_down_gray);
                break;
        }
        return view;
    }

    private void showChooseDialog() {
        View view= View.inflate(mContext,R.layout.dialog_choose_good_shop,null);
        TextView goodTextView=(TextView)view.findViewById(R.id.tv_choose_good);
        TextView shopTextView=(TextView)view.findViewById(R.id.tv_choose_shop);
        // The current choice is highlighted in the accent color when the dialog opens.
        if(chooseType==0){
            goodTextView.setTextColor(mContext.getResources().getColor(R.color.color_FF5637));
        }else {
            shopTextView.setTextColor(mContext.getResources().getColor(R.color.color_FF5637));
        }
        // The dialog is shown before its window is configured; the window is then pinned to the
        // bottom, dimmed behind, stripped of its default background and stretched to the display
        // width before the content view is set.
        chooseDialog=new Dialog(mContext);
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.show();

        Window window=chooseDialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setDimAmount(0.8f);
        window.setBackgroundDrawable(null);


        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        window.setAttributes(p);
        window.setContentView(view);
        goodTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing goods sets chooseType back to 0 but leaves the history area's
                // visibility unchanged.
                chooseType=DATA_TYPE_COMPREHENSIVE;
                tvClassify.setText(R.string.baby);
                chooseDialog.dismiss();
            }
        });
        shopTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing stores reuses DATA_TYPE_PRICE as the value 1 and hides the history
                // area; the next doSearch then calls searchStore instead of searchProduct.
                chooseType=DATA_TYPE_PRICE;
                tvClassify.setText(R.string.store);
                ll_search.setVisibility(View.GONE);
                chooseDialog.dismiss();
            }
        });

    }

    private View makeShopTabView(int position){
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_search_tab,null);
        TextView textView=(TextView)view.findViewById(R.id.tv_title);
        textView.setText(tabShopTitles[position]);
        ImageView upImageView=(ImageView) view.findViewById(R.id.iv_up_triangle);
        ImageView imageView=(ImageView)view.findViewById(R.id.iv_triangle);
        // Unlike the goods tabs, no store tab shows sort arrows.
        switch (position){
            case 0:
                upImageView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                upImageView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                break;
            case 2:
                upImageView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    @Override
    public void setSearchHistory(Cursor cursor) {
        List<String> searchHistory=new ArrayList<>();
        // Each row's name column becomes one tag; the cursor is closed here after reading, so
        // callers must not reuse it.
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            searchHistory.add(name);
        }
        cursor.close();
        // With no history the history area is hidden and the empty view shown; otherwise the names
        // go to setTags and visibility is not changed here.
        if(searchHistory.size()>0){
            tagGroup.setTags(searchHistory);
        }else {
            ll_search.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setSearchNull() {
        // Shows both the empty container and its no-result text; callers hide the other panels
        // first.
        empty_view.setVisibility(View.VISIBLE);
        tvSearchNull.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSearchProduct(List<SearchProductJson> searchProductJsons,int type) {
        hideLoading();
        // A null or empty reply counts as no results.
        if(searchProductJsons!=null&&searchProductJsons.size()>0){
            llList.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
            empty_view.setVisibility(View.GONE);
            llShop.setVisibility(View.GONE);
            switch (type){
                case DATA_TYPE_COMPREHENSIVE:
                    // page is read when the reply arrives, so any reply is treated as a first page
                    // whenever the shared page field is 1 at that moment, whichever request it
                    // answers.
                    if(page==1){
                        comprehensiveList=searchProductJsons;
                    }else {
                        comprehensiveList.addAll(searchProductJsons);
                    }
                    break;
                case DATA_TYPE_PRICE:
                    if(page==1){
                        priceList=searchProductJsons;
                    }else {
                        priceList.addAll(searchProductJsons);
                    }
                    break;
                case DATA_TYPE_COUNT:
                    if(page==1){
                        countList=searchProductJsons;
                    }else {
                        countList.addAll(searchProductJsons);
                    }
                    break;
            }
            // Each non-empty reply overwrites TOTAL_COUNTER, which the load-more listeners compare
            // with pagesize, and passes that count to refreshComplete.
            TOTAL_COUNTER=searchProductJsons.size();
            recyclerView.refreshComplete(TOTAL_COUNTER);
            // showData shows only the list for the selected tab, so replies for other tabs only
            // update their cache.
            showData();
        }else {
            // An empty first page hides the results, history and store panels and shows the
            // no-result view; an empty later page only marks the list as having no more items.
            if(page==1){
                llList.setVisibility(View.GONE);
                ll_search.setVisibility(View.GONE);
                llShop.setVisibility(View.GONE);
                setSearchNull();
            }else {
                recyclerView.setNoMore(true);
            }
        recyclerView.refreshComplete(0);
        }

    }

    @Override
    public void setSearchStore(List<StoreJson> storeJsons) {
        hideLoading();
        // As with goods, an empty first page shows the no-result view; an empty later page only
        // ends load-more.
        if(storeJsons!=null&&storeJsons.size()>0){
            llShop.setVisibility(View.VISIBLE);
            llList.setVisibility(View.GONE);
            ll_search.setVisibility(View.GONE);
            empty_view.setVisibility(View.GONE);
            TOTAL_COUNTER=storeJsons.size();
            shopRecyclerView.refreshComplete(TOTAL_COUNTER);
            // Page 1 clears previous stores before adding, so a new search does not append to old
            // results; later pages append.
            if(page==1){
                storeAdapter.clear();
            }
            storeAdapter.addAll(storeJsons);
        }else {
            if(page==1){
                llShop.setVisibility(View.GONE);
                llList.setVisibility(View.GONE);
                ll_search.setVisibility(View.GONE);
                setSearchNull();
            }else {
                shopRecyclerView.setNoMore(true);
            }
            shopRecyclerView.refreshComplete(0);
        }
    }
    private void showData() {
        // Positions map 0 to the comprehensive list, 1 to the count list and 2 to the price list.
        // An empty cached list leaves the adapter untouched, so the grid keeps showing the
        // previously displayed tab's items.
        switch (tabLayout.getSelectedTabPosition()){
            case 0:
                if(comprehensiveList!=null&&comprehensiveList.size()>0){
                    searchMainAdapter.clear();
                    searchMainAdapter.addAll(comprehensiveList);
                }
                break;
            case 1:
                if(countList!=null&&countList.size()>0){
                    searchMainAdapter.clear();
                    searchMainAdapter.addAll(countList);
                }
                break;
            case 2:
                if(priceList!=null&&priceList.size()>0){
                    searchMainAdapter.clear();
                    searchMainAdapter.addAll(priceList);
                }
                break;
            default:
                if(comprehensiveList!=null&&comprehensiveList.size()>0){
                    searchMainAdapter.clear();
                    searchMainAdapter.addAll(comprehensiveList);
                }
        }

    }
    /**
     * Starts the screen with a merchant id, 0 meaning none, and an optional keyword that triggers
     * an immediate goods search in initView.
     */
    public static void launch(Context context, int mchId, @Nullable String keywords) {
        Intent intent = new Intent(context, SearchMainActivity.class);
        intent.putExtra("mchId",mchId);
        intent.putExtra("keywords",keywords);
        context.startActivity(intent);
    }


    @OnClick({R.id.rl_clear, R.id.tv_search_cancel, R.id.rl_classify, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clear:
                // Clearing history asks for confirmation first; on confirm the rows are deleted
                // and the history reloaded, which with no rows hides the history area.
                final CommonDialog commonDialog=new CommonDialog(mContext, new CommonDialog.DialogCallback() {
                    @Override
                    public void sureClick() {
                        presenter.deleteData();
                        presenter.getSearchHistory("");
                    }
                });
                commonDialog.show();
                break;
            case R.id.tv_search_cancel:
                // Cancel closes the screen outright.
                finish();
                break;
            case R.id.rl_classify:
                showChooseDialog();
                break;
            case R.id.iv_search:
                doSearch();
                break;
        }

    }

}
