// Stand-in for the unserved library LRecyclerView (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/** Coloured gaps right of and below each item of the wrapped adapter (not headers or footer). */
class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int right;
    private final int bottom;
    private final Paint paint = new Paint();

    SpacingDecoration(int right, int bottom, int color) {
        this.right = right;
        this.bottom = bottom;
        paint.setColor(color);
    }

    private boolean isItem(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION
                && (!(adapter instanceof LRecyclerViewAdapter) || ((LRecyclerViewAdapter) adapter).isItem(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isItem(view, parent)) {
            outRect.set(0, 0, right, bottom);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isItem(child, parent)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + right, child.getBottom() + bottom, paint);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + bottom, paint);
            }
        }
    }
}
