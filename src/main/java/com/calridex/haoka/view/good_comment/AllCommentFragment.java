/*
 * Shows one page of the comment pager: a pull-to-refresh, load-more list of comments for one
 * product and one category. newInstance stores the category and product id in the arguments, and
 * initView reads them and wraps AllCommentAdapter in an LRecyclerViewAdapter. initView also
 * registers the refresh and load-more listeners, which both call sendPresenter. initData starts a
 * refresh, so page 1 is requested as soon as the view is first built. page, pagesize and
 * TOTAL_COUNTER are not declared here; TOTAL_COUNTER holds the size of the last successful page
 * and decides whether another page is requested.
 */
package com.calridex.haoka.view.good_comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ProductCommentJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class AllCommentFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;

    private LRecyclerViewAdapter adapter;
    private AllCommentAdapter allCommentAdapter;
    /**
     * The category sent to the server: 0 all, 1 good, 2 middle and 3 bad, as assigned by
     * AllCommentTabAdapter.
     */
    private int viewType;
    private long productId;
    /**
     * Cached root view. When the pager calls onCreateView again, the cached view is returned,
     * skipping re-inflation, rebinding and a new first request.
     */
    private View rootView;

    public static AllCommentFragment newInstance(int type, long productId) {
        AllCommentFragment fragment = new AllCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.AllCommenType, type);
        bundle.putLong("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler_view, null);
            ButterKnife.bind(this, rootView);
            initView();
            // initView must run first, because initData calls refresh on the list it sets up.
            initData();
        }
        return rootView;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Without arguments, both values stay 0: the all category and product id 0.
            viewType = getArguments().getInt(Constant.AllCommenType, 0);
            productId = getArguments().getLong("productId", 0);
        }
        allCommentAdapter = new AllCommentAdapter(mContext);
        adapter = new LRecyclerViewAdapter(allCommentAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and the success handler clears the list for
                // page 1 before adding items.
                page = 1;
                sendPresenter();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only a full last page suggests that more exist. With a page size of 10, a
                // 10-item reply allows page 2, while 7 items turn on the no-more footer.
                if (TOTAL_COUNTER == pagesize) {
                    page = page + 1;
                    sendPresenter();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Triggers the refresh listener above, which loads page 1.
        recyclerView.refresh();
    }

    private void sendPresenter() {
        // Requests the current page, pagesize items long, for this product and category; both
        // callbacks below read page and adjust it.
        RequestAPI.getCommentList(mContext, true, page, pagesize, productId, viewType,
                new NetCallback<List<ProductCommentJson>>() {
                    @Override
                    public void onSuccess(Response<List<ProductCommentJson>> response) {
                        // An empty or missing result ends paging, and on page 1 clears the list and
                        // shows the empty view.
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            // Records this page's size for the next load-more check.
                            TOTAL_COUNTER = response.getData().size();
                            recyclerView.refreshComplete(TOTAL_COUNTER);
                            if (page == 1) {
                                allCommentAdapter.clear();
                            }
                            allCommentAdapter.addAll(response.getData());
                            emptyView.setVisibility(View.GONE);
                        } else {
                            // As long as pagesize is not zero, a count of zero makes the next
                            // load-more attempt set no-more instead of sending a request.
                            TOTAL_COUNTER = 0;
                            recyclerView.refreshComplete(0);
                            if (page == 1) {
                                allCommentAdapter.clear();
                                // On later pages, an empty reply keeps the items already loaded
                                // and leaves the empty view as it was.
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        super.onFailed(response);
                        // Undoes the increment made by load-more, so the next attempt asks for the
                        // same page again. Page 1 is never decremented.
                        if (page > 1) {
                            page = page - 1;
                        }
                        recyclerView.refreshComplete(pagesize);
                        ToastUtil.showToast(mContext, response.getStateMsg());
                    }
                });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public BaseInPresenter initPresenter() {
        // There is no presenter; requests go through RequestAPI directly.
        return null;
    }
}
