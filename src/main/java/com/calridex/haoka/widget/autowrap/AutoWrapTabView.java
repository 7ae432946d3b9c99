/*
 * Keeps its children in step with a BaseAdapter through a registered DataSetObserver and rebuilds
 * them on every change or invalidation. Measuring and layout walk the visible children with the
 * same wrapping rule. Each child goes after the previous one with spacing between them, and a new
 * row starts when the child would pass the available width, unless it is first in its row.
 * onMeasure sizes the view to the widest row and the total height, and onLayout repeats the walk
 * to place the children.
 */
package com.calridex.haoka.widget.autowrap;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays its children out in rows, left to right, starting a new row when the next one does not fit
 * (e.g. the values of one SKU attribute). The children come from an adapter and are rebuilt when
 * it reports a change.
 */
public class AutoWrapTabView extends ViewGroup {

    /**
     * 8 dp gap used both between items in a row and between rows.
     */
    private final int spacing;
    private BaseAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public AutoWrapTabView(Context context) {
        this(context, null);
    }

    public AutoWrapTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregisters from the previous adapter so its changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Clearing first means populate gets no old views from a different adapter to reuse.
        removeAllViews();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    /**
     * Asks the adapter for every item again, handing back the view it made last time.
     */
    private void populate() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The current child at position i is offered as the view to reuse. If the adapter
            // returns a different view, it replaces the old one at the same index.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(i, old, this);
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i, generateDefaultLayoutParams());
            }
        }
        // Drops leftover children when the item count has shrunk.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content in both directions.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unbounded width means everything fits on a single row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps an item wider than the row on a row of its own instead of
            // leaving an empty row before it. With maxWidth 300, spacing 8 and items 120, 120 and
            // 100, the third item starts at x 256, and 356 > 300 wraps it.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // Subtracting the trailing gap means the widest row in the example above is 248.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps the result within an EXACTLY or AT_MOST limit from the parent.
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // Same rule as onMeasure, but counted from the left padding against the final width.
            // The two must stay in step, or the rows placed here will not match the measured
            // height.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
