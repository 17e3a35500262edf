/*
 * Declares the view handles of the order-refund popup layout and the static entry points that
 * create them. Subclasses pass already-cast views into the protected constructor, which stores
 * them in final fields. Callers get an instance either by inflating popup_car_order_refund through
 * inflateInternal or by binding an already inflated view through bind. The non-deprecated
 * overloads forward to the deprecated ones with DataBindingUtil's default component.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class PopupCarOrderRefundBinding extends ViewDataBinding {
    @NonNull
    public final TextView onlinePayAllPrice;
    @NonNull
    public final TextView onlineRefundAllPrice;
    @NonNull
    public final TextView onlineRefundDisDec;
    @NonNull
    public final MostRecyclerView onlineRefundRecycler;
    @NonNull
    public final ImageView popupOnlineRefundClose;
    @NonNull
    public final LinearLayout popupOnlineRefundRoot;
    /**
     * Parameter order is alphabetical by field name and must match the argument order in the
     * subclass constructor call. The first three parameters are all TextViews, so a swapped pair
     * would still compile but bind the wrong view.
     */
    protected PopupCarOrderRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView onlinePayAllPrice
        , TextView onlineRefundAllPrice
        , TextView onlineRefundDisDec
        , MostRecyclerView onlineRefundRecycler
        , ImageView popupOnlineRefundClose
        , LinearLayout popupOnlineRefundRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlinePayAllPrice = onlinePayAllPrice;
        this.onlineRefundAllPrice = onlineRefundAllPrice;
        this.onlineRefundDisDec = onlineRefundDisDec;
        this.onlineRefundRecycler = onlineRefundRecycler;
        this.popupOnlineRefundClose = popupOnlineRefundClose;
        this.popupOnlineRefundRoot = popupOnlineRefundRoot;
    }
    @NonNull
    public static PopupCarOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only supplies layout params
        // and the inflated view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupCarOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupCarOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupCarOrderRefundBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.popup_car_order_refund, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PopupCarOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<PopupCarOrderRefundBinding>inflateInternal(inflater, com.caltevan.car.client.R.layout.popup_car_order_refund, null, false, component);
    }
    public static PopupCarOrderRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupCarOrderRefundBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from popup_car_order_refund, since bind looks up that
        // layout id to choose the binding class.
        return (PopupCarOrderRefundBinding)bind(component, view, com.caltevan.car.client.R.layout.popup_car_order_refund);
    }
}
