/*
 * Shows the user's refund orders in a pull-to-refresh list and reloads them each time the screen
 * comes back into view. onCreate builds the list in initView, then initData starts a refresh. That
 * refresh fires the listener set in initView, which calls sendPresenter, and its callback replaces
 * the adapter's rows and toggles the empty view. The isFirstIn flag keeps the first onResume from
 * starting a second load right after onCreate's own.
 */
package com.calridex.haoka.view.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderDetailNewJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class RefundListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;

    private LRecyclerViewAdapter adapter;
    private RefundListAdapter refundListAdapter;

    /**
     * True only until the first onResume. That resume follows onCreate's refresh directly and is
     * skipped; every later resume reloads the list.
     */
    private boolean isFirstIn = true;

    /**
     * Needs no extras: the list is fetched by the activity itself.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RefundListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The page argument is ignored by initData here; the call only starts the first refresh.
        initData(page);
        bindEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            // A refresh on every return keeps the list current after, for example, coming back
            // from a refund's detail screen.
            recyclerView.refresh();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview);
        setToolbarTitle(R.string.refund_main);
        refundListAdapter = new RefundListAdapter(mContext);
        // The inner adapter holds the rows and the wrapper is what LRecyclerView takes. Data
        // changes go through refundListAdapter.
        adapter = new LRecyclerViewAdapter(refundListAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each refresh, whether pulled by the user or started in code, ends up in sendPresenter.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendPresenter();
            }
        });
    }

    @Override
    protected void initData(int page) {
        // Loads through the refresh listener rather than calling sendPresenter directly, so the
        // list's refresh indicator is shown.
        recyclerView.refresh();
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Fetches the whole refund list in one request with no paging. Clearing before addAll makes
     * each refresh replace the rows instead of appending duplicates.
     */
    private void sendPresenter() {
        RequestAPI.refundList(mContext, new NetCallback<List<OrderDetailNewJson>>() {
            @Override
            public void onSuccess(Response<List<OrderDetailNewJson>> response) {
                // A null response, null data or an empty list shows the empty view.
                if (response != null && response.getData() != null) {
                    refundListAdapter.clear();
                    refundListAdapter.addAll(response.getData());
                    // Passing the row count ends the refresh state. On the failure branch 0 is
                    // passed so the indicator still stops.
                    recyclerView.refreshComplete(response.getData().size());
                    emptyView.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    recyclerView.refreshComplete(0);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
