// Stand-in for the unserved library LRecyclerView (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Coloured gaps between the cells of a grid: horizontal ones between columns, vertical ones between rows. */
public class GridItemDecoration extends SpacingDecoration {

    private GridItemDecoration(int horizontal, int vertical, int color) {
        super(horizontal, vertical, color);
    }

    public static class Builder {
        private final Context context;
        private int horizontal;
        private int vertical;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** horizontalRes: a dimen resource. */
        public Builder setHorizontal(int horizontalRes) {
            horizontal = context.getResources().getDimensionPixelSize(horizontalRes);
            return this;
        }

        /** verticalRes: a dimen resource. */
        public Builder setVertical(int verticalRes) {
            vertical = context.getResources().getDimensionPixelSize(verticalRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontal, vertical, color);
        }
    }
}
