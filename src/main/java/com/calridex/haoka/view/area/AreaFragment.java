/*
 * Shows one area's products in a load-more list and fetches them page by page from
 * RequestAPI.getProductByApaceIdList. onCreateView binds the views, reads the area id, sets up the
 * list and loads page 1. Each later page is fetched from the load-more callback. The size of the
 * latest page, kept in the inherited TOTAL_COUNTER, decides whether another page is requested.
 */
package com.calridex.haoka.view.area;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ProductByApace;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.area.AreaPresenter;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Products of one area (argument "ID", as AreaActivity's extra), page by page.
 */
public class AreaFragment extends BaseFragment<AreaPresenter> {

    @BindView(R.id.load_assessFragment_listview)
    LRecyclerView loadAssessFragmentListview;

    private Unbinder unbinder;
    private AreaAdapter adapter;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int areaId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assess_fragment, container, false);
        // Binding comes first because initView() uses the bound list.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            areaId = getArguments().getInt("ID");
        }
        initView();
        initData();
        return view;
    }

    @Override
    public AreaPresenter initPresenter() {
        return new AreaPresenter();
    }

    @Override
    protected void initView() {
        adapter = new AreaAdapter(mContext);
        loadAssessFragmentListview.setAdapter(new LRecyclerViewAdapter(adapter));
        loadAssessFragmentListview.setLayoutManager(new LinearLayoutManager(mContext));
        // Only load-more is enabled and pull-to-refresh is off, so page only grows during the
        // fragment's life.
        loadAssessFragmentListview.setPullRefreshEnabled(false);
        loadAssessFragmentListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page means more may follow. Example with pagesize 10: if 10 rows
                // came back, page 2 is fetched; if 7 came back, the footer switches to no more.
                if (TOTAL_COUNTER == pagesize) {
                    page++;
                    getProducts();
                } else {
                    loadAssessFragmentListview.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts from the first page before the first fetch.
        page = 1;
        getProducts();
    }

    @Override
    protected void bindEvent() {
    }

    private void getProducts() {
        RequestAPI.getProductByApaceIdList(mContext, areaId, page, pagesize, new NetCallback<List<ProductByApace>>() {
            @Override
            public void onSuccess(Response<List<ProductByApace>> response) {
                List<ProductByApace> list = response.getData();
                // A null page counts as 0 rows, so the next load-more ends paging.
                TOTAL_COUNTER = list == null ? 0 : list.size();
                if (list != null) {
                    // Pages are appended, so the adapter gathers every page fetched.
                    adapter.addAll(list);
                }
                loadAssessFragmentListview.refreshComplete(TOTAL_COUNTER);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
