// Stand-in for the unserved library LRecyclerView (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.widget.FrameLayout;

/** A header view holding the given layout. */
public class CommonHeader extends FrameLayout {

    public CommonHeader(Context context, int layoutRes) {
        super(context);
        inflate(context, layoutRes, this);
    }
}
