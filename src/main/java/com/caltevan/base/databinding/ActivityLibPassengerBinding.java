/*
 * Declares typed view handles for the passenger layout, which holds an add button, a RecyclerView
 * and a title. Static factories inflate activity_lib_passenger or bind an existing tree through
 * the data binding library and cast the result to this type. Overloads without a component use the
 * default one. The constructor keeps the three views in final fields.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public abstract class ActivityLibPassengerBinding extends ViewDataBinding {

    @NonNull
    public static ActivityLibPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when false root only
        // shapes its layout parameters.
        return (ActivityLibPassengerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_passenger, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLibPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLibPassengerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_passenger, (ViewGroup) null, false, component);
    }

    public static ActivityLibPassengerBinding bind(@NonNull View view) {
        // Binds an already inflated passenger layout using the default component; the view should
        // be that layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLibPassengerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLibPassengerBinding)ViewDataBinding.bind(component, view, R.layout.activity_lib_passenger);
    }

    public ActivityLibPassengerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView passengerAddButton
        , androidx.recyclerview.widget.RecyclerView passengerAddRecycleView
        , com.caltevan.lib.widget.TitleView passengerTitle
    ) {
        // localFieldCount sets how many observable fields the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.passengerAddButton = passengerAddButton;
        this.passengerAddRecycleView = passengerAddRecycleView;
        this.passengerTitle = passengerTitle;
    }
    @NonNull
    public final android.widget.TextView passengerAddButton;
    /**
     * The RecyclerView gets no adapter or layout manager here; whoever uses the binding must set
     * them before it shows items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView passengerAddRecycleView;
    @NonNull
    public final com.caltevan.lib.widget.TitleView passengerTitle;

    }
