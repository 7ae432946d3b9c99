/*
 * Shows one page of the user's coupons for a single state, given by viewType, inside the coupon
 * tabs. The view and its bindings are built once and then kept. Loading goes through
 * CouponPresenter: pull-to-refresh asks for page 1, and load-more asks for the next page only if
 * the last page came back full. The presenter answers through setMyCouponList, which replaces or
 * appends rows according to the current page.
 */
package com.calridex.haoka.view.coupon;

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
import com.calridex.haoka.model.entity.CouponForMyJson;
import com.calridex.haoka.presenter.coupon.CouponPresenter;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 我的优惠券TagFragment
 */

public class CouponFragment extends BaseFragment<CouponPresenter> implements ICouponView {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;

    private LRecyclerViewAdapter adapter;
    private MyCouponAdapter myCouponAdapter;

    private int viewType = 0;
    /**
     * Cached so that a later onCreateView returns the same view without binding or loading again.
     */
    private View rootView;

    /**
     * The state index is passed through the arguments Bundle, so it is read again in initView
     * whenever the fragment is recreated.
     */
    public static CouponFragment newInstance(int viewType) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt(Constant.CouponViewType, viewType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coupon, null);
            //关联控件
            ButterKnife.bind(this, rootView);
            // initView must run before initData, because initData calls refresh() on the list that
            // initView sets up.
            initView();
            initData();
        }
        return rootView;
    }

    @Override
    public CouponPresenter initPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            viewType = getArguments().getInt(Constant.CouponViewType);
        }

        myCouponAdapter = new MyCouponAdapter(mContext, viewType);
        adapter = new LRecyclerViewAdapter(myCouponAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page to 1 makes setMyCouponList clear the old rows before adding
                // the new ones.
                page = 1;
                presenter.getMyCouponList(page, pagesize, viewType);
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // TOTAL_COUNTER holds the size of the last page returned. A full page means more
                // may follow: with a page size of 10, a last page of 10 asks for the next page,
                // while 7 marks the list as finished.
                if (TOTAL_COUNTER == pagesize) {
                    page = page + 1;
                    presenter.getMyCouponList(page, pagesize, viewType);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void setMyCouponList(List<CouponForMyJson> list) {
        if (list != null && list.size() > 0) {
            // Storing the page size here is what the load-more check compares against.
            TOTAL_COUNTER = list.size();
            recyclerView.refreshComplete(TOTAL_COUNTER);
            // Page 1 replaces the rows, and any later page is appended after them.
            if (page == 1) {
                myCouponAdapter.clear();
            }
            myCouponAdapter.addAll(list);
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty page 1 clears the list and shows the empty view; an empty later page leaves
            // earlier rows in place.
            TOTAL_COUNTER = 0;
            recyclerView.refreshComplete(0);
            if (page == 1) {
                myCouponAdapter.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
