// Stand-in for the unserved library LRecyclerView (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * RecyclerView for an LRecyclerViewAdapter with refresh and load-more. refresh() or a pull down
 * from the top (while pull refresh is enabled) shows the refresh row and calls the refresh listener.
 * Scrolling to the end of the list calls the load-more listener, unless load-more is off, no more
 * is set, or a refresh or load is running. refreshComplete ends either. With an empty view set, an
 * empty wrapped adapter shows that view in place of the list.
 */
public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        /** x, y: distance scrolled from the top so far. */
        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private final TextView refreshHeader;
    private final TextView footer;
    private LRecyclerViewAdapter wrapAdapter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;
    private View emptyView;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean refreshing;
    private boolean loadingMore;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "已经全部加载完毕";
    private int scrolledX;
    private int scrolledY;
    private float downY;
    private boolean downAtTop;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = stateRow(context);
        footer = stateRow(context);
    }

    private static TextView stateRow(Context context) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return row;
    }

    /** Shows the text in the row, or collapses the row for null (to 1px, so it still counts as on screen). */
    private static void showState(TextView row, String text) {
        int padding = (int) (12 * row.getResources().getDisplayMetrics().density);
        row.setText(text);
        row.setPadding(0, text == null ? 0 : padding, 0, text == null ? 0 : padding);
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.height = text == null ? 1 : ViewGroup.LayoutParams.WRAP_CONTENT;
        row.setLayoutParams(params);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        wrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapAdapter != null) {
            wrapAdapter.attach(refreshHeader, footer, loadMoreEnabled);
            wrapAdapter.registerAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        fullWidthRows();
        checkEmpty();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        fullWidthRows();
    }

    /** In a grid, the refresh row, headers and footer take a whole line. */
    private void fullWidthRows() {
        if (wrapAdapter != null && getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            final LRecyclerViewAdapter adapter = wrapAdapter;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.isItem(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.setFooterShown(enabled);
        }
    }

    /** Starts a refresh: shows the refresh row, allows loading more again and calls the refresh listener. */
    public void refresh() {
        refreshing = true;
        loadingMore = false;
        noMore = false;
        showState(refreshHeader, "正在刷新...");
        showState(footer, null);
        scrollToPosition(0);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Ends the running refresh or load. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        showState(refreshHeader, null);
        showState(footer, noMore ? noMoreHint : null);
    }

    /** true: all is loaded, so load-more is not called and the footer says so. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        showState(footer, noMore ? noMoreHint : null);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView != null && wrapAdapter != null) {
            boolean empty = wrapAdapter.getInnerAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    /** Footer texts: while loading, when all is loaded, after a failed load (not shown here). */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
    }

    /** Accepted; the footer keeps its plain look. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
    }

    /** Accepted; the rows show text instead of a progress animation. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Accepted; the rows show text instead of a progress animation. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            downAtTop = !canScrollVertically(-1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && !refreshing
                && downAtTop && !canScrollVertically(-1)
                && ev.getRawY() - downY > 80 * getResources().getDisplayMetrics().density) {
            refresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledX = Math.max(0, scrolledX + dx);
        scrolledY = canScrollVertically(-1) ? Math.max(0, scrolledY + dy) : 0;
        if (scrollListener != null) {
            if (dy > 0) {
                scrollListener.onScrollDown();
            } else if (dy < 0) {
                scrollListener.onScrollUp();
            }
            scrollListener.onScrolled(scrolledX, scrolledY);
        }
        if (dy > 0) {
            loadMoreAtEnd();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
        if (state == SCROLL_STATE_IDLE) {
            loadMoreAtEnd();
        }
    }

    /** Whether the last item (or the footer after it) is on screen. */
    private boolean atEnd() {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= wrapAdapter.getItemCount() - 2;
        }
        return !canScrollVertically(1);
    }

    /** Calls the load-more listener when the list is at its end and may load more. */
    private void loadMoreAtEnd() {
        if (loadMoreEnabled && !noMore && !refreshing && !loadingMore && loadMoreListener != null
                && wrapAdapter != null && wrapAdapter.getInnerAdapter().getItemCount() > 0 && atEnd()) {
            loadingMore = true;
            showState(footer, loadingHint);
            loadMoreListener.onLoadMore();
        }
    }
}
