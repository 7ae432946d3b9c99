/*
 * Shows one of two paged lists for the current user, chosen by the view type in the launching
 * intent: 0 loads evaluations into MyEvaluateNewAdapter, and 1 loads comments into
 * MyCommentAdapter, each wrapped in an LRecyclerViewAdapter. Pull-to-refresh resets page to 1 and
 * load-more advances it, and both go through getData, which picks the request by viewType. The
 * request callbacks share page and TOTAL_COUNTER with those listeners: a full page allows another
 * load, a shorter one ends loading, and a failed later page steps page back. In comment mode a row
 * can be deleted after a confirmation dialog, and it is removed locally once the server call
 * succeeds.
 */
package com.calridex.haoka.view.my_evaluate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.EvaluateListJson;
import com.calridex.haoka.model.entity.FindCommentJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hss01248.dialog.StyledDialog;

import java.util.List;

/**
 * 我的评价
 */
public class MyEvaluateNewActivity extends BaseActivity {

    /**
     * Filled by the generated MyEvaluateNewActivity_ViewBinding from R.id.recyclerView.
     */
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;


    /**
     * The adapter set on the recycler view; it wraps whichever of the two list adapters initView
     * created for viewType.
     */
    private LRecyclerViewAdapter adapter;
    /**
     * Created only when viewType is 0 and stays null in comment mode, so the evaluation callbacks
     * can only run in that mode.
     */
    private MyEvaluateNewAdapter myEvaluateNewAdapter;
    /**
     * Created only when viewType is 1; the comment callbacks and deleteComment both read it.
     */
    private MyCommentAdapter myCommentAdapter;
    /**
     * Read once from the intent in initView: 0 selects evaluations and 1 selects comments. Any
     * other value leaves adapter and both list adapters null.
     */
    private int viewType;
    /**
     * Shown only when page 1 comes back empty or null, and hidden again whenever a page returns
     * rows.
     */
    @BindView(R.id.empty)
    View emptyView;


    /**
     * Pass 0 for evaluations or 1 for comments; initView reads the value back under
     * Constant.VIEWTYPE and falls back to 0 if it is absent.
     */
    public static void launch(Context context, int viewType) {
        Intent intent = new Intent(context, MyEvaluateNewActivity.class);
        intent.putExtra(Constant.VIEWTYPE, viewType);     //0代表 我的评价，1 我的评论
        context.startActivity(intent);
    }

