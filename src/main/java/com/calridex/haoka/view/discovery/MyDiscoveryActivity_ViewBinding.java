/*
 * Attaches the recycler view and add icon of a MyDiscoveryActivity to its fields and later clears
 * them. The one-argument constructor searches the activity's decor view. Each lookup fails if the
 * id is missing or the view has another type.
 */
package com.calridex.haoka.view.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyDiscoveryActivity_ViewBinding implements Unbinder {
    private MyDiscoveryActivity target;

    @UiThread
    public MyDiscoveryActivity_ViewBinding(MyDiscoveryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDiscoveryActivity_ViewBinding(MyDiscoveryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.toolbarAdd = Utils.findRequiredViewAsType(source, R.id.iv_discovery_add, "field 'toolbarAdd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDiscoveryActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.toolbarAdd = null;
    }
}
