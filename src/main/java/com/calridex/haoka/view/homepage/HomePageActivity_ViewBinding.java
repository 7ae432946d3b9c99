/*
 * Fills the activity's annotated fields. Each tab button and the radio group is looked up by id in
 * a source view and cast to its declared type, and the two tab colors and ten icons are loaded
 * from resources through the source's context. unbind clears the view fields and the stored
 * target.
 */
package com.calridex.haoka.view.homepage;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.MyRadioGroup;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // With no source given, the activity window's decor view is searched, so the content view must
    // already be set; onCreate binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, with the field named
    // in the message, so a layout that drops a tab button fails at bind time.
    target.main_home_btn = Utils.findRequiredViewAsType(source, R.id.main_home_btn, "field 'main_home_btn'", RadioButton.class);
    target.main_message_btn = Utils.findRequiredViewAsType(source, R.id.main_message_btn, "field 'main_message_btn'", RadioButton.class);
    target.main_mirror_btn = Utils.findRequiredViewAsType(source, R.id.main_mirror_btn, "field 'main_mirror_btn'", RadioButton.class);
    target.main_shop_btn = Utils.findRequiredViewAsType(source, R.id.main_shop_btn, "field 'main_shop_btn'", RadioButton.class);
    target.main_mine_btn = Utils.findRequiredViewAsType(source, R.id.main_mine_btn, "field 'main_mine_btn'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'group'", MyRadioGroup.class);
    // Colors and drawables are resolved through the source view's context and its theme.
    Context context = source.getContext();
    target.textNormalColor = ContextCompat.getColor(context, R.color.main_bottom_text_normal);
    target.textPressColor = ContextCompat.getColor(context, R.color.yellow_color);
    target.ic_menu_home_normal = ContextCompat.getDrawable(context, R.mipmap.ic_menu_home_normal);
    target.ic_menu_home_pressed = ContextCompat.getDrawable(context, R.mipmap.ic_menu_home_pressed);
    target.ic_menu_community_normal = ContextCompat.getDrawable(context, R.mipmap.ic_menu_community_normal);
    target.ic_menu_community_pressed = ContextCompat.getDrawable(context, R.mipmap.ic_menu_community_pressed);
    target.icon_list_normal = ContextCompat.getDrawable(context, R.mipmap.icon_list_normal);
    target.icon_list_press = ContextCompat.getDrawable(context, R.mipmap.icon_list_press);
    target.ic_menu_msg_normal = ContextCompat.getDrawable(context, R.mipmap.ic_menu_msg_normal);
    target.ic_menu_msg_pressed = ContextCompat.getDrawable(context, R.mipmap.ic_menu_msg_pressed);
    target.ic_menu_personal_normal = ContextCompat.getDrawable(context, R.mipmap.ic_menu_personal_normal);
    target.ic_menu_personal_pressed = ContextCompat.getDrawable(context, R.mipmap.ic_menu_personal_pressed);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A second unbind throws. Only the views and the group are cleared, while colors and drawables
    // stay in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_home_btn = null;
    target.main_message_btn = null;
    target.main_mirror_btn = null;
    target.main_shop_btn = null;
    target.main_mine_btn = null;
    target.group = null;
  }
}
