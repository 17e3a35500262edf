/*
 * Gives callers typed, non-null references to ten views of the include_car_create_quick_shift
 * layout: nine TextViews and the LinearLayout createShiftCountLayout. Instances come from the
 * static factories. The inflate overloads build a new view tree, while bind wraps a tree that
 * already exists. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to a deprecated overload, which calls ViewDataBinding's inflateInternal
 * or bind with R.layout.include_car_create_quick_shift. IncludeCarCreateQuickShiftBindingImpl
 * locates the views and passes them to the protected constructor, which only stores them.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

/**
 * Abstract because view lookup happens in a subclass; the public final fields are set once in the
 * constructor and never reassigned.
 */
public abstract class IncludeCarCreateQuickShiftBinding extends ViewDataBinding {
    @NonNull
    public final TextView createAmount;
    @NonNull
    public final TextView createAmountExtra;
    @NonNull
    public final TextView createCount;
    @NonNull
    public final TextView createHireShiftTime;
    @NonNull
    public final TextView createInvoice;
    @NonNull
    public final TextView createMarkingPrice;
    @NonNull
    public final TextView createRefundTime;
    @NonNull
    public final LinearLayout createShiftCountLayout;
    @NonNull
    public final TextView createShiftTime;
    @NonNull
    public final TextView createStartToEnd;
    protected IncludeCarCreateQuickShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView createAmount, TextView createAmountExtra, TextView createCount, TextView createHireShiftTime,
            TextView createInvoice, TextView createMarkingPrice, TextView createRefundTime,
            LinearLayout createShiftCountLayout, TextView createShiftTime, TextView createStartToEnd) {
        // The base class keeps the component and root view; _localFieldCount is the number of
        // observed fields, which the subclass gives as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.createAmount = createAmount;
        this.createAmountExtra = createAmountExtra;
        this.createCount = createCount;
        this.createHireShiftTime = createHireShiftTime;
        this.createInvoice = createInvoice;
        this.createMarkingPrice = createMarkingPrice;
        this.createRefundTime = createRefundTime;
        this.createShiftCountLayout = createShiftCountLayout;
        this.createShiftTime = createShiftTime;
        this.createStartToEnd = createStartToEnd;
    }

    @NonNull
    public static IncludeCarCreateQuickShiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends up the same as inflate(inflater, null, false): the tree has no parent, so its top
        // view gets no parent layout params until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeCarCreateQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only to build the layout params of the inflated
        // top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeCarCreateQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeCarCreateQuickShiftBinding>inflateInternal(inflater, R.layout.include_car_create_quick_shift, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeCarCreateQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeCarCreateQuickShiftBinding>inflateInternal(inflater, R.layout.include_car_create_quick_shift, null, false, component);
    }

    public static IncludeCarCreateQuickShiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCarCreateQuickShiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the top of a tree inflated from include_car_create_quick_shift.
        return (IncludeCarCreateQuickShiftBinding)bind(component, view, R.layout.include_car_create_quick_shift);
    }
}
