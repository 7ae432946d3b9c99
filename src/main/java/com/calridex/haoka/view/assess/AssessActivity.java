/*
 * Shows a product's comments in a paged list with four filter tabs: all, five stars, three stars
 * and one star. The product Id comes from the launching intent. getProductComment requests pages
 * of 15, and its callback appends them to the adapter and, on the first page, updates the tab
 * counts. The current filter Star and the inherited page and TOTAL_COUNTER are shared by the tabs,
 * pull-to-refresh and load-more. Switching a tab or refreshing always resets page to 1 and clears
 * the adapter before the new request.
 */
package com.calridex.haoka.view.assess;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Comment;
import com.calridex.haoka.model.entity.ProductComment;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssessActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_allAssess)
    RelativeLayout rlAllAssess;
    @BindView(R.id.tv_allAssess)
    TextView tvAllAssess;
    @BindView(R.id.rl_goodAssess)
    RelativeLayout rlGoodAssess;
    @BindView(R.id.tv_goodAssess)
    TextView tvGoodAssess;
    @BindView(R.id.rl_soAssess)
    RelativeLayout rlSoAssess;
    @BindView(R.id.tv_soAssess)
    TextView tvSoAssess;
    @BindView(R.id.rl_badAssess)
    RelativeLayout rlBadAssess;
    @BindView(R.id.tv_badAssess)
    TextView tvBadAssess;
    @BindView(R.id.load_more_area_listview)
    LRecyclerView loadMoreAreaListview;

    AssessAdapter adapter;
    /**
     * Stays -1 when the intent has no "Id" extra, and that value is still sent with every request.
     */
    int Id;
    /**
     * Filter sent as the request's status: 0 for all, 5 for good, 3 for medium and 1 for bad; the
     * callback compares against it to drop stale answers.
     */
    int Star = 0;
    /**
     * Holds only the page most recently received, not the whole list shown.
     */
    List<Comment> commentList = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it reads Id and creates the adapter that the first
        // response is added to.
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        // The layout has to be set before toolbarTitle and the list view are used just below.
        setContentView(R.layout.assess_activity);
        toolbarTitle.setText("评价");

        Id = getIntent().getIntExtra("Id",-1);
        adapter = new AssessAdapter(mContext);
        // The list is given the wrapper, not the item adapter, so later refreshes are notified
        // through mLRecyclerViewAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        loadMoreAreaListview.setLayoutManager(new LinearLayoutManager(mContext));
        loadMoreAreaListview.setAdapter(mLRecyclerViewAdapter);

        //加载更多
        loadMoreAreaListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 15 is the page size sent in getProductComment, so only a full last page hints at
                // more: 15 items leads to a request for page 2, 7 items ends paging; an exact
                // multiple of 15 costs one more request that returns none.
                if (TOTAL_COUNTER == 15){
                    //显示加载更多
                    page ++;
                    getProductComment(Id,Star,page);
                }else {
                    //隐藏加载更多
                    loadMoreAreaListview.setNoMore(true);
                }
            }
        });

        loadMoreAreaListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first and notifying right away shows an empty list until the page-1
                // response is appended.
                adapter.clear();
                page = 1;
                getProductComment(Id, Star, 1);
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {
        getProductComment(Id, Star, page);
    }

    /**
     * Each tab sets its Star value, restarts paging at 1 and empties the list before requesting,
     * then marks itself with the yellow style and the other three with the black one.
     */
    @OnClick({R.id.rl_allAssess, R.id.rl_goodAssess, R.id.rl_soAssess, R.id.rl_badAssess})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_allAssess:
                Star = 0;
                page = 1;
                adapter.clear();
                getProductComment(Id, Star, page);
                tvAllAssess.setBackground(getResources().getDrawable(R.drawable.yellow_round));
                tvGoodAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvSoAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvBadAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvAllAssess.setTextColor(getResources().getColor(R.color.yellow_color));
                tvGoodAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                tvSoAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                tvBadAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                break;
            case R.id.rl_goodAssess:
                Star = 5;
                page = 1;
                adapter.clear();
                getProductComment(Id,Star,page);
                tvAllAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvGoodAssess.setBackground(getResources().getDrawable(R.drawable.yellow_round));
                tvSoAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvBadAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvAllAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                tvGoodAssess.setTextColor(getResources().getColor(R.color.yellow_color));
                tvSoAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                tvBadAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                break;
            case R.id.rl_soAssess:
                Star = 3;
                page = 1;
                adapter.clear();
                getProductComment(Id,Star,page);
                tvAllAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvGoodAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvSoAssess.setBackground(getResources().getDrawable(R.drawable.yellow_round));
                tvBadAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvAllAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                tvGoodAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                tvSoAssess.setTextColor(getResources().getColor(R.color.yellow_color));
                tvBadAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                break;
            case R.id.rl_badAssess:
                Star = 1;
                page = 1;
                adapter.clear();
                getProductComment(Id, Star, page);
                tvAllAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvGoodAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvSoAssess.setBackground(getResources().getDrawable(R.drawable.black_round));
                tvBadAssess.setBackground(getResources().getDrawable(R.drawable.yellow_round));
                tvAllAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                tvGoodAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                tvSoAssess.setTextColor(getResources().getColor(R.color.toolbar_title_color));
                tvBadAssess.setTextColor(getResources().getColor(R.color.yellow_color));
                break;
        }
    }

    private void getProductComment(int Id,int Status,int page){
        // Captured so the callback can tell which filter this request was made for once Star may
        // have changed.
        final int requestStatus = Status;
        RequestAPI.getProductComment(this, Id, Status, page, 15, new NetCallback<ProductComment>() {
            @Override
            public void onSuccess(Response<ProductComment> produceInfo) {
                // A response for a filter other than the current one is dropped.
                if (requestStatus != Star) {
                    return;
                }
                ProductComment info = produceInfo.getData();

                // The page field is read when the answer arrives, not the page this request asked
                // for, so the counts are refreshed only while the list is on page 1.
                if (AssessActivity.this.page == 1){
                    tvAllAssess.setText("全部(" + info.getAll() + ")");
                    tvGoodAssess.setText("好评(" + info.getGood() + ")");
                    tvSoAssess.setText("中评(" + info.getCommonly() + ")");
                    tvBadAssess.setText("差评(" + info.getBad() + ")");
                }

                commentList = info.getCommentList();
                // Load-more reads this size on its next call to decide whether to request another
                // page.
                TOTAL_COUNTER = commentList.size();
                addItems(commentList);
                // The size of this page is handed to the list so it can end its refresh or loading
                // state.
                loadMoreAreaListview.refreshComplete(TOTAL_COUNTER);
            }
        });
    }

    /**
     * Appends the page to the adapter and adds its size to mCurrentCounter, a running total of
     * items added.
     */
    private void addItems(List<Comment> datas) {
        adapter.addAll(datas);
        mCurrentCounter += datas.size();
    }
}
