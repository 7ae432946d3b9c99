/*
 * Builds a horizontal row of three text cells (minus, count and plus) and keeps the count in
 * value, with the upper bound in limit. The two buttons call change, which checks the new count,
 * then redraws through show and tells the callback. setNumber and setLimitNumber only redraw and
 * never call back.
 */
package com.calridex.haoka.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- n +" count picker for a cart line. Minus never goes below 1; plus never goes past the limit
 * (the stock), but minus still works while the count is above it. Each change made with the
 * buttons is reported to the callback with the new count.
 */
public class NumberPickerView extends LinearLayout {

    private final TextView minus;
    private final TextView number;
    private final TextView plus;
    private int value = 1;
    private int limit = Integer.MAX_VALUE;
    private Callback callback;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Each cell is 28dp square and the count cell is half again as wide, so at density 2 they
        // are 56px and 84px.
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        minus = cell(context, "-", size);
        number = cell(context, "1", size);
        plus = cell(context, "+", size);
        addView(minus, new LayoutParams(size, size));
        addView(number, new LayoutParams(size * 3 / 2, size));
        addView(plus, new LayoutParams(size, size));
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(value - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(value + 1);
            }
        });
        show();
    }

    private static TextView cell(Context context, String text, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(0xFFF2F2F2);
        return view;
    }

    /**
     * Sets the count as given, without checking it against 1 or limit, and does not call back.
     */
    public void setNumber(int number) {
        value = number;
        show();
    }

    public void setLimitNumber(int limit) {
        this.limit = limit;
        show();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void change(int newValue) {
        // Rejects a count below 1, a rise past limit and a change to the same count. A drop is let
        // through even above limit, so with value 9 and limit 5, minus gives 8.
        if (newValue < 1 || (newValue > limit && newValue > value) || newValue == value) {
            return;
        }
        value = newValue;
        show();
        if (callback != null) {
            callback.onClick(value);
        }
    }

    private void show() {
        number.setText(String.valueOf(value));
        // Greys out each button exactly where change would refuse it, so plus is disabled while
        // value is at or above limit.
        minus.setEnabled(value > 1);
        plus.setEnabled(value < limit);
    }

    public interface Callback {
        void onClick(int value);
    }
}
