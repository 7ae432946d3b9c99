/*
 * Shows every comment of one post in a pull-to-refresh list that loads further pages. The post id
 * comes in through the launch intent. Each request reads the inherited page and pagesize fields,
 * and the inherited TOTAL_COUNTER, which holds the size of the last page, decides whether
 * load-more asks for another page. Deleting a comment calls the server and, on success, drops that
 * row.
 */
package com.calridex.haoka.view.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.FindCommentJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 全部评论
 */
public class FindAllCommentActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;

    private LRecyclerViewAdapter adapter;
    private FindAllCommentAdapter findAllCommentAdapter;

    private long discoverId;

    /**
     * Starts the screen for one post. The id travels as a long extra under Constant.PASS_OBJECT.
     */
    public static void launch(Context context, long discoverId) {
        Intent intent = new Intent(context, FindAllCommentActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, discoverId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives id 0.
        discoverId = getIntent().getLongExtra(Constant.PASS_OBJECT, 0);

        // initView must run before initData, because initData calls refresh on the recyclerView
        // that initView sets up.
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview);
        setToolbarTitle(R.string.all_comment_high);

        findAllCommentAdapter = new FindAllCommentAdapter(mContext);
        findAllCommentAdapter.setCallback(new FindAllCommentAdapter.Callback() {
            @Override
            public void onDelete(final int position, long commentId) {
                RequestAPI.delFindComment(mContext, commentId, new NetCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Removes by the position captured when the row was bound, then redraws
                        // through the wrapping adapter, which owns the list's header and footer.
                        findAllCommentAdapter.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        adapter = new LRecyclerViewAdapter(findAllCommentAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, so the success handler clears the old
                // rows before adding.
                page = 1;
                findDiscoverCommentList();

            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only after a full page. For example, with pagesize 10
                // a last page of 10 moves on to page 2, while a last page of 7 sets no-more.
                if (TOTAL_COUNTER == pagesize) {
                    page = page + 1;
                    findDiscoverCommentList();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData(int page) {
        recyclerView.refresh();
    }

    @Override
    protected void bindEvent() {

    }

    //分页查询查询评论
    private void findDiscoverCommentList () {
        RequestAPI.findDiscoverCommentList(mContext, discoverId, page, pagesize, new NetCallback<List<FindCommentJson>>() {
            @Override
            public void onSuccess(Response<List<FindCommentJson>> response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    if (page == 1) {
                        findAllCommentAdapter.clear();
                    }
                    // Keeps the size of the last page for the load-more check.
                    TOTAL_COUNTER = response.getData().size();
                    findAllCommentAdapter.addAll(response.getData());
                    recyclerView.refreshComplete(response.getData().size());
                    emptyView.setVisibility(View.GONE);
                } else {
                    // An empty or missing result ends the refresh with zero items. On page 1 it
                    // clears the list and shows the empty view.
                    TOTAL_COUNTER = 0;
                    if (page == 1) {
                        findAllCommentAdapter.clear();
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    recyclerView.refreshComplete(0);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
                // Ends the refresh or load-more indicator even though no rows were added.
                recyclerView.refreshComplete(0);
            }
        });
    }
}
