/*
 * Measures every child to exactly this layout's size and stacks the children one height apart. The
 * vertical scroll offset, 0 or one full height, shows either the first or the second child.
 * onInterceptTouchEvent claims a vertical drag only when the visible panel cannot scroll further
 * that way. onTouchEvent then follows the finger and, on release, decides whether to flip open and
 * animates there with the Scroller, which computeScroll steps frame by frame. The open flag is the
 * state that layout, interception and touch handling all read.
 */
package com.calridex.haoka.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-height panels stacked vertically, e.g. a product's summary (first child) over its
 * details page (second child). Dragging up past the end of the first panel slides the second one
 * in; dragging down at the top of the second slides back. A drag of a fifth of the height or more
 * switches panels, a shorter one springs back.
 */
public class SlideDetailsLayout extends ViewGroup {

    private final int touchSlop;
    private final Scroller scroller;
    /**
     * True while the second panel is showing, meaning the resting scroll offset is one full
     * height.
     */
    private boolean open;
    private float downY;
    private float downX;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i occupies rows i*height to (i+1)*height. Touch scrolling is clamped to [0,
            // height], so it never reaches a third child.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Skipped while an animation runs, so a relayout does not cut it short. Otherwise it keeps
        // the offset matching open after a size change.
        if (scroller.isFinished()) {
            scrollTo(0, open ? height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two panels there is nothing to slide to, so every event goes to the
        // children.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Moves within the touch slop, or more horizontal than vertical, are left to the
                // children.
                if (Math.abs(dy) < touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
                    break;
                }
                // A negative dy means the finger moves up. This layout takes over only once the
                // first panel and its descendants cannot scroll further down.
                if (!open && dy < 0 && !canScroll(getChildAt(0), 1)) {
                    return true;
                }
                // Mirror case: a finger moving down while the second panel is already scrolled to
                // its top.
                if (open && dy > 0 && !canScroll(getChildAt(1), -1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        int base = open ? height : 0;
        // This runs when no child consumed the down event. After an interception, the downY
        // recorded in onInterceptTouchEvent is used instead.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is base - dy, clamped to [0, height]. With height 1000 and the layout
                // closed, a 300 px upward drag gives dy -300 and offset 300.
                scrollTo(0, (int) Math.max(0, Math.min(height, base - dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag must exceed height/5 in integer pixels. With height 1000, a 250 px drag
                // flips the state and a 150 px drag springs back.
                if (Math.abs(getScrollY() - base) > height / 5) {
                    open = !open;
                }
                int target = open ? height : 0;
                // Animates over 300 ms from the current offset to the resting one; the invalidate
                // triggers the computeScroll calls that move it.
                scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), 300);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            // Requests another frame until the scroller reports it is finished.
            invalidate();
        }
    }

    /**
     * Whether view, or a visible view inside it, can still scroll in direction (1 down, -1 up).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // Recurses into every descendant, so a scrollable list nested anywhere in the panel also
        // holds off the takeover.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
