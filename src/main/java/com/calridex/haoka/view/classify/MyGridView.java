/*
 * A GridView that reports the full height of all its rows instead of a scrollable height.
 */
package com.calridex.haoka.view.classify;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Description  自定义gridview
 */
public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring AT_MOST a huge height lays out every row. The size is shifted right by two
        // because MeasureSpec keeps its mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
