/*
 * Shows the user's frequently ordered goods in a pull-to-refresh list. The fragment inflates its
 * layout once and keeps it when its view is recreated, wraps a CommodityAdapter in an
 * LRecyclerViewAdapter, and loads data through RequestAPI.getUsedOrderList whenever the list
 * refreshes. initView must run before initData, because initData's refresh() relies on the refresh
 * listener that initView installs. Each response replaces the adapter's contents and shows or
 * hides the empty view.
 */
package com.calridex.haoka.view.alwaysList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AlwaysListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class AlwaysListFragment extends BaseFragment {

    /**
     * Inflated once and reused, so when the view is recreated the adapter and list are kept rather
     * than built again.
     */
    private View rootView;
    @BindView(R.id.recycler_always) LRecyclerView recyclerAlways;
    @BindView(R.id.toolbar_back) RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.empty) View emptyView;
    Unbinder unbinder;

    private CommodityAdapter commodityAdapter;
    private LRecyclerViewAdapter adapter;

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.alwayslist_fragment, null);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        // Bound again on every call because onDestroyView unbinds and nulls the view fields;
        // rebinding points them back into the reused rootView and stores a fresh unbinder for the
        // next onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override protected void initView() {
        toolbarBack.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.tab_always_list);
        commodityAdapter = new CommodityAdapter(getActivityContext(), this);
        adapter = new LRecyclerViewAdapter(commodityAdapter);
        recyclerAlways.setAdapter(adapter);
        recyclerAlways.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerAlways.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh() {
                getUsedOrderList();
            }
        });
    }

    @Override protected void bindEvent() {

    }

    @Override protected void initData() {
        recyclerAlways.refresh();
    }

    /**
     * No presenter; requests go straight to RequestAPI.
     */
    @Override public BaseInPresenter initPresenter() {
        return null;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Replaces the whole list with the server's answer, with no paging, so refreshComplete always
     * gets the full item count of the response.
     */
    private void getUsedOrderList(){
        // Captured in locals so the callback still reaches these views after onDestroyView has set
        // the fields to null.
        final LRecyclerView recycler = recyclerAlways;
        final View empty = emptyView;
        RequestAPI.getUsedOrderList(mContext, new NetCallback<List<AlwaysListJson>>() {
            @Override public void onSuccess(Response<List<AlwaysListJson>> response) {
                // A null response, null data or an empty list all clear the old rows and show the
                // empty view.
                if (response == null || response.getData() == null || response.getData().size() <= 0){
                    commodityAdapter.clear();
                    recycler.refreshComplete(0);
                    empty.setVisibility(View.VISIBLE);
                } else {
                    commodityAdapter.clear();
                    commodityAdapter.addAll(response.getData());
                    recycler.refreshComplete(response.getData().size());
                    empty.setVisibility(View.GONE);
                }
            }

            // On failure the current rows and the empty view stay as they were; only the refresh
            // indicator is stopped.
            @Override public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
                recycler.refreshComplete(0);
            }
        });
    }
}
