/*
 * Wires ShareOrderListActivity's single view field to its layout and clears it again on unbind.
 */
package com.calridex.haoka.view.shareorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * 晒单列表
 */
public class ShareOrderListActivity_ViewBinding implements Unbinder {

    private ShareOrderListActivity target;

    @UiThread
    public ShareOrderListActivity_ViewBinding(ShareOrderListActivity target) {
        // The activity's decor view is used as the root, so the lookup covers the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareOrderListActivity_ViewBinding(ShareOrderListActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view is not an LRecyclerView, so a layout change fails at bind time.
        target.loadMoreListview = Utils.findRequiredViewAsType(source, R.id.load_more_listview, "field 'loadMoreListview'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareOrderListActivity target = this.target;
        // A second unbind call throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadMoreListview = null;

    }
}
