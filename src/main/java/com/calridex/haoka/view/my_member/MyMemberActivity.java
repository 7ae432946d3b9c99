/*
 * Shows the signed-in user's referred members in a pull-to-refresh, load-more list, under a header
 * with reward totals and two tabs, audited and pending. initView inflates the layout, attaches the
 * header, wires the tab clicks, refresh and load-more, and fires the first request for page 1 of
 * the audited list. Every fetch goes through getMyShareUserList, whose callback fills the header
 * numbers and appends rows to MyMemberAdapter. The Status field is shared by the tabs, the
 * listeners and the adapter, so each tab switch or refresh clears the adapter, pushes the status
 * into it and starts again at page 1.
 */
package com.calridex.haoka.view.my_member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyShareUserList;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShareUser;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;

import java.util.List;

public class MyMemberActivity extends BaseActivity{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    RelativeLayout rl_myMember_pendingAudit;

    TextView tv_myMember_smallChange;
    TextView tv_yesterday_reward;
    TextView tv_today_reward;
    TextView tv_mouth_reward;


    /**
     * Tab labels and their underline views are looked up in the list header in initView rather
     * than bound by annotation.
     */
    TextView tv_myMember_audited;
    TextView tv_myMember_pendingAudit;
    View view_myMember_audited;
    View view_myMember_pendingAudit;


    @BindView(R.id.load_more_mall_listview)
    LRecyclerView loadMoreMallListview;

    LRecyclerViewAdapter mLRecyclerViewAdapter;
    MyMemberAdapter mAdapter;

