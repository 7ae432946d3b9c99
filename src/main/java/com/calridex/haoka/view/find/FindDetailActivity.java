/*
 * Loads one discovery post by id and shows it as a single-row list using the feed's adapters. The
 * view type from the intent chooses the adapter: posts of mine get MyFindAdapter, whose delete
 * callback calls delFind(), and other types get FindAdapter. The list has neither refresh nor
 * load-more, and the empty view covers both a null result and a failed request.
 */
package com.calridex.haoka.view.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.FindJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One discovery post with all its comments (shop /find/getFind, isAll=1), shown as the feed
 * shows it; a post of mine (Constant.VIEW_TYPE_MY_FIND) can be deleted here.
 */
public class FindDetailActivity extends BaseActivity {

    /**
     * Intent key for the view type. The post id travels under Constant.PASS_OBJECT.
     */
    private static final String EXTRA_VIEW_TYPE = "viewType";

    private LRecyclerView recyclerView;
    private View emptyView;
    private ListBaseAdapter<FindJson> findAdapter;
    /**
     * 0 when the extra is missing, and it is still sent to the server.
     */
    private long discoverId;
    private int viewType;

    public static void launch(Context context, long discoverId, int viewType, int position) {
        Intent intent = new Intent(context, FindDetailActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, discoverId);
        intent.putExtra(EXTRA_VIEW_TYPE, viewType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discoverId = getIntent().getLongExtra(Constant.PASS_OBJECT, 0);
        // Falls back to the plain feed type, so a missing extra never offers deletion.
        viewType = getIntent().getIntExtra(EXTRA_VIEW_TYPE, Constant.VIEW_TYPE_FIND);
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview);
        setToolbarTitle("详情");
        recyclerView = (LRecyclerView) findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty);
        // The adapter is fixed here, before any data arrives, which is why onCreate reads viewType
        // before calling initView().
        if (viewType == Constant.VIEW_TYPE_MY_FIND) {
            MyFindAdapter myFindAdapter = new MyFindAdapter(mContext, this);
            myFindAdapter.setCallback(new MyFindAdapter.Callback() {
                @Override
                public void onDelete(long id, int position) {
                    // The position is ignored. Deleting closes the screen instead of removing the
                    // row.
                    delFind(id);
                }
            });
            findAdapter = myFindAdapter;
        } else {
            findAdapter = new FindAdapter(mContext, this);
        }
        recyclerView.setAdapter(new LRecyclerViewAdapter(findAdapter));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initData(int page) {
        RequestAPI.getFind(mContext, discoverId, 1, new NetCallback<FindJson>() {
            @Override
            public void onSuccess(Response<FindJson> response) {
                // A fresh list each time, so setDataList replaces the rows. A null post gives an
                // empty list and shows the empty view.
                List<FindJson> list = new ArrayList<>();
                if (response.getData() != null) {
                    list.add(response.getData());
                }
                findAdapter.setDataList(list);
                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
                // A failed load shows the empty view and leaves the list as it was.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void bindEvent() {
    }

    private void delFind(long id) {
        RequestAPI.delFind(mContext, id, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Success closes the detail screen, and no event or result is sent back.
                finish();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // On failure the screen stays open with the post still shown.
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }
}
