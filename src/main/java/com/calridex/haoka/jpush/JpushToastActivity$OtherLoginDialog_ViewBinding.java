/*
 * Wires JpushToastActivity.OtherLoginDialog's views and click handlers to a root view, and undoes
 * that wiring on unbind. The constructor finds the title, content and popLayoutId views under the
 * given root, stores them in the dialog's fields, and attaches debouncing click listeners that
 * forward to the dialog's two onClick methods. It keeps the clicked views so that unbind can
 * detach the listeners and clear the fields.
 */
package com.calridex.haoka.jpush;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class JpushToastActivity$OtherLoginDialog_ViewBinding implements Unbinder {
    private JpushToastActivity.OtherLoginDialog target;

    private View popLayoutIdView;
    private View viewSource;

    @UiThread
    public JpushToastActivity$OtherLoginDialog_ViewBinding(JpushToastActivity.OtherLoginDialog target) {
        // Uses the window's decor view as the root. The required lookups throw if an id is not
        // found there, so the dialog's content must already be in place before this constructor is
        // called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JpushToastActivity$OtherLoginDialog_ViewBinding(final JpushToastActivity.OtherLoginDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.popLayoutId, "field 'popLayoutId' and method 'onClick'");
        target.popLayoutId = Utils.castView(view, R.id.popLayoutId, "field 'popLayoutId'", RelativeLayout.class);
        // Kept so unbind can remove this listener later.
        popLayoutIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The root view itself also gets a listener, which is routed to the no-argument onClick.
        viewSource = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JpushToastActivity.OtherLoginDialog target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.popLayoutId = null;

        popLayoutIdView.setOnClickListener(null);
        popLayoutIdView = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
