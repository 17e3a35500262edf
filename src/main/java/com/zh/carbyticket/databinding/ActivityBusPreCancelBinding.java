/*
 * Gives the pre-cancel screen's two text views and its title as typed, non-null fields. It also
 * offers static inflate and bind entry points for the activity_bus_pre_cancel layout. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated component-taking overloads. Those reach ViewDataBinding's inflateInternal, for a new
 * view, or its bind helper, for an existing view.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public abstract class ActivityBusPreCancelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView busPreCancelMain;
    @NonNull
    public final android.widget.TextView busPreCancelOrder;
    @NonNull
    public final com.caltevan.lib.widget.TitleView busPreCancelTitle;
    /**
     * The views arrive already found and cast by a subclass; this class only stores them.
     */
    protected ActivityBusPreCancelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView busPreCancelMain
        , android.widget.TextView busPreCancelOrder
        , com.caltevan.lib.widget.TitleView busPreCancelTitle
    ) {
        // The base class keeps the root view and sets up tracking for _localFieldCount observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.busPreCancelMain = busPreCancelMain;
        this.busPreCancelOrder = busPreCancelOrder;
        this.busPreCancelTitle = busPreCancelTitle;
    }
    @NonNull
    public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, keeping the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Needs no parent: the delegate passes null and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusPreCancelBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_bus_pre_cancel; the result is attached to root only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityBusPreCancelBinding>inflateInternal(inflater, R.layout.activity_bus_pre_cancel, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<ActivityBusPreCancelBinding>inflateInternal(inflater, R.layout.activity_bus_pre_cancel, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBusPreCancelBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by layout id through the component and casts it to this type.
        return (ActivityBusPreCancelBinding)bind(component, view, R.layout.activity_bus_pre_cancel);
    }
}
