// Stand-in for the unserved library LRecyclerView (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** A coloured line below each item. */
public class DividerDecoration extends SpacingDecoration {

    private DividerDecoration(int height, int color) {
        super(0, height, color);
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** heightRes: a dimen resource. */
        public Builder setHeight(int heightRes) {
            height = context.getResources().getDimensionPixelSize(heightRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, color);
        }
    }
}
