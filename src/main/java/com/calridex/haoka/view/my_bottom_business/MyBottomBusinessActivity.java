/*
 * Screen that lists the user's online or offline merchants, chosen by the InfoType intent extra,
 * above a header of reward totals and three status tabs. initView builds the adapter chain and
 * header, makes the first request, and wires tab clicks, pull-to-refresh and load-more to
 * getMyShareProviderList. Each successful response fills the header counts and appends rows
 * through addItems, while its page and TOTAL_COUNTER decide whether load-more asks for another
 * page. Status and InfoType are shared by every listener, so the last tab chosen decides what each
 * later request fetches.
 */
package com.calridex.haoka.view.my_bottom_business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShareProvider;
import com.calridex.haoka.model.entity.ShareProviderJson;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;

import java.util.List;

/**
 * 我的线上/线下 商家
 */

public class MyBottomBusinessActivity extends BaseActivity
{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.load_more_mall_listview)
    LRecyclerView loadMoreMallListview;

        MyBottomAdapter mAdapter;
        LRecyclerViewAdapter mLRecyclerViewAdapter;
        /**
         * Replaced in initView from the intent before any request is made.
         */
        int InfoType = 2;
        /**
         * Review status sent with each request: 1 for the first tab, 0 for the second, 2 for the
         * third; it starts at the value the first tab sets.
         */
        int Status = 1;

        ShareProvider shareProvider;
        TextView tv_myMember_smallChange,tv_yesterday_reward,tv_today_reward,tv_mouth_reward;
        RelativeLayout rl_yi,rl_dai,rl_wei;
        TextView tv_yi,tv_dai,tv_wei;
        View view_yi,view_dai,view_wei;
    /**
     * Incremented for each request, so a response can tell whether a newer request has been issued
     * since.
     */
    private int mRequestSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bottom_business_activity);
        initView();
    }

    @Override
    protected void initView()
    {
        // A missing extra gives -1, which leaves the toolbar title unchanged but is still sent as
        // infoType.
        InfoType = getIntent().getIntExtra("InfoType",-1);
        if (InfoType == 0)
        {
            toolbarTitle.setText("我的线上商家");
        }
        else if (InfoType == 1)
        {
            toolbarTitle.setText("我的线下商家");
        }

        mAdapter = new MyBottomAdapter(mContext);
        // The wrapper lets a header sit above the rows; the header views below are looked up
        // inside commonHeader, not the activity layout.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        CommonHeader commonHeader = new CommonHeader(mContext, R.layout.head_my_bottom_business);
        mLRecyclerViewAdapter.addHeaderView(commonHeader);
        loadMoreMallListview.setLayoutManager(new LinearLayoutManager(mContext));
        loadMoreMallListview.setAdapter(mLRecyclerViewAdapter);

        tv_myMember_smallChange = (TextView) commonHeader.findViewById(R.id.tv_myMember_smallChange);
        tv_yesterday_reward = (TextView) commonHeader.findViewById(R.id.tv_yesterday_reward);
        tv_today_reward = (TextView) commonHeader.findViewById(R.id.tv_today_reward);
        tv_mouth_reward = (TextView) commonHeader.findViewById(R.id.tv_mouth_reward);

        rl_yi = (RelativeLayout) commonHeader.findViewById(R.id.rl_yi);
        rl_dai = (RelativeLayout) commonHeader.findViewById(R.id.rl_dai);
        rl_wei = (RelativeLayout) commonHeader.findViewById(R.id.rl_wei);

        tv_yi = (TextView) commonHeader.findViewById(R.id.tv_yi);
        tv_dai = (TextView) commonHeader.findViewById(R.id.tv_dai);
        tv_wei = (TextView) commonHeader.findViewById(R.id.tv_wei);

        view_yi = commonHeader.findViewById(R.id.view_yi);
        view_dai = commonHeader.findViewById(R.id.view_dai);
        view_wei = commonHeader.findViewById(R.id.view_wei);

        // First load asks for page 1 of the default status.
        getMyShareProviderList(Status,InfoType,1);

        // Each tab sets Status, highlights its own label and underline while resetting the other
        // two, then clears the list and reloads page 1 so rows from different statuses never mix.
        rl_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Status = 1;
                tv_yi.setTextColor(mContext.getResources().getColor(R.color.orange_color));
                view_yi.setBackgroundColor(mContext.getResources().getColor(R.color.orange_color));
                tv_dai.setTextColor(mContext.getResources().getColor(R.color.text_black));
                view_dai.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
                tv_wei.setTextColor(mContext.getResources().getColor(R.color.text_black));
                view_wei.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));

                mAdapter.clear();
                getMyShareProviderList(Status,InfoType,1);
            }
        });

        rl_dai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Status = 0;
                tv_dai.setTextColor(mContext.getResources().getColor(R.color.orange_color));
                view_dai.setBackgroundColor(mContext.getResources().getColor(R.color.orange_color));
                tv_yi.setTextColor(mContext.getResources().getColor(R.color.text_black));
                view_yi.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
                tv_wei.setTextColor(mContext.getResources().getColor(R.color.text_black));
                view_wei.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));

                mAdapter.clear();
                getMyShareProviderList(Status,InfoType,1);
            }
        });

        rl_wei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Status = 2;
                tv_wei.setTextColor(mContext.getResources().getColor(R.color.orange_color));
                view_wei.setBackgroundColor(mContext.getResources().getColor(R.color.orange_color));
                tv_yi.setTextColor(mContext.getResources().getColor(R.color.text_black));
                view_yi.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
                tv_dai.setTextColor(mContext.getResources().getColor(R.color.text_black));
                view_dai.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));

                mAdapter.clear();
                getMyShareProviderList(Status,InfoType,1);
            }
        });

        loadMoreMallListview.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // A full page of 15, the page size sent with each request, means more rows may
                // exist: page 1 returning 15 asks for page 2, and page 2 returning 7 makes the
                // next scroll mark the list as having no more.
                if (TOTAL_COUNTER == 15)
                {
                    getMyShareProviderList(Status,InfoType,page + 1);
                }
                else
                {
                    loadMoreMallListview.setNoMore(true);
                }
            }
        });

        loadMoreMallListview.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Clearing and notifying before the response arrives empties the visible list
                // while page 1 reloads.
                mAdapter.clear();
                getMyShareProviderList(Status,InfoType,1);
                mLRecyclerViewAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * 我的线上下商家列表
     */
    private void getMyShareProviderList(final int status,final int infoType,final int page)
    {
        showLoading();
        // The captured number lets onSuccess drop a response whose request was superseded, such as
        // a tab switched before the previous list arrived.
        final int seq = ++mRequestSeq;
        RequestAPI.getMyShareProviderList(mContext, status, infoType, page, 15,new NetCallback<ShareProvider>() {
            @Override
            public void onSuccess(Response<ShareProvider> response)
            {
                if (seq != mRequestSeq) {
                    return;
                }
                shareProvider = response.getData();
                if (shareProvider != null)
                {
                    tv_myMember_smallChange.setText("" + shareProvider.getTotal());
                    tv_yesterday_reward.setText(""+shareProvider.getYesterDay());
                    tv_today_reward.setText(""+shareProvider.getToDay());
                    tv_mouth_reward.setText(""+shareProvider.getMonth());
                    tv_yi.setText("已审核("+shareProvider.getPass()+")");
                    tv_dai.setText("待审核("+shareProvider.getWaitCheck()+")");
                    tv_wei.setText("未通过("+shareProvider.getFail()+")");

                    // page advances only when data arrives, so after a failure the next load-more
                    // asks for the same page again.
                    MyBottomBusinessActivity.this.page = page;
                    // TOTAL_COUNTER holds this response's row count only, not a running total;
                    // addItems keeps the running total in mCurrentCounter.
                    TOTAL_COUNTER = shareProvider.getOrderList() == null ? 0 : shareProvider.getOrderList().size();
                    if (shareProvider.getOrderList() != null)
                    {
                        addItems(shareProvider.getOrderList());
                    }

                }
                // Ends the refresh or load-more indicator; with a null payload it reports the
                // previous TOTAL_COUNTER.
                loadMoreMallListview.refreshComplete(TOTAL_COUNTER);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext,response.getStateMsg());
                // TOTAL_COUNTER keeps its last value here, so if that was 15 a later scroll can
                // try load-more again.
                loadMoreMallListview.refreshComplete(TOTAL_COUNTER);
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                // Hides the loading indicator shown when this request started.
                hideLoading();
            }
        });
    }

    /**
     * Appends rather than replaces, which is why every page-1 reload clears mAdapter first.
     */
    private void addItems(List<ShareProviderJson> list)
    {
        mAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int LoadDataType) {

    }

}
