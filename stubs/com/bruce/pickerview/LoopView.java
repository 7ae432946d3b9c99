// Stand-in for the unserved library pickerview (com.bruce.pickerview): only the members this app calls.
package com.bruce.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: five rows, the middle one selected. Dragging moves the wheel row by row (wrapping
 * around when looping); on release the listener gets the selected index.
 */
public class LoopView extends View {

    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> dataList = new ArrayList<>();
    private boolean canLoop = true;
    private int selected;
    private float offset;
    private float lastY;
    private int selectedAtDown;
    private LoopScrollListener loopListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList == null ? new ArrayList<String>() : dataList;
        selected = Math.max(0, Math.min(selected, this.dataList.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int position) {
        selected = position;
        invalidate();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        invalidate();
    }

    /** size in sp. */
    public void setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setLoopListener(LoopScrollListener loopListener) {
        this.loopListener = loopListener;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    /** Index of the row this many steps from the selected one, or -1 past either end without looping. */
    private int indexAt(int steps) {
        int size = dataList.size();
        if (size == 0) {
            return -1;
        }
        int index = selected + steps;
        if (canLoop) {
            return ((index % size) + size) % size;
        }
        return index >= 0 && index < size ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        float row = rowHeight();
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - row / 2, getWidth(), center - row / 2, paint);
        canvas.drawLine(0, center + row / 2, getWidth(), center + row / 2, paint);
        for (int steps = -VISIBLE_ROWS / 2 - 1; steps <= VISIBLE_ROWS / 2 + 1; steps++) {
            int index = indexAt(steps);
            if (index < 0) {
                continue;
            }
            float y = center + steps * row + offset;
            paint.setColor(steps == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                selectedAtDown = selected;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset >= row / 2 && indexAt(-1) >= 0) {
                    selected = indexAt(-1);
                    offset -= row;
                }
                while (offset <= -row / 2 && indexAt(1) >= 0) {
                    selected = indexAt(1);
                    offset += row;
                }
                if ((offset > 0 && indexAt(-1) < 0) || (offset < 0 && indexAt(1) < 0)) {
                    offset = 0;
                }
                invalidate();
                break;
            // On release this stub drops the partial drag and snaps at once to the selected row;
            // the library's LoopView keeps scrolling after a fling and settles with an animation,
            // which the stub never does.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (loopListener != null && selected != selectedAtDown) {
                    loopListener.onItemSelect(selected);
                }
                break;
        }
        return true;
    }
}
