/*
 * Binds ReportActivity's seven checkbox fields and note field to views found under a source view,
 * and gives the seven choice rows and the submit view click listeners that all call the activity's
 * OnClick. Each clicked view is kept in its own field so unbind can later detach its listener.
 * unbind reverses everything: it nulls the activity's bound fields, removes every listener and
 * drops the stored views, and can succeed only once per binding.
 */
package com.calridex.haoka.view.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by the first unbind, which is what the repeat-unbind
     * check relies on.
     */
    private ReportActivity target;

    private View view2131755471;
    private View view2131755473;
    private View view2131755475;
    private View view2131755477;
    private View view2131755479;
    private View view2131755481;
    private View view2131755483;
    private View view2131755442;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set;
        // otherwise the required lookups fail with an exception.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when a view is missing or of another type, and the quoted
        // field name goes into that message to point at the failing binding.
        target.cbZero = Utils.findRequiredViewAsType(source, R.id.cb_zero, "field 'cbZero'", CheckBox.class);
        target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
        target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
        target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
        target.cbFour = Utils.findRequiredViewAsType(source, R.id.cb_four, "field 'cbFour'", CheckBox.class);
        target.cbFive = Utils.findRequiredViewAsType(source, R.id.cb_five, "field 'cbFive'", CheckBox.class);
        target.cbSix = Utils.findRequiredViewAsType(source, R.id.cb_six, "field 'cbSix'", CheckBox.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_zero, "method 'OnClick'");
        view2131755471 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks; the same pattern repeats for
        // every row and for submit, each passing the clicked view so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_one, "method 'OnClick'");
        view2131755473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_two, "method 'OnClick'");
        view2131755475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_three, "method 'OnClick'");
        view2131755477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_four, "method 'OnClick'");
        view2131755479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_five, "method 'OnClick'");
        view2131755481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_six, "method 'OnClick'");
        view2131755483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
        view2131755442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding on to its views after unbinding.
        target.cbZero = null;
        target.cbOne = null;
        target.cbTwo = null;
        target.cbThree = null;
        target.cbFour = null;
        target.cbFive = null;
        target.cbSix = null;
        target.etMark = null;

        // Removing each listener breaks the reference from the view back to the activity, and then
        // the stored view itself is dropped.
        view2131755471.setOnClickListener(null);
        view2131755471 = null;
        view2131755473.setOnClickListener(null);
        view2131755473 = null;
        view2131755475.setOnClickListener(null);
        view2131755475 = null;
        view2131755477.setOnClickListener(null);
        view2131755477 = null;
        view2131755479.setOnClickListener(null);
        view2131755479 = null;
        view2131755481.setOnClickListener(null);
        view2131755481 = null;
        view2131755483.setOnClickListener(null);
        view2131755483 = null;
        view2131755442.setOnClickListener(null);
        view2131755442 = null;
    }
}
