/*
 * Shows one tab's paged list of group products for a merchant, asking GroupProductPresenter for
 * pages and getting them back through setGroupProductList. Arguments from newInstance set the view
 * type and mchId; the view type picks the ordering code sent with each request. Pull-to-refresh
 * restarts at page 1, load-more moves on while the previous page came back full, and each
 * PriceChangeEvent from the activity changes the sort value used by later requests. EventBus
 * registration happens once with the view and ends in onDestroy.
 */
package com.calridex.haoka.view.group_product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.model.event.PriceChangeEvent;
import com.calridex.haoka.presenter.group_product.GroupProductPresenter;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupProductFragment extends BaseFragment<GroupProductPresenter> implements IGroupProductView {
    /**
     * View types equal the tab positions; sendPresenter maps them to the third request argument as
     * 0 to 0, 1 to 2 and 2 to 1.
     */
    private static final int PRESENTER_COMPREHENSIVE = 0;
    private static final int PRESENTER_PRICE = 1;
    private static final int PRESENTER_COUNT = 2;
    @BindView(R.id.empty)
    View emptyView;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    private View rootView;
    private LRecyclerViewAdapter adapter;
    private GroupProductAdapter groupProductAdapter;

    private int viewType = PRESENTER_COMPREHENSIVE;
    private int sort = 1; // sort order sent to the presenter, switched by PriceChangeEvent

    private int mchId;

    public static GroupProductFragment newInstance(int viewType,int mchId) {
        GroupProductFragment fragment = new GroupProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.GroupProductViewType, viewType);
        bundle.putInt("mchId",mchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so when the pager rebuilds this fragment's view the same
        // instance is returned and binding, setup, the first refresh and EventBus registration run
        // only once per fragment.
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
    public GroupProductPresenter initPresenter() {
        return new GroupProductPresenter(this);
    }

    @Override
    protected void initView() {

        if (getArguments() != null) {
            viewType = getArguments().getInt(Constant.GroupProductViewType);
            mchId = getArguments().getInt("mchId",0);
        }

        groupProductAdapter = new GroupProductAdapter(mContext);
        adapter = new LRecyclerViewAdapter(groupProductAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, which setGroupProductList uses to
                // replace rather than append rows.
                page = 1;
                sendPresenter(viewType);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // TOTAL_COUNTER holds the size of the last page received, and only a full page
                // suggests more data: with pagesize 10, a page of 10 requests the next page, a
                // page of 7 marks the list as finished.
                if (TOTAL_COUNTER == pagesize) {
                    page++;
                    sendPresenter(viewType);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Fires the refresh listener above, so the first load takes the same page = 1 path as a
        // pull-to-refresh.
        recyclerView.refresh();
    }

    /**
     * A view type outside the three constants sends no request.
     */
    private void sendPresenter(int viewType) {
        switch (viewType) {
            case PRESENTER_COMPREHENSIVE:
                presenter.getGroupProductList(page, pagesize, 0, sort,mchId);
                break;
            case PRESENTER_PRICE:
                presenter.getGroupProductList(page, pagesize, 2, sort,mchId);
                break;
            case PRESENTER_COUNT:
                presenter.getGroupProductList(page, pagesize, 1, sort,mchId);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PriceChangeEvent priceChangeEvent) {
        // Every live tab fragment records the new sort value, 2 for up and 1 for down, but only
        // the view type 2 fragment reloads at once; the others use it on their next request.
        if (priceChangeEvent.isUp()) {
            sort = 2;
        } else {
            sort = 1;
        }
        if (viewType == PRESENTER_COUNT)
            recyclerView.refresh();
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in bindEvent so a destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setGroupProductList(List<GroupProductJson> groupProductList) {
        // A null or empty page sets TOTAL_COUNTER to 0; on page 1 it also clears the rows and
        // shows the empty view.
        if (groupProductList!=null && groupProductList.size()>0){
            TOTAL_COUNTER = groupProductList.size();
            recyclerView.refreshComplete(TOTAL_COUNTER);
            // On page 1 the old rows are cleared before adding, so a refresh replaces the list;
            // later pages append.
            if (page==1){
                groupProductAdapter.clear();
            }
            groupProductAdapter.addAll(groupProductList);
            emptyView.setVisibility(View.GONE);
        }else {
            TOTAL_COUNTER = 0;
            recyclerView.refreshComplete(0);
            if (page==1){
                groupProductAdapter.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
