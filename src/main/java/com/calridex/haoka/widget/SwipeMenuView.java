/*
 * Treats the first child as the content and the remaining visible children as menu buttons
 * measured at the content's height. Their widths are summed into menuWidth, and the buttons are
 * placed just past the right edge for left swipe or just before the left edge otherwise. Opening
 * and closing happen only through the horizontal scroll offset: 0 is closed, and menuWidth or
 * -menuWidth is fully open. Interception claims a horizontal drag past the touch slop,
 * onTouchEvent moves and clamps the offset, and release animates to the nearer end through the
 * Scroller and computeScroll.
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
 * A list row whose first child is the content and whose other children are menu buttons hidden
 * beside it (e.g. a delete button). Swiping the row sideways reveals the menu; it stays open when
 * dragged past half its width, else closes. With left swipe the menu sits on the right and opens
 * by swiping left. In iOS mode a tap on an open row only closes it instead of reaching the
 * content.
 */
public class SwipeMenuView extends ViewGroup {

    private final int touchSlop;
    private final Scroller scroller;
    private boolean ios = true;
    private boolean leftSwipe = true;
    /**
     * Total width of the visible menu buttons, recomputed on each measure. It bounds the scroll
     * offset in both directions.
     */
    private int menuWidth;
    private float downX;
    /**
     * X of the previous move event, so each move scrolls by the change since the last one.
     */
    private float lastX;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public SwipeMenuView setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        if (this.leftSwipe != leftSwipe) {
            this.leftSwipe = leftSwipe;
            // Resets the offset because the menu moves to the other side, where an offset of the
            // old sign would be wrong.
            scrollTo(0, 0);
            requestLayout();
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset before summing so repeated measure passes do not accumulate.
        menuWidth = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            // With no width limit, the row takes the content's own width.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // A positive fixed width in the layout params is used exactly; otherwise the button
            // picks its own width. The height is always forced to the content's height.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(widthSpec, menuHeightSpec);
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, getMeasuredHeight());
        }
        // With width 400 and buttons of 80 and 100, left swipe places them at [400,480) and
        // [480,580), giving menuWidth 180. Otherwise they go leftward from 0, at [-80,0) and
        // [-180,-80).
        int left = leftSwipe ? width : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int w = menu.getMeasuredWidth();
            if (leftSwipe) {
                menu.layout(left, 0, left + w, menu.getMeasuredHeight());
                left += w;
            } else {
                menu.layout(left - w, 0, left, menu.getMeasuredHeight());
                left -= w;
            }
        }
    }

    private boolean isOpen() {
        // Any non-zero offset counts as open, including a partial drag or a running animation.
        return getScrollX() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A horizontal move beyond the slop claims the gesture and stops ancestors, such
                // as the list, from intercepting the rest of it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it; in iOS mode the tap ends there.
                if (isOpen() && ev.getX() + getScrollX() < getWidth() && ev.getX() + getScrollX() >= 0) {
                    // Adding the scroll offset to ev.getX() converts the touch into content
                    // coordinates, so the check above holds only for taps on the content, not on a
                    // menu button.
                    smoothTo(0);
                    return ios;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the offset by the distance moved. With offset 50,
                // lastX 200 and a new x of 170, the offset becomes 80.
                int x = (int) (getScrollX() + lastX - ev.getX());
                lastX = ev.getX();
                // Left swipe clamps the offset to [0, menuWidth]; right swipe clamps it to
                // [-menuWidth, 0].
                x = leftSwipe ? Math.max(0, Math.min(x, menuWidth)) : Math.min(0, Math.max(x, -menuWidth));
                scrollTo(x, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With menuWidth 180, an offset beyond 90 either way settles open; anything less
                // closes.
                boolean open = Math.abs(getScrollX()) > menuWidth / 2;
                smoothTo(open ? (leftSwipe ? menuWidth : -menuWidth) : 0);
                return true;
            default:
                return true;
        }
    }

    /**
     * A row scrolled off the list comes back closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        // Stopping the animation first keeps a pending scroll from moving the row away from 0
        // again.
        scroller.forceFinished(true);
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    private void smoothTo(int x) {
        // Animates over 200 ms from the current offset to x.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
