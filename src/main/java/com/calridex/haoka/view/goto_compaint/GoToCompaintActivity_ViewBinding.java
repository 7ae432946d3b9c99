/*
 * Connects GoToCompaintActivity's fields to views in its layout, connects click handling to its
 * onClick method, and undoes both. The constructor looks up each required view by id under a root
 * view, casts it and assigns it to the activity's field. Each of the six clickable views gets a
 * listener that forwards the click to target.onClick, and the view is kept in a field of its own
 * so unbind can remove that listener later. unbind clears the activity's fields and the listeners,
 * and clearing target makes a second call throw.
 */
package com.calridex.haoka.view.goto_compaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.NoContainEmojiEditText;

public class GoToCompaintActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private GoToCompaintActivity target;

    /**
     * These six fields keep the views that were given click listeners, so unbind can remove those
     * listeners.
     */
    private View view2131755368;
    private View view2131755850;
    private View view2131755323;
    private View view2131755515;
    private View view2131755442;
    private View view2131755400;
    @UiThread
    public GoToCompaintActivity_ViewBinding(GoToCompaintActivity target) {
        // Uses the window's decor view as the root, so the whole content layout is searched. This
        // needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoToCompaintActivity_ViewBinding(final GoToCompaintActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
        target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view2131755368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, and onClick picks its branch from that view's id.
                target.onClick(clicked);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tvGotoOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_goto_orderCode, "field 'tvGotoOrderCode'", TextView.class);
        target.tvGotoProgram = Utils.findRequiredViewAsType(source, R.id.tv_goto_program, "field 'tvGotoProgram'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_goto_program, "field 'rlGotoProgram' and method 'onClick'");
        target.rlGotoProgram = Utils.castView(view, R.id.rl_goto_program, "field 'rlGotoProgram'", RelativeLayout.class);
        view2131755850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.editAdvice = Utils.findRequiredViewAsType(source, R.id.edit_advice, "field 'editAdvice'", NoContainEmojiEditText.class);
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onClick'");
        target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
        view2131755323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131755442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        // iv_search and iv_collect only carry clicks, so no activity field is set and only the
        // view is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view2131755515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
        view2131755400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoToCompaintActivity target = this.target;
        // A second unbind fails here instead of dereferencing the views cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvGotoOrderCode = null;
        target.tvGotoProgram = null;
        target.rlGotoProgram = null;
        target.editAdvice = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.ivNumber = null;
        target.tvSubmit = null;
        target.gridView = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        view2131755368.setOnClickListener(null);
        view2131755368 = null;
        view2131755850.setOnClickListener(null);
        view2131755850 = null;
        view2131755323.setOnClickListener(null);
        view2131755323 = null;
        view2131755442.setOnClickListener(null);
        view2131755442 = null;
        view2131755515.setOnClickListener(null);
        view2131755515 = null;
        view2131755400.setOnClickListener(null);
        view2131755400 = null;
    }
}
