/*
 * A ScrollView that takes a touch stream away from its children only for mostly vertical drags,
 * leaving mostly horizontal ones to them.
 */
package com.calridex.haoka.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private GestureDetector mGestureDetector;

    View.OnTouchListener mGestureListener;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    // Return false if we're scrolling in the x direction
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both checks must agree. Because of the short-circuit &&, the detector is fed an event
        // only when the base ScrollView already wants to intercept it.
        if (super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are the movement since the previous scroll callback. For example,
            // distanceX 3 with distanceY 10 counts as vertical, while equal values do not.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }
}
