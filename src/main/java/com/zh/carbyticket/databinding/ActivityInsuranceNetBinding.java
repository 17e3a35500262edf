/*
 * Holds typed, final references to the views of the activity_insurance_net layout and the static
 * entry points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and both bind overloads end in the base bind helper. Callers therefore
 * receive the concrete subclass that the data binding runtime builds for this layout. The
 * overloads without a component argument supply DataBindingUtil's default component.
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

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivityInsuranceNetBinding extends ViewDataBinding {
    @NonNull
    public final TextView busInsuranceBtn;
    @NonNull
    public final MostRecyclerView busInsuranceRecycler;
    @NonNull
    public final TitleView busInsuranceTitle;

    /**
     * Subclasses must pass the views in this parameter order. It is alphabetical by field name,
     * not the order the views take in the layout.
     */
    protected ActivityInsuranceNetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView busInsuranceBtn, MostRecyclerView busInsuranceRecycler,
            TitleView busInsuranceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busInsuranceBtn = busInsuranceBtn;
        this.busInsuranceRecycler = busInsuranceRecycler;
        this.busInsuranceTitle = busInsuranceTitle;
    }

    @NonNull
    public static ActivityInsuranceNetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInsuranceNetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree comes back detached, and its root's
        // layout_ attributes are not resolved against any parent. The caller attaches getRoot()
        // itself, for example with setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_insurance_net, null, false, component);
    }

    @NonNull
    public static ActivityInsuranceNetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInsuranceNetBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated views are added to root; either way the method
        // returns the binding, not the parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_insurance_net, root, attachToRoot, component);
    }

    public static ActivityInsuranceNetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInsuranceNetBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one. The cast
        // narrows the ViewDataBinding that the base helper returns.
        return (ActivityInsuranceNetBinding)bind(component, view, R.layout.activity_insurance_net);
    }
}
