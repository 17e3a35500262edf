/*
 * Gives typed, final references to the views of the widget_car_order_amount_view layout, including
 * amount, discount, refund and unit text views, a toggle row with its icon and text, and a
 * MostRecyclerView. The layout's root view has no field here. Every inflate and bind overload
 * passes this layout id to a ViewDataBinding helper, and a concrete subclass fills the fields once
 * through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class WidgetCarOrderAmountViewBinding extends ViewDataBinding {

    /**
     * An inner container, not the root. The subclass reads it from slot 1.
     */
    @NonNull
    public final ConstraintLayout onlineOrderAmountLayout;

    @NonNull
    public final TextView onlineOrderDiscount;

    @NonNull
    public final TextView onlineOrderPayAmount;

    @NonNull
    public final TextView onlineOrderPriceUnit;

    @NonNull
    public final MostRecyclerView onlineOrderRecycler;

    @NonNull
    public final TextView onlineOrderRefundAmount;

    @NonNull
    public final LinearLayout onlineOrderShow;

    @NonNull
    public final ImageView onlineOrderShowIcon;

    @NonNull
    public final TextView onlineOrderShowText;

    /**
     * Parameter order must match the subclass's cast list. The six TextView arguments would still
     * compile if any of them were swapped.
     */
    protected WidgetCarOrderAmountViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout onlineOrderAmountLayout, TextView onlineOrderDiscount, TextView onlineOrderPayAmount, TextView onlineOrderPriceUnit, MostRecyclerView onlineOrderRecycler, TextView onlineOrderRefundAmount, LinearLayout onlineOrderShow, ImageView onlineOrderShowIcon, TextView onlineOrderShowText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineOrderAmountLayout = onlineOrderAmountLayout;
        this.onlineOrderDiscount = onlineOrderDiscount;
        this.onlineOrderPayAmount = onlineOrderPayAmount;
        this.onlineOrderPriceUnit = onlineOrderPriceUnit;
        this.onlineOrderRecycler = onlineOrderRecycler;
        this.onlineOrderRefundAmount = onlineOrderRefundAmount;
        this.onlineOrderShow = onlineOrderShow;
        this.onlineOrderShowIcon = onlineOrderShowIcon;
        this.onlineOrderShowText = onlineOrderShowText;
    }

    /**
     * Follows LayoutInflater rules: root gives layout params, and attachToRoot decides whether the
     * tree is added to it.
     */
    @NonNull
    public static WidgetCarOrderAmountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null until one is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetCarOrderAmountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library helper inflates this layout id and builds the binding that matches it.
        return ViewDataBinding.<WidgetCarOrderAmountViewBinding>inflateInternal(inflater, R.layout.widget_car_order_amount_view, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetCarOrderAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetCarOrderAmountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach give a detached view tree.
        return ViewDataBinding.<WidgetCarOrderAmountViewBinding>inflateInternal(inflater, R.layout.widget_car_order_amount_view, null, false, component);
    }

    public static WidgetCarOrderAmountViewBinding bind(@NonNull View view) {
        // Wraps an existing tree whose root came from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetCarOrderAmountViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, and the cast narrows it to this type.
        return (WidgetCarOrderAmountViewBinding)bind(component, view, R.layout.widget_car_order_amount_view);
    }
}
