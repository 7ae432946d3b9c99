/*
 * Connects TicketActivity's annotated view fields and its OnClick method to views in the inflated
 * layout. The constructor looks up each id under the source view, casts it to the field's type and
 * stores it on the activity. The seven rows and the submit view also get a debouncing click
 * listener that forwards the clicked view to target.OnClick. References to those clickable views
 * stay in this object so unbind can detach their listeners after nulling every view field on the
 * activity; unbind may run once, and a second call throws.
 */
package com.calridex.haoka.view.buy_now;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class TicketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the already-unbound marker.
   */
  private TicketActivity target;

  /**
   * These are held only so unbind can remove listeners; tvSubmitView covers a view that has no
   * field on the activity.
   */
  private View llDianView;
  private View llPaperView;
  private View llContentNoView;
  private View llContentDetailView;
  private View llContentClassView;
  private View llPersonView;
  private View llProgramView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, naming the field and
    // method from the description string; castView reports a wrong view type the same way.
    view = Utils.findRequiredView(source, R.id.ll_dian, "field 'llDian' and method 'OnClick'");
    target.llDian = Utils.castView(view, R.id.ll_dian, "field 'llDian'", LinearLayout.class);
    llDianView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has settled,
    // guarding submit and the rows against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Checkboxes get fields but no listeners; the surrounding rows take the clicks.
    target.cbDian = Utils.findRequiredViewAsType(source, R.id.cb_dian, "field 'cbDian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_paper, "field 'llPaper' and method 'OnClick'");
    target.llPaper = Utils.castView(view, R.id.ll_paper, "field 'llPaper'", LinearLayout.class);
    llPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cbPaper = Utils.findRequiredViewAsType(source, R.id.cb_paper, "field 'cbPaper'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_content_no, "field 'llContentNo' and method 'OnClick'");
    target.llContentNo = Utils.castView(view, R.id.ll_content_no, "field 'llContentNo'", LinearLayout.class);
    llContentNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cbContentNo = Utils.findRequiredViewAsType(source, R.id.cb_content_no, "field 'cbContentNo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_content_detail, "field 'llContentDetail' and method 'OnClick'");
    target.llContentDetail = Utils.castView(view, R.id.ll_content_detail, "field 'llContentDetail'", LinearLayout.class);
    llContentDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cbContentDetail = Utils.findRequiredViewAsType(source, R.id.cb_content_detail, "field 'cbContentDetail'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_content_class, "field 'llContentClass' and method 'OnClick'");
    target.llContentClass = Utils.castView(view, R.id.ll_content_class, "field 'llContentClass'", LinearLayout.class);
    llContentClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cbContentClass = Utils.findRequiredViewAsType(source, R.id.cb_content_class, "field 'cbContentClass'", CheckBox.class);
    // Bound as a plain View, so no cast is done.
    target.contentLine = Utils.findRequiredView(source, R.id.content_line, "field 'contentLine'");
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'OnClick'");
    target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    llPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cbPerson = Utils.findRequiredViewAsType(source, R.id.cb_person, "field 'cbPerson'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_program, "field 'llProgram' and method 'OnClick'");
    target.llProgram = Utils.castView(view, R.id.ll_program, "field 'llProgram'", LinearLayout.class);
    llProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cbProgram = Utils.findRequiredViewAsType(source, R.id.cb_program, "field 'cbProgram'", CheckBox.class);
    target.llTicketTitle = Utils.findRequiredViewAsType(source, R.id.ll_ticket_title, "field 'llTicketTitle'", LinearLayout.class);
    target.llProgramEt = Utils.findRequiredViewAsType(source, R.id.ll_program_et, "field 'llProgramEt'", LinearLayout.class);
    target.etProgramName = Utils.findRequiredViewAsType(source, R.id.et_program_name, "field 'etProgramName'", EditText.class);
    target.etProgramNumber = Utils.findRequiredViewAsType(source, R.id.et_program_number, "field 'etProgramNumber'", EditText.class);
    // The submit view has only a method binding, so no field is set on the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind fail with IllegalStateException
    // before it touches any nulled view reference.
    TicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.llDian = null;
    target.cbDian = null;
    target.llPaper = null;
    target.cbPaper = null;
    target.llContentNo = null;
    target.cbContentNo = null;
    target.llContentDetail = null;
    target.cbContentDetail = null;
    target.llContentClass = null;
    target.cbContentClass = null;
    target.contentLine = null;
    target.llPerson = null;
    target.cbPerson = null;
    target.llProgram = null;
    target.cbProgram = null;
    target.llTicketTitle = null;
    target.llProgramEt = null;
    target.etProgramName = null;
    target.etProgramNumber = null;

    // Each listener captures target, so removing them breaks the views' link back to the activity.
    llDianView.setOnClickListener(null);
    llDianView = null;
    llPaperView.setOnClickListener(null);
    llPaperView = null;
    llContentNoView.setOnClickListener(null);
    llContentNoView = null;
    llContentDetailView.setOnClickListener(null);
    llContentDetailView = null;
    llContentClassView.setOnClickListener(null);
    llContentClassView = null;
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    llProgramView.setOnClickListener(null);
    llProgramView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
