/*
 * Connects AddBankCardActivity's annotated fields to the views of its layout and routes clicks on
 * six views to the activity's single onClick method. The constructor looks up each required view
 * by id and casts it to the field's type. For clickable views it also keeps a private reference so
 * that unbind can detach the listener later. String fields are filled from resources at the end of
 * the constructor. unbind may run once: it clears the target, nulls each view field the
 * constructor set, and removes every listener it attached.
 */
package com.calridex.haoka.view.bankcard;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calridex.haoka.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private AddBankCardActivity target;

    /**
     * These six fields hold the click-wired views: ll_companyAccount, ll_bank, view_AccountName,
     * view_bankCard, view_link_man and btn_next, kept so unbind can remove their listeners.
     */
    private View view2131755254;
    private View view2131755256;
    private View view2131755261;
    private View view2131755264;
    private View view2131755267;
    private View view2131755258;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Binds against the window's decor view, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with the quoted description, when the id is missing or
        // the view has the wrong type. A layout that drops one of these ids therefore fails at
        // bind time rather than later.
        target.tvCompanyAccount = Utils.findRequiredViewAsType(source, R.id.tv_companyAccount, "field 'tvCompanyAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_companyAccount, "field 'llCompanyAccount' and method 'onClick'");
        target.llCompanyAccount = Utils.castView(view, R.id.ll_companyAccount, "field 'llCompanyAccount'", LinearLayout.class);
        view2131755254 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap opens a single dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onClick'");
        target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
        view2131755256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_AccountName, "field 'tvAccountName'", TextView.class);
        target.editAccountName = Utils.findRequiredViewAsType(source, R.id.edit_AccountName, "field 'editAccountName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.view_AccountName, "field 'viewAccountName' and method 'onClick'");
        target.viewAccountName = Utils.castView(view, R.id.view_AccountName, "field 'viewAccountName'", RelativeLayout.class);
        view2131755258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bankCard, "field 'tvBankCard'", TextView.class);
        target.editBankCard = Utils.findRequiredViewAsType(source, R.id.edit_bankCard, "field 'editBankCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.view_bankCard, "field 'viewBankCard' and method 'onClick'");
        target.viewBankCard = Utils.castView(view, R.id.view_bankCard, "field 'viewBankCard'", RelativeLayout.class);
        view2131755261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLinkPhone = Utils.findRequiredViewAsType(source, R.id.tv_link_phone, "field 'tvLinkPhone'", TextView.class);
        target.editLinkPhone = Utils.findRequiredViewAsType(source, R.id.edit_link_phone, "field 'editLinkPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.view_link_man, "field 'viewLinkMan' and method 'onClick'");
        target.viewLinkMan = Utils.castView(view, R.id.view_link_man, "field 'viewLinkMan'", RelativeLayout.class);
        view2131755264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_next has no field in the activity; only its listener is kept here.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        view2131755267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Strings come from the resources of the source view's context.
        Resources res = source.getContext().getResources();
        target.addBankCard = res.getString(R.string.addBankCard);
        target.companyAccount = res.getString(R.string.companyAccount);
        target.personAccount = res.getString(R.string.personAccount);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompanyAccount = null;
        target.llCompanyAccount = null;
        target.tvBank = null;
        target.llBank = null;
        target.tvAccountName = null;
        target.editAccountName = null;
        target.viewAccountName = null;
        target.tvBankCard = null;
        target.editBankCard = null;
        target.viewBankCard = null;
        target.tvLinkPhone = null;
        target.editLinkPhone = null;
        target.viewLinkMan = null;

        // Removing the listeners stops the views from holding a reference back to the activity
        // through the anonymous listeners.
        view2131755254.setOnClickListener(null);
        view2131755254 = null;
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
        view2131755258.setOnClickListener(null);
        view2131755258 = null;
        view2131755261.setOnClickListener(null);
        view2131755261 = null;
        view2131755264.setOnClickListener(null);
        view2131755264 = null;
        view2131755267.setOnClickListener(null);
        view2131755267 = null;
    }
}
