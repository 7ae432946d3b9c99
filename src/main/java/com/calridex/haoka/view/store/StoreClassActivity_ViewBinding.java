/*
 * Attaches StoreClassActivity's recyclerView and emptyView fields to their layout views and
 * detaches them again. The one-argument constructor searches the activity window's decor view, the
 * two-argument one searches the given root, and unbind nulls both fields.
 */
package com.calridex.haoka.view.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class StoreClassActivity_ViewBinding implements Unbinder {
    private StoreClassActivity target;

    @UiThread
    public StoreClassActivity_ViewBinding(StoreClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreClassActivity_ViewBinding(StoreClassActivity target, View source) {
        this.target = target;

        // Required lookups: Utils raises an error naming the quoted field when the id is absent
        // from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreClassActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
