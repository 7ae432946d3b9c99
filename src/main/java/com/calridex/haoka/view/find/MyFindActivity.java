/*
 * Lists the current user's discovery posts with pull-to-refresh and load-more, and deletes a post
 * when MyFindAdapter's callback asks for it. onCreate runs initView, initData and bindEvent in
 * that order. getMyFindList pages like the public feed: page 1 replaces the list, later pages
 * append, and TOTAL_COUNTER compared with pagesize tells load-more whether to continue. delFind
 * removes a row only after the server confirms. An AddFindSuccessEvent reloads from page 1 while
 * the activity is registered with EventBus, from bindEvent to onDestroy.
 */
package com.calridex.haoka.view.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.FindJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.AddFindSuccessEvent;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import butterknife.BindView;

/**
 * My discovery posts (shop /find/getFindListByUser), page by page; a post can be deleted
 * (/find/delFind) and the add button opens AddFindActivity.
 */
public class MyFindActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.iv_discovery_add)
    ImageView ivDiscoveryAdd;
    @BindView(R.id.empty)
    View emptyView;

    private LRecyclerViewAdapter adapter;
    private MyFindAdapter myFindAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyFindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview);
        setToolbarTitle(R.string.my_discovery);

        ivDiscoveryAdd.setVisibility(View.VISIBLE);
        ivDiscoveryAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFindActivity.launch(mContext);
            }
        });

        myFindAdapter = new MyFindAdapter(mContext, this);
        // The adapter reports which post to delete and at which row; the request and the removal
        // both happen in delFind.
        myFindAdapter.setCallback(new MyFindAdapter.Callback() {
            @Override
            public void onDelete(long id, int position) {
                delFind(id, position);
            }
        });
        adapter = new LRecyclerViewAdapter(myFindAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to the first page so the success handler replaces the list instead
                // of appending to it.
                page = 1;
                getMyFindList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // TOTAL_COUNTER holds the size of the last page received. For example, 10 of 10
                // requests the next page, while 4 of 10 shows the no-more footer.
                if (TOTAL_COUNTER == pagesize) {
                    page++;
                    getMyFindList();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData(int page) {
        // The page argument is not read; loading restarts at page 1 for both the first load and
        // the event-driven reload.
        this.page = 1;
        getMyFindList();
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    private void getMyFindList() {
        RequestAPI.getFindListByUser(mContext, page, pagesize, new NetCallback<List<FindJson>>() {
            @Override
            public void onSuccess(Response<List<FindJson>> response) {
                // Page 1 clears the list first, so a refresh or reload does not duplicate rows.
                if (page == 1) {
                    myFindAdapter.clear();
                }
                List<FindJson> list = response.getData();
                // A null data list counts as 0 items, which makes the next load-more mark the end.
                TOTAL_COUNTER = list == null ? 0 : list.size();
                if (list != null) {
                    myFindAdapter.addAll(list);
                }
                recyclerView.refreshComplete(TOTAL_COUNTER);
                emptyView.setVisibility(myFindAdapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // A failed later page is undone so that scrolling again retries that same page; a
                // failed first page leaves page at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(mContext, response.getStateMsg());
                recyclerView.refreshComplete(0);
            }
        });
    }

    /**
     * position is the row index captured when the delete was requested, and it is used only once
     * the server replies.
     */
    private void delFind(long id, final int position) {
        RequestAPI.delFind(mContext, id, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The row is removed only on success. The wrapper is then notified so the list
                // redraws, and the empty view appears once the last post is gone.
                myFindAdapter.remove(position);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(myFindAdapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // On failure the list is left as it was and only the server's message is shown.
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }

    /**
     * Delivered on the main thread so the list can be reloaded directly when a post is published.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFindSuccessEvent event) {
        initData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in bindEvent; otherwise EventBus would keep holding, and delivering
        // to, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