    /**
     * Lets onResume skip the load that onCreate has just started, so the first time the screen
     * appears it loads only once.
     */
    private boolean isFirstIn = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Loads the first page once the views and listeners exist.
        initData(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstIn) {
            isFirstIn = false;
            return;
        }
        // Every later return to the screen reloads the list through the same refresh path.
        initData(page);
    }

    @Override
    protected void initView() {
        // Must come first, because the bound recyclerView and emptyView live in this layout.
        setContentView(R.layout.activity_recyclerview);
        viewType = getIntent().getIntExtra(Constant.VIEWTYPE, 0);
        if (viewType == 0) {
            setToolbarTitle(R.string.my_evaluate);
            myEvaluateNewAdapter = new MyEvaluateNewAdapter(mContext);
            adapter = new LRecyclerViewAdapter(myEvaluateNewAdapter);
        }
        if (viewType == 1) {
            setToolbarTitle(R.string.my_comment);
            myCommentAdapter = new MyCommentAdapter(mContext);
            adapter = new LRecyclerViewAdapter(myCommentAdapter);
            myCommentAdapter.setCallback(new MyCommentAdapter.Callback() {
                @Override
                public void onDelete(int position, long findCommentId) {
                    showDelDialog(position, findCommentId);
                }
            });
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so the success callback clears the adapter
                // before it adds rows.
                page = 1;
                getData();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only a page exactly pagesize long allows another load. For example, with a
                // pagesize of 10, a reply of 10 rows loads page 2, while 7 rows or an empty reply
                // (TOTAL_COUNTER 0) marks the end of the list.
                if (TOTAL_COUNTER == pagesize) {
                    page++;
                    getData();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    /**
     * Sends the current page to the request that matches viewType. The callbacks read the
     * activity's page field, not the argument, when they decide whether to clear.
     */
    private void getData() {
        if (viewType == 0) {
            getEvaluateList(page, pagesize);
        }
        if (viewType == 1) {
            findCommentListByUser(page, pagesize);
        }

    }

    /**
     * The page argument is ignored; refresh() on the list starts the load through the refresh
     * listener set in initView.
     */
    @Override
    protected void initData(int page) {
        recyclerView.refresh();
    }

    @Override
    protected void bindEvent() {

    }


    /**
     * 获取我的评价
     *
     * @param page
     * @param pageSize
     */
    private void getEvaluateList(int page, int pageSize) {
        // The callback reads MyEvaluateNewActivity.this.page rather than the parameter, so it acts
        // on the page the activity holds when the reply arrives.
        RequestAPI.userCommentList(mContext, page, pageSize, new NetCallback<List<EvaluateListJson>>() {
            @Override
            public void onSuccess(Response<List<EvaluateListJson>> response) {
                // TOTAL_COUNTER keeps the size of the latest page (0 for an empty one), and the load-more
                // check compares it with pagesize. Page 1 clears the adapter first, so a refresh
                // replaces the rows instead of appending to them.
                if (response.getData() != null && response.getData().size() > 0) {
                    TOTAL_COUNTER = response.getData().size();
                    recyclerView.refreshComplete(TOTAL_COUNTER);
                    if (MyEvaluateNewActivity.this.page == 1) {
                        myEvaluateNewAdapter.clear();
                    }
                    myEvaluateNewAdapter.addAll(response.getData());

                    emptyView.setVisibility(View.GONE);
                } else {
                    TOTAL_COUNTER = 0;
                    recyclerView.refreshComplete(0);
                    if (MyEvaluateNewActivity.this.page == 1) {
                        myEvaluateNewAdapter.clear();
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // page 1 is never lowered.
                if (MyEvaluateNewActivity.this.page > 1) {
                    MyEvaluateNewActivity.this.page--;
                }
                // Ends the refresh or load-more spinner on failure as well, with no new rows.
                recyclerView.refreshComplete(0);
            }
        });
    }

    /**
     * 获取我的评论
     *
     * @param page
     * @param pageSize
     */
    private void findCommentListByUser(int page, int pageSize) {
        // Mirrors getEvaluateList but fills myCommentAdapter, which exists only when viewType is
        // 1.
        RequestAPI.findCommentListByUser(mContext, page, pageSize, new NetCallback<List<FindCommentJson>>() {
            @Override
            public void onSuccess(Response<List<FindCommentJson>> response) {
                // Same paging rules as the evaluation list: page 1 replaces the rows, later pages
                // append, and an empty or null reply on page 1 shows the empty view.
                if (response.getData() != null && response.getData().size() > 0) {
                    TOTAL_COUNTER = response.getData().size();
                    recyclerView.refreshComplete(TOTAL_COUNTER);
                    if (MyEvaluateNewActivity.this.page == 1) {
                        myCommentAdapter.clear();
                    }
                    myCommentAdapter.addAll(response.getData());

                    emptyView.setVisibility(View.GONE);
                } else {
                    TOTAL_COUNTER = 0;
                    recyclerView.refreshComplete(0);
                    if (MyEvaluateNewActivity.this.page == 1) {
                        myCommentAdapter.clear();
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
                // As with evaluations, a failed later page is stepped back so that load-more
                // retries it.
                if (MyEvaluateNewActivity.this.page > 1) {
                    MyEvaluateNewActivity.this.page--;
                }
                recyclerView.refreshComplete(0);
            }
        });
    }

    /**
     * Builds a confirmation dialog from the not_pay_dialog layout. Only the confirm button goes on
     * to deleteComment, carrying the row position and comment id captured here.
     */
    private void showDelDialog(final int position, final long findCommentId) {
        ViewGroup customView = (ViewGroup) View.inflate(mContext, R.layout.not_pay_dialog, null);
        // The dialog is shown before its buttons are wired up; both listeners capture this Dialog
        // so that either one can dismiss it.
        final Dialog show = StyledDialog.buildCustom(customView, Gravity.CENTER).show();
        TextView titleTv = (TextView) customView.findViewById(R.id.tv_title);
        titleTv.setText("您确定要删除该评论吗？");
        TextView cancelText = (TextView) customView.findViewById(R.id.tv_cancle);
        TextView sureText = (TextView) customView.findViewById(R.id.tv_sure);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then starts the request, which shows its own loading
                // indicator.
                show.dismiss();
                deleteComment(position, findCommentId);
            }
        });
    }

    /**
     * 删除评论
     *
     * @param position
     * @param findCommentId
     */
    private void deleteComment(final int position, long findCommentId) {
        // Matched by hideLoading in onAfter.
        showLoading();
        RequestAPI.delFindComment(mContext, findCommentId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The row is looked up by the position captured when the delete was requested; the
                // id sent to the server came from that same row.
                final FindCommentJson findCommentJson = myCommentAdapter.getDataList().get(position);
                myCommentAdapter.getDataList().remove(findCommentJson);
                // notifyItemRemoved animates the removal, and the range change after it rebinds
                // the rows that moved up. For example, removing position 2 of 5 leaves 4 rows and
                // rebinds positions 2 and 3.
                myCommentAdapter.notifyItemRemoved(position);
                myCommentAdapter.notifyItemRangeChanged(position, myCommentAdapter.getDataList().size() - position);
                ToastUtil.showToast(mContext, "删除成功");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                // Hides the loading indicator that deleteComment showed at the start.
                hideLoading();
            }
        });
    }


}
