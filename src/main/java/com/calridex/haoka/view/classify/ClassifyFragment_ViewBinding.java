/*
 * ButterKnife binder for the first category screen: the constructor fills the fragment's four view
 * fields from the given root. unbind nulls them and drops the fragment, so each binder can unbind
 * only once.
 */
package com.calridex.haoka.view.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleList'", ListView.class);
    target.conList = Utils.findRequiredViewAsType(source, R.id.content, "field 'conList'", ListView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // Repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.titleList = null;
    target.conList = null;
    target.toolbar_back = null;
  }
}
