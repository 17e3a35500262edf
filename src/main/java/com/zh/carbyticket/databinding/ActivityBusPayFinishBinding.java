/*
 * Exposes the pay-finish screen's banner and code view as typed, non-null fields and offers static
 * ways to obtain an instance. The inflate overloads build the activity_bus_pay_finish layout, and
 * the bind overloads wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one. Those overloads
 * call into ViewDataBinding with this layout's id.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public abstract class ActivityBusPayFinishBinding extends ViewDataBinding {
    @NonNull
    public final com.caltevan.base.widget.banner.InfiniteBanner busPayFinishBanner;
    @NonNull
    public final com.caltevan.ticket.expand.pay.widget.PayFinishCodeView payFinishCode;
    /**
     * _localFieldCount tells the base class how many observable fields to track; the only subclass
     * shown passes 0.
     */
    protected ActivityBusPayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.caltevan.base.widget.banner.InfiniteBanner busPayFinishBanner
        , com.caltevan.ticket.expand.pay.widget.PayFinishCodeView payFinishCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both view references are set once here and never change for the life of the binding.
        this.busPayFinishBanner = busPayFinishBanner;
        this.payFinishCode = payFinishCode;
    }
    @NonNull
    public static ActivityBusPayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusPayFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusPayFinishBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBusPayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for the new root view.
        return ViewDataBinding.<ActivityBusPayFinishBinding>inflateInternal(inflater, R.layout.activity_bus_pay_finish, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBusPayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view gets no layout params from a parent and is
        // left unattached.
        return ViewDataBinding.<ActivityBusPayFinishBinding>inflateInternal(inflater, R.layout.activity_bus_pay_finish, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBusPayFinishBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id through the component; the cast relies on the
        // view being the root of activity_bus_pay_finish.
        return (ActivityBusPayFinishBinding)bind(component, view, R.layout.activity_bus_pay_finish);
    }
}
