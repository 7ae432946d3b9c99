/*
 * Builds one styled TextView per string and adds it to AutoWrapTabView, which lays the tags out;
 * each tag's click passes its own text to the listener.
 */
package com.calridex.haoka.widget.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.widget.autowrap.AutoWrapTabView;

import java.util.List;

/**
 * Words shown as rounded tags that wrap into rows (hot searches, history, a comment's product
 * properties); tapping one reports its text.
 */
public class TagGroup extends AutoWrapTabView {

    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        // Old tags are always removed first, so null or an empty list leaves the group empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (final String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setTextSize(13);
            view.setTextColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            // Sizes are in dp: at density 3.0 a tag gets 36 px padding at the sides and 15 px
            // above and below, with 42 px corners.
            view.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFF2F2F2);
            background.setCornerRadius(14 * density);
            view.setBackground(background);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after
                    // setTags.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag);
                    }
                }
            });
            addView(view);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
