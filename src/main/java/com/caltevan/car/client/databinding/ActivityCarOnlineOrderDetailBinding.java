/*
 * Declares the typed handle for the online order detail layout, which exposes an OrderBusinessView
 * and a FrameLayout. Static inflate methods build the view tree from
 * activity_car_online_order_detail, and bind wraps an existing root. The overloads without a
 * binding component supply DataBindingUtil's default and delegate to the deprecated ones that call
 * into ViewDataBinding.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCarOnlineOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.caltevan.client.car.online.widget.OrderBusinessView onlineOrderBusiness;
    @NonNull
    public final android.widget.FrameLayout onlineOrderMap;

    /**
     * Both references are final and set here once, in the order the implementation passes them:
     * business view first, then the frame.
     */
    protected ActivityCarOnlineOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.caltevan.client.car.online.widget.OrderBusinessView onlineOrderBusiness
        , android.widget.FrameLayout onlineOrderMap
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineOrderBusiness = onlineOrderBusiness;
        this.onlineOrderMap = onlineOrderMap;
    }

    @NonNull
    public static ActivityCarOnlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarOnlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument deprecated overload, which inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityCarOnlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The attachToRoot flag is passed through unchanged, so it has its usual LayoutInflater
        // meaning for root.
        return (ActivityCarOnlineOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, com.caltevan.car.client.R.layout.activity_car_online_order_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCarOnlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCarOnlineOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, com.caltevan.car.client.R.layout.activity_car_online_order_detail, null, false, bindingComponent);
    }

    public static ActivityCarOnlineOrderDetailBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of
        // activity_car_online_order_detail for the cast to succeed.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarOnlineOrderDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCarOnlineOrderDetailBinding)bind(bindingComponent, view, com.caltevan.car.client.R.layout.activity_car_online_order_detail);
    }

}
