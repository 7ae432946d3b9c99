/*
 * Shows the user's collected products in a pull-to-refresh list and lets them remove one after
 * confirming. A refresh asks the CollectPresenter for the list, which comes back through
 * setCollectList and either replaces the adapter contents or shows the empty view. A star tap in a
 * row reaches showCancelDialog through the adapter callback; confirming calls collect, and only a
 * successful network reply removes the row locally. The first-created root view is cached, so this
 * setup runs once per fragment instance.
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
import com.calridex.haoka.model.entity.CollectionListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.collect.CollectPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hss01248.dialog.StyledDialog;

import java.util.List;

public class CollectProductFragment extends BaseFragment<CollectPresenter> implements ICollectView {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;

    private LRecyclerViewAdapter adapter;
    private View rootView;
    private CollectProductAdapter collectAdapter;
    private List<CollectionListJson> data;

    public static CollectProductFragment newInstance() {
        return new CollectProductFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The ViewPager can destroy and ask again for this fragment's view; reusing rootView keeps
        // the bound views, adapters and listeners and avoids a second initial refresh.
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
    protected void initView() {
        collectAdapter = new CollectProductAdapter(mContext);
        // The row adapter is wrapped in LRecyclerViewAdapter, which the LRecyclerView takes and
        // which supplies item click handling; row data is still read from collectAdapter.
        adapter = new LRecyclerViewAdapter(collectAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The presenter call takes no page argument, so load-more is turned off and
        // pull-to-refresh is the only way to fetch.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCollectList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsDetailActivity.launch(mContext,collectAdapter.getDataList().get(position).getProductId());
            }
        });

        CollectProductAdapter.Callback callback=new CollectProductAdapter.Callback(){
            @Override
            public void OnCancelCollect(long productId,int collectionType,int position) {
                showCancelDialog(productId,collectionType,position);
            }
        };
        collectAdapter.setCallback(callback);
    }

    @Override
    protected void initData() {
        // Triggers the refresh listener from code, so the first load takes the same path as a
        // user's pull.
        recyclerView.refresh();
    }

    @Override
    public CollectPresenter initPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public void setCollectList(List<CollectionListJson> data) {
        // Clearing before addAll makes each reply replace the list rather than append to it;
        // refreshComplete gets the new row count to end the refresh, 0 for a null or empty reply.
        if (data != null && data.size() > 0) {
            this.data=data;
            collectAdapter.clear();
            collectAdapter.addAll(data);
            recyclerView.refreshComplete(data.size());
            emptyView.setVisibility(View.GONE);
        } else {
            collectAdapter.clear();
            recyclerView.refreshComplete(0);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCollect() {

    }

    /**
     * position is the row index captured when the row was bound; notifyItemRangeChanged below
     * rebinds the rows after it so their click handlers capture their new, shifted indices.
     * Example: with 5 rows, removing position 1 leaves 4 and rebinds the 3 rows from index 1.
     */
    public void collect(long productId, int collectionType, final int position) {
        RequestAPI.addCollection(mContext, productId, collectionType, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                CollectionListJson item=collectAdapter.getDataList().get(position);
                collectAdapter.getDataList().remove(item);
                collectAdapter.notifyItemRemoved(position);
                collectAdapter.notifyItemRangeChanged(position, collectAdapter.getDataList().size() - position);
                if(collectAdapter.getDataList().size()==0){
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // On failure the list is left as it is and the server's state message is shown.
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }

    /**
     * Both dialog buttons dismiss it; only the confirm button sends the request, with the
     * arguments captured from the tapped row.
     */
    private void showCancelDialog(final long productId, final int collectionType, final int position) {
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
                collect(productId,collectionType,position);
            }
        });
    }
}
