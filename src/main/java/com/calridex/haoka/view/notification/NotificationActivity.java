/*
 * Shows notifications as a paged list with pull-to-refresh and load-more. The NotificationAdapter
 * holds the rows and is wrapped in an LRecyclerViewAdapter given to the view. A refresh resets
 * page to 1, while load-more asks for the next page only if the last page came back full. Each
 * page arrives through setMessageList, which clears the list on page 1, appends the items, records
 * the page size in TOTAL_COUNTER and shows or hides the empty view. page, pagesize and
 * TOTAL_COUNTER are inherited state shared by these steps.
 */
package com.calridex.haoka.view.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.NotificationJson;
import com.calridex.haoka.presenter.notification.NotificationPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class NotificationActivity extends BasePresenterActivity<NotificationPresenter> implements INotificationListView {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;

    private NotificationAdapter notificationAdapter;
    private LRecyclerViewAdapter adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview);
        setToolbarTitle(R.string.notification);
        notificationAdapter = new NotificationAdapter(mContext);
        // The list adapter holds the data and the wrapper is what the view uses, so setMessageList
        // notifies both after each change.
        adapter = new LRecyclerViewAdapter(notificationAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which makes setMessageList clear the old
                // rows before adding new ones.
                page = 1;
                presenter.getMessageList(page, pagesize);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // TOTAL_COUNTER holds the size of the last page received. A full page means more
                // may exist. For example, if pagesize were 10, a last page of 10 asks for the next
                // page, while a last page of 7 marks the list as having no more.
                if (TOTAL_COUNTER == pagesize) {
                    page = page + 1;
                    presenter.getMessageList(page, pagesize);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {
        // Loading goes through the refresh path above, so the first page comes from onRefresh, and
        // the page argument is not used.
        recyclerView.refresh();
    }

    @Override
    public NotificationPresenter initPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
    public void setMessageList(List<NotificationJson> trades) {
        // Page 1 means a fresh load, so the old items are removed before the new ones are
        // appended.
        if (page == 1) {
            notificationAdapter.clear();
            notificationAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
        if (trades != null && trades.size() > 0) {
            // This count is what the load-more listener compares against pagesize.
            TOTAL_COUNTER = trades.size();
            // Passing the count ends the pull or load indicator for this page.
            recyclerView.refreshComplete(TOTAL_COUNTER);
            notificationAdapter.addAll(trades);
            notificationAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else {
            // Reporting 0 ends the refresh or load-more state with nothing added, and ends paging.
            TOTAL_COUNTER = 0;
            recyclerView.refreshComplete(0);
            // Only an empty first page shows the empty view; an empty later page leaves the rows
            // already loaded in place.
            if (page == 1) emptyView.setVisibility(View.VISIBLE);
        }
    }
}
