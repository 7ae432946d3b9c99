/*
 * Butter Knife view binding for MyEvaluateNewActivity: it fills the activity's recyclerView and
 * emptyView fields from a source view and clears them on unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set, because required
 * lookups throw when a view is missing.
 */
package com.calridex.haoka.view.my_evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyEvaluateNewActivity_ViewBinding implements Unbinder {
    private MyEvaluateNewActivity target;

    @UiThread
    public MyEvaluateNewActivity_ViewBinding(MyEvaluateNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEvaluateNewActivity_ViewBinding(MyEvaluateNewActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEvaluateNewActivity target = this.target;
        // Calling unbind twice throws. target is set to null before the fields are cleared, so a
        // second call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
