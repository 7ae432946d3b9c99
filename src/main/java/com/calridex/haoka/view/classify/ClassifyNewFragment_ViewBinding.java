/*
 * ButterKnife binder for the new category screen: the constructor assigns the fragment's four view
 * fields from the given root. unbind nulls them and releases the fragment, so each binder unbinds
 * once.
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

public class ClassifyNewFragment_ViewBinding implements Unbinder {
  private ClassifyNewFragment target;

  @UiThread
  public ClassifyNewFragment_ViewBinding(ClassifyNewFragment target, View source) {
    this.target = target;

    // Lookups throw when the id is missing or the view has another class.
    target.titleList = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'titleList'", ListView.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'contentList'", ListView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNewFragment target = this.target;
    // Repeated unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleList = null;
    target.contentList = null;
    target.toolbarTitle = null;
    target.toolbarBack = null;
  }
}
