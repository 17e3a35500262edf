/*
 * Exposes the seven views of the activity_pre_sale layout as final, non-null fields: a title bar,
 * a grab-ticket order info view, a notice view, several explanatory text views and a click target.
 * Each static inflate overload loads that layout through ViewDataBinding.inflateInternal, and each
 * bind overload attaches to a view tree inflated elsewhere. The shorter overloads differ only in
 * supplying DataBindingUtil's default component.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.NoticeView;
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;
import com.zh.carbyticket.R;

public abstract class ActivityPreSaleBinding extends ViewDataBinding {
    @NonNull
    public final TextView preSaleClick;
    @NonNull
    public final NoticeView preSaleNotice;
    @NonNull
    public final TextView preSalePriceExplain;
    @NonNull
    public final TextView preSaleTimeExplain;
    @NonNull
    public final TitleView preSaleTitle;
    @NonNull
    public final GrabTicketOrderInfoView preSaleTitleDetailInfo;
    @NonNull
    public final TextView preShiftTimeDec;

    /**
     * Four of these parameters are TextViews (preSaleClick, preSalePriceExplain,
     * preSaleTimeExplain, preShiftTimeDec). A subclass that passed them in the wrong order would
     * compile, and each field would then point at another view. The order is alphabetical by field
     * name.
     */
    protected ActivityPreSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView preSaleClick, NoticeView preSaleNotice, TextView preSalePriceExplain,
            TextView preSaleTimeExplain, TitleView preSaleTitle,
            GrabTicketOrderInfoView preSaleTitleDetailInfo, TextView preShiftTimeDec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preSaleClick = preSaleClick;
        this.preSaleNotice = preSaleNotice;
        this.preSalePriceExplain = preSalePriceExplain;
        this.preSaleTimeExplain = preSaleTimeExplain;
        this.preSaleTitle = preSaleTitle;
        this.preSaleTitleDetailInfo = preSaleTitleDetailInfo;
        this.preShiftTimeDec = preShiftTimeDec;
    }

    @NonNull
    public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so callers need not know about binding components at all.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With no parent, the root comes back unattached, and layout parameters from a parent are
        // not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_sale, null, false, component);
    }

    @NonNull
    public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass a parent to resolve the root's layout parameters against it; attachToRoot then
        // decides whether the tree is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This id ties the binding to activity_pre_sale; the returned object's fields are the
        // views that layout declares with the matching ids.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_sale, root, attachToRoot, component);
    }

    public static ActivityPreSaleBinding bind(@NonNull View view) {
        // Use this when the view was already inflated, for example by setContentView with the
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreSaleBinding bind(@NonNull View view, @Nullable Object component) {
        // The base helper returns ViewDataBinding, hence the cast to this layout's type.
        return (ActivityPreSaleBinding)bind(component, view, R.layout.activity_pre_sale);
    }
}
