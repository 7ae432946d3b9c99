/*
 * Connects AddressDetailActivity's fields to views in its layout and resolves its two bound
 * strings. It routes clicks on the four form rows and the next button to the activity's onClick.
 * unbind reverses both, nulling each field and removing each click listener it set.
 */
package com.calridex.haoka.view.shippingaddress;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

/**
 * 地址详情
 */
public class AddressDetailActivity_ViewBinding implements Unbinder {

    private AddressDetailActivity target;
    /**
     * Each clickable view is kept here so that unbind can detach its listener after the target's
     * fields are already nulled.
     */
    private View view2131755264;
    private View view2131755272;
    private View view2131755273;
    private View view2131755277;
    private View view2131755267;

    @UiThread
    public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
        // The decor view serves as the root for every view lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
        this.target = target;

        // This one variable is reused for each view that needs both a field and a click listener.
        View view;
        target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
        target.editLinkMan = Utils.findRequiredViewAsType(source, R.id.edit_link_man, "field 'editLinkMan'", EditText.class);
        // findRequiredView and castView are used separately, because the raw view is needed for
        // the listener as well as for the typed field. Both throw if the id is missing or the type
        // is wrong.
        view = Utils.findRequiredView(source, R.id.view_link_man, "field 'viewLinkMan' and method 'onClick'");
        target.viewLinkMan = Utils.castView(view, R.id.view_link_man, "field 'viewLinkMan'", RelativeLayout.class);
        view2131755264 = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks. Every bound row and the
        // button forward to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvLinkPhone = Utils.findRequiredViewAsType(source, R.id.tv_link_phone, "field 'tvLinkPhone'", TextView.class);
        target.editLinkPhone = Utils.findRequiredViewAsType(source, R.id.edit_link_phone, "field 'editLinkPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.view_link_phone, "field 'viewLinkPhone' and method 'onClick'");
        target.viewLinkPhone = Utils.castView(view, R.id.view_link_phone, "field 'viewLinkPhone'", RelativeLayout.class);
        view2131755272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
        target.editPcd = Utils.findRequiredViewAsType(source, R.id.edit_pcd, "field 'editPcd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_pcd, "field 'viewPcd' and method 'onClick'");
        target.viewPcd = Utils.castView(view, R.id.view_pcd, "field 'viewPcd'", RelativeLayout.class);
        view2131755273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_addressDetail, "field 'tvAddressDetail'", TextView.class);
        target.editAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_addressDetail, "field 'editAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.view_addressDetail, "field 'viewAddressDetail' and method 'onClick'");
        target.viewAddressDetail = Utils.castView(view, R.id.view_addressDetail, "field 'viewAddressDetail'", RelativeLayout.class);
        view2131755277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        // The checkbox's layout id is spelled determine_chekbox, while the field is named
        // determineCheckbox.
        target.determineCheckbox = Utils.findRequiredViewAsType(source, R.id.determine_chekbox, "field 'determineCheckbox'", CheckBox.class);
        // The default row is bound as a field but gets no click listener, so tapping it does not
        // reach onClick.
        target.viewDefault = Utils.findRequiredViewAsType(source, R.id.view_default, "field 'viewDefault'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131755267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Strings come from the resources of the source view's context, filling the activity's
        // @BindString fields once at bind time.
        Resources res = source.getContext().getResources();
        target.addAddress = res.getString(R.string.addAddress);
        target.editAddress = res.getString(R.string.editAddress);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressDetailActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLinkMan = null;
        target.editLinkMan = null;
        target.viewLinkMan = null;
        target.tvLinkPhone = null;
        target.editLinkPhone = null;
        target.viewLinkPhone = null;
        target.tvPcd = null;
        target.editPcd = null;
        target.viewPcd = null;
        target.tvAddressDetail = null;
        target.editAddressDetail = null;
        target.viewAddressDetail = null;
        target.tvDefault = null;
        target.determineCheckbox = null;
        target.viewDefault = null;
        target.btnNext = null;

        // Each listener captured the activity, so clearing it releases that reference along with
        // the field.
        view2131755264.setOnClickListener(null);
        view2131755264 = null;
        view2131755272.setOnClickListener(null);
        view2131755272 = null;
        view2131755273.setOnClickListener(null);
        view2131755273 = null;
        view2131755277.setOnClickListener(null);
        view2131755277 = null;
        view2131755267.setOnClickListener(null);
        view2131755267 = null;
    }
}
