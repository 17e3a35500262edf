/*
 * Holds the refund screen's views as typed, non-null fields: the confirm text, the list, the
 * service-call row, the phone text and the title. It also provides static inflate and bind entry
 * points for activity_bus_refund. The overloads without a component add DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call ViewDataBinding's inflateInternal
 * for a new view, or its bind helper for an existing one. A subclass supplies the five views
 * through the protected constructor, where each field is set exactly once.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public abstract class ActivityBusRefundBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView busRefundEnsure;
    @NonNull
    public final com.caltevan.lib.layout.MostRecyclerView busRefundRecycler;
    @NonNull
    public final android.widget.LinearLayout busRefundServiceCall;
    @NonNull
    public final android.widget.TextView busRefundServicePhone;
    @NonNull
    public final com.caltevan.lib.widget.TitleView busRefundTitle;
    /**
     * The parameter order here fixes the order a subclass must pass its views, and it need not
     * match their layout order.
     */
    protected ActivityBusRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView busRefundEnsure
        , com.caltevan.lib.layout.MostRecyclerView busRefundRecycler
        , android.widget.LinearLayout busRefundServiceCall
        , android.widget.TextView busRefundServicePhone
        , com.caltevan.lib.widget.TitleView busRefundTitle
    ) {
        // Lets the base class keep the root and prepare _localFieldCount observable-field slots
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.busRefundEnsure = busRefundEnsure;
        this.busRefundRecycler = busRefundRecycler;
        this.busRefundServiceCall = busRefundServiceCall;
        this.busRefundServicePhone = busRefundServicePhone;
        this.busRefundTitle = busRefundTitle;
    }
    @NonNull
    public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, through the overload that takes a component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusRefundBinding bind(@NonNull View view) {
        // Binds an existing view with the default component instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_bus_refund under root, attaching only when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.<ActivityBusRefundBinding>inflateInternal(inflater, R.layout.activity_bus_refund, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no parent layout params; the caller adds it
        // to a hierarchy later.
        return ViewDataBinding.<ActivityBusRefundBinding>inflateInternal(inflater, R.layout.activity_bus_refund, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBusRefundBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id through the component and narrows it to this
        // type.
        return (ActivityBusRefundBinding)bind(component, view, R.layout.activity_bus_refund);
    }
}
