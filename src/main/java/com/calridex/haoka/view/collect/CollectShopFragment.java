/*
 * Shows the user's collected stores in a pull-to-refresh list and removes one after the user
 * confirms. Unlike the product tab it uses no presenter: a refresh calls RequestAPI directly
 * through getStoreCollection, and the reply fills the adapter through setStoreList. A star tap
 * goes through the adapter callback to showCancelDialog, and confirming calls collect, which shows
 * a loading state, sends the request and removes the row only on success. The root view is cached,
 * so setup and the first refresh happen once per fragment instance.
 */
package com.calridex.haoka.view.collect;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.StoreJson;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.store.StoreDetailActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hss01248.dialog.StyledDialog;

import java.util.List;

public class CollectShopFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;
    private View rootView;

    private LRecyclerViewAdapter adapter;
    private CollectShopAdapter collectAdapter;

    public static CollectShopFragment newInstance() {
        return new CollectShopFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView keeps the bound views and listeners when the ViewPager asks for the
        // view again, and stops initData from refreshing a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler_view, null);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            bindEvent();
        }
        return rootView;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public BaseInPresenter initPresenter() {
        // Returns null because both requests here go through RequestAPI directly.
        return null;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        collectAdapter = new CollectShopAdapter(mContext);
        adapter = new LRecyclerViewAdapter(collectAdapter);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStoreCollection();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StoreDetailActivity.launch(mContext, collectAdapter.getDataList().get(position).getMchId());
            }
        });
        collectAdapter.setCallback(new CollectShopAdapter.Callback(){
            @Override
            public void OnCancelCollect(int id,int position) {
                showCancelDialog(id,position);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh listener, the same path as a pull.
        recyclerView.refresh();
    }

    private void setStoreList(List<StoreJson> list) {
        // The adapter is cleared first in both branches, so each reply replaces the list;
        // refreshComplete gets the new row count, 0 for a null or empty list, to end the refresh.
        collectAdapter.clear();
        if (list != null && list.size() > 0) {
            collectAdapter.addAll(list);
            recyclerView.refreshComplete(list.size());
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.refreshComplete(0);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position is the row index bound into the click handler; notifyItemRangeChanged rebinds the
     * rows after it so their handlers pick up the shifted indices. Example: with 3 rows, removing
     * position 0 leaves 2 and rebinds both from index 0.
     */
    public void collect(int mchId,final int position) {
        showLoading();
        RequestAPI.addMerchantCollection(mContext, mchId, new NetCallback<String>() {
             @Override
            public void onSuccess(Response<String> response) {
                 StoreJson item = collectAdapter.getDataList().get(position);
                 collectAdapter.getDataList().remove(item);
                 collectAdapter.notifyItemRemoved(position);
                 collectAdapter.notifyItemRangeChanged(position,collectAdapter.getDataList().size() - position);
                 if(collectAdapter.getDataList().size()==0){
                     emptyView.setVisibility(View.VISIBLE);
                 }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // On failure the row stays and the server's state message is shown.
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onAfter(int code) {
                // hideLoading sits in onAfter rather than in onSuccess or onFailed, pairing with
                // the showLoading at the start of collect.
                super.onAfter(code);
                hideLoading();
            }
        });
    }

    private void getStoreCollection() {
        RequestAPI.getMerchantCollection(mContext, new NetCallback<List<StoreJson>>() {
            @Override
            public void onSuccess(Response<List<StoreJson>> response) {
                // A null response is ignored and the list stays unchanged; a response with null
                // data still ends the refresh through the empty branch of setStoreList.
                if (response != null) {
                    setStoreList(response.getData());
                }
            }
        });
    }

    private void showCancelDialog(final int mchId, final int position) {
        ViewGroup view= (ViewGroup) View.inflate(mContext, R.layout.not_pay_dialog,null);

        final Dialog dialog= StyledDialog.buildCustom(view, Gravity.CENTER)
                .show();
        TextView title=view.findViewById(R.id.tv_title);
        title.setText("您确定要取消收藏吗？");
        TextView cancel=view.findViewById(R.id.tv_cancle);
        TextView ok=view.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                collect(mchId,position);
            }
        });
    }
}
