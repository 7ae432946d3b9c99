/*
 * Wires MainPageNewFragment to its layout: the constructor looks up each required view in source
 * by id, casts it, and stores it in the matching fragment field, while unbind later clears those
 * fields. Seven views also get a click listener that forwards to the single target.onClick, so
 * that method has to tell them apart by view id. The click views are also kept in this object's
 * own view fields, because four of them have no fragment field and unbind needs a handle to detach
 * each listener. Construct once on the UI thread, and call unbind at most once.
 */
package com.calridex.haoka.view.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calridex.haoka.R;
import com.calridex.haoka.widget.AutoScrollTextView;
import com.calridex.haoka.widget.RoundImageView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MainPageNewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it there is what makes a second unbind throw.
   */
  private MainPageNewFragment target;

  /**
   * Each of these seven fields holds one clickable view from the constructor, so that unbind can
   * remove its listener and drop the reference.
   */
  private View view2131756206;

  private View view2131756207;

  private View view2131756209;

  private View view2131755556;

  private View view2131756204;

  private View view2131755437;

  private View view2131755438;

  @UiThread
  public MainPageNewFragment_ViewBinding(final MainPageNewFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each click view is found once, then cast into a field, saved, and
    // given a listener before the next lookup overwrites it.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.ivFirstAd = Utils.findRequiredViewAsType(source, R.id.iv_first_advert, "field 'ivFirstAd'", RoundImageView.class);
    target.ivSecondAd = Utils.findRequiredViewAsType(source, R.id.iv_second_advert, "field 'ivSecondAd'", RoundImageView.class);
    target.rvCollage = Utils.findRequiredViewAsType(source, R.id.recycler_collage, "field 'rvCollage'", LRecyclerView.class);
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.recycler_work, "field 'rvWork'", LRecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'rvProduct'", LRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // Looked up untyped first because the same view serves both a field and a click binding;
    // castView then checks the ImageView type.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view2131756206 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the clicked
    // view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video1, "field 'ivVideo1' and method 'onClick'");
    target.ivVideo1 = Utils.castView(view, R.id.iv_video1, "field 'ivVideo1'", ImageView.class);
    view2131756207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video2, "field 'ivVideo2' and method 'onClick'");
    target.ivVideo2 = Utils.castView(view, R.id.iv_video2, "field 'ivVideo2'", ImageView.class);
    view2131756209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.ivFirstAc = Utils.findRequiredViewAsType(source, R.id.iv_first_activity, "field 'ivFirstAc'", RoundImageView.class);
    target.ivSecondAc = Utils.findRequiredViewAsType(source, R.id.iv_second_activity, "field 'ivSecondAc'", RoundImageView.class);
    target.ivThirdAc = Utils.findRequiredViewAsType(source, R.id.iv_third_activity, "field 'ivThirdAc'", RoundImageView.class);
    target.ivForthAc = Utils.findRequiredViewAsType(source, R.id.iv_forth_activity, "field 'ivForthAc'", RoundImageView.class);
    target.ivFiveAc = Utils.findRequiredViewAsType(source, R.id.iv_five_activity, "field 'ivFiveAc'", RoundImageView.class);
    target.llSearchTag = Utils.findRequiredViewAsType(source, R.id.ll_search_tag, "field 'llSearchTag'", LinearLayout.class);
    target.llWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    target.tvGroupSuccess = Utils.findRequiredViewAsType(source, R.id.tv_group_success, "field 'tvGroupSuccess'", AutoScrollTextView.class);
    // These four views are bound only for clicks, so no fragment field receives them; their saved
    // handle is the only reference this object keeps.
    view = Utils.findRequiredView(source, R.id.tv_more_collage, "method 'onClick'");
    view2131755556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_info, "method 'onClick'");
    view2131756204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "method 'onClick'");
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    view2131755438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Annotated CallSuper so a subclass overriding unbind still runs this body.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainPageNewFragment target = this.target;
    // Reading target into a local and nulling the field first makes the call one-shot: a second
    // unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references; any fragment code touching
    // them afterwards sees null.
    target.banner = null;
    target.gridView = null;
    target.ivFirstAd = null;
    target.ivSecondAd = null;
    target.rvCollage = null;
    target.rvWork = null;
    target.rvProduct = null;
    target.tabLayout = null;
    target.llVideo = null;
    target.ivVideo = null;
    target.ivVideo1 = null;
    target.ivVideo2 = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.ivFirstAc = null;
    target.ivSecondAc = null;
    target.ivThirdAc = null;
    target.ivForthAc = null;
    target.ivFiveAc = null;
    target.llSearchTag = null;
    target.llWork = null;
    target.nestedScrollView = null;
    target.tvFooter = null;
    target.tvGroupSuccess = null;

    // Listeners are removed before the handles are nulled, because each anonymous listener
    // captures target and would keep the fragment reachable from the view.
    view2131756206.setOnClickListener(null);
    view2131756206 = null;
    view2131756207.setOnClickListener(null);
    view2131756207 = null;
    view2131756209.setOnClickListener(null);
    view2131756209 = null;
    view2131755556.setOnClickListener(null);
    view2131755556 = null;
    view2131756204.setOnClickListener(null);
    view2131756204 = null;
    view2131755437.setOnClickListener(null);
    view2131755437 = null;
    view2131755438.setOnClickListener(null);
    view2131755438 = null;
  }
}
