/*
 * Offers typed fields for ten views of include_car_online_take: a FreeInsureView, a TakeNotify, a
 * TakeService, an OrderDriverView, an ImageView and five TextTopImage views. Each field is final
 * and set once by the protected constructor, which IncludeCarOnlineTakeBindingImpl calls after
 * locating the views. Callers get instances through inflate, to build a new tree, or bind, to wrap
 * one that exists. The short overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones, which hand R.layout.include_car_online_take to ViewDataBinding.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.FreeInsureView;
import com.caltevan.client.car.online.widget.OrderDriverView;
import com.caltevan.client.car.online.widget.TakeNotify;
import com.caltevan.client.car.online.widget.TakeService;
import com.caltevan.lib.widget.TextTopImage;

public abstract class IncludeCarOnlineTakeBinding extends ViewDataBinding {
    @NonNull
    public final FreeInsureView mapTakeFreeInsure;
    @NonNull
    public final TakeNotify onlineDriverNotify;
    @NonNull
    public final TakeService onlineDriverService;
    @NonNull
    public final ImageView onlineDriverSos;
    @NonNull
    public final OrderDriverView onlineDriverView;
    @NonNull
    public final TextTopImage onlineTakeCallDriver;
    @NonNull
    public final TextTopImage onlineTakeCancel;
    @NonNull
    public final TextTopImage onlineTakeChange;
    @NonNull
    public final TextTopImage onlineTakePolice;
    @NonNull
    public final TextTopImage onlineTakeShare;
    protected IncludeCarOnlineTakeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FreeInsureView mapTakeFreeInsure, TakeNotify onlineDriverNotify,
            TakeService onlineDriverService, ImageView onlineDriverSos,
            OrderDriverView onlineDriverView, TextTopImage onlineTakeCallDriver,
            TextTopImage onlineTakeCancel, TextTopImage onlineTakeChange,
            TextTopImage onlineTakePolice, TextTopImage onlineTakeShare) {
        // The base class keeps the component and root; _localFieldCount arrives as 0 from the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.mapTakeFreeInsure = mapTakeFreeInsure;
        this.onlineDriverNotify = onlineDriverNotify;
        this.onlineDriverService = onlineDriverService;
        this.onlineDriverSos = onlineDriverSos;
        this.onlineDriverView = onlineDriverView;
        this.onlineTakeCallDriver = onlineTakeCallDriver;
        this.onlineTakeCancel = onlineTakeCancel;
        this.onlineTakeChange = onlineTakeChange;
        this.onlineTakePolice = onlineTakePolice;
        this.onlineTakeShare = onlineTakeShare;
    }

    @NonNull
    public static IncludeCarOnlineTakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the top view gets no parent layout params until the caller attaches
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeCarOnlineTakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot has no effect and the tree stays parentless.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeCarOnlineTakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type; the result is the binding for
        // include_car_online_take.
        return ViewDataBinding.<IncludeCarOnlineTakeBinding>inflateInternal(inflater, R.layout.include_car_online_take, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeCarOnlineTakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same inflation as the four-argument overload with root null and attachToRoot false.
        return ViewDataBinding.<IncludeCarOnlineTakeBinding>inflateInternal(inflater, R.layout.include_car_online_take, null, false, component);
    }

    public static IncludeCarOnlineTakeBinding bind(@NonNull View view) {
        // Binds an existing tree instead of inflating, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCarOnlineTakeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of an include_car_online_take tree.
        return (IncludeCarOnlineTakeBinding)bind(component, view, R.layout.include_car_online_take);
    }
}