    // 1 已审核, 0 待审核
    int Status=1;
    MyShareUserList myShareUserList;
    /**
     * Number of the latest request started; each reply compares its own number against it, so only
     * the newest request's reply is applied.
     */
    private int mRequestSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // page is inherited from BaseActivity; initData is empty here, so the first load actually
        // comes from initView.
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.my_member_activity);
        toolbarTitle.setText("我的会员");
        mAdapter=new MyMemberAdapter(mContext);
        mLRecyclerViewAdapter=new LRecyclerViewAdapter(mAdapter);
        // The header layout carries the reward totals and both tabs, so every header view below
        // must be found through mClassicHeader, not through the activity.
        final CommonHeader mClassicHeader = new CommonHeader(mContext, R.layout.head_my_member_activity);
        mLRecyclerViewAdapter.addHeaderView(mClassicHeader);
        loadMoreMallListview.setLayoutManager(new LinearLayoutManager(mContext));
        loadMoreMallListview.setAdapter(mLRecyclerViewAdapter);

        tv_myMember_smallChange=(TextView)mClassicHeader.findViewById(R.id.tv_myMember_smallChange);
        tv_yesterday_reward=(TextView)mClassicHeader.findViewById(R.id.tv_yesterday_reward);
        tv_today_reward=(TextView)mClassicHeader.findViewById(R.id.tv_today_reward);
        tv_mouth_reward=(TextView)mClassicHeader.findViewById(R.id.tv_mouth_reward);
        rl_myMember_pendingAudit=(RelativeLayout)mClassicHeader.findViewById(R.id.rl_myMember_pendingAudit);

        tv_myMember_pendingAudit=(TextView)mClassicHeader.findViewById(R.id.tv_myMember_pendingAudit);
        view_myMember_audited=(View)mClassicHeader.findViewById(R.id.view_myMember_audited);
        view_myMember_pendingAudit=(View)mClassicHeader.findViewById(R.id.view_myMember_pendingAudit);

        // Hides the pending-audit tab row when the logged-in member id is 1 and shows it
        // otherwise.
        if (LoginManager.getInstance().getMemberId()==1){
            rl_myMember_pendingAudit.setVisibility(View.GONE);
        }else{
            rl_myMember_pendingAudit.setVisibility(View.VISIBLE);
        }

        // First load is page 1 of the audited list, since Status starts at 1.
        getMyShareUserList(Status,1);
        mAdapter.setStatus(Status);

        tv_myMember_pendingAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Status=0;
                tv_myMember_pendingAudit.setTextColor(mContext.getResources().getColor(R.color.orange_color));
                view_myMember_pendingAudit.setBackgroundColor(mContext.getResources().getColor(R.color.orange_color));

                tv_myMember_audited.setTextColor(mContext.getResources().getColor(R.color.text_title_11));
                view_myMember_audited.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));


                // Clearing first keeps rows of the old tab from mixing with the new ones, and the
                // status must reach the adapter before rows are bound so their time label matches
                // the tab.
                mAdapter.clear();
                mAdapter.setStatus(Status);
                getMyShareUserList(Status,1);
            }
        });
        tv_myMember_audited=(TextView)mClassicHeader.findViewById(R.id.tv_myMember_audited);
        tv_myMember_audited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Status=1;
                tv_myMember_audited.setTextColor(mContext.getResources().getColor(R.color.orange_color));
                view_myMember_audited.setBackgroundColor(mContext.getResources().getColor(R.color.orange_color));

                tv_myMember_pendingAudit.setTextColor(mContext.getResources().getColor(R.color.text_title_11));
                view_myMember_pendingAudit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));

                mAdapter.clear();
                mAdapter.setStatus(Status);
                getMyShareUserList(Status,1);
            }
        });
        loadMoreMallListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full page holds 15 rows, the page size sent with each request, so only a full
                // last page can have more behind it: 15 rows asks for page plus one, while 9 rows
                // ends the list.
                if (TOTAL_COUNTER == 15) {
                    // loading more
                    page++;

                    getMyShareUserList(Status,page);
                } else {
                    //the end
                    loadMoreMallListview.setNoMore(true);
                }

            }
        });


        loadMoreMallListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts the current tab from page 1 and drops the rows already shown.
                mAdapter.clear();
                getMyShareUserList(Status,1);

                mAdapter.setStatus(Status);
                mLRecyclerViewAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initData(int page) {

    }

    /**
     * Returns the current tab, 1 at start and then 0 or 1 as set by the tab clicks.
     */
    public int getStatus() {
        return Status;
    }


    @Override
    protected void bindEvent() {

    }

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyMemberActivity.class));
    }

    /**
     * 请求我的会员列表
     */
    private void getMyShareUserList(int status, final int page) {
        // Taking a new number here makes any older request still in flight stale.
        final int seq = ++mRequestSeq;
        RequestAPI.getMyShareUserList(mContext,status,page,15,new NetCallback<MyShareUserList>(){
            @Override
            public void onSuccess(Response<MyShareUserList> response) {
                // A reply to a superseded request is ignored, for example page 2 of the audited
                // tab arriving after a switch to pending, so it cannot append wrong rows or move
                // page.
                if (seq != mRequestSeq) {
                    return;
                }
                myShareUserList = response.getData();
                // page changes only when a reply is applied, so it names the last page actually
                // shown.
                MyMemberActivity.this.page = page;
                // Row count of this reply, read by onLoadMore to decide whether another page may
                // exist.
                TOTAL_COUNTER = myShareUserList.getOrderList().size();
                tv_myMember_smallChange.setText(myShareUserList.getTotal()+"");
                tv_yesterday_reward.setText(myShareUserList.getYesterDay()+"");
                tv_today_reward.setText(myShareUserList.getToDay()+"");
                tv_mouth_reward.setText(myShareUserList.getMonth()+"");
                // Both tab labels take their counts from every reply, whichever tab was requested.
                tv_myMember_audited.setText("已审核("+myShareUserList.getSuccess()+")");
                tv_myMember_pendingAudit.setText("待审核("+myShareUserList.getCheck()+")");

                addItems(myShareUserList.getOrderList());
                // Passes the number of rows this load added so the list can end its refresh or
                // load-more state.
                loadMoreMallListview.refreshComplete(TOTAL_COUNTER);
            }
        });
    }

    private void addItems(List<ShareUser> datas) {
        mAdapter.addAll(datas);
        // mCurrentCounter is an inherited running total of rows appended.
        mCurrentCounter += datas.size();
    }
}
