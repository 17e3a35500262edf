/*
 * Declares the typed handle for the online map layout, exposing six views: two FrameLayouts, a
 * TitleView, a WifiView, a ShadowLayout and a TabLayout. Callers get it through inflate, which
 * creates the view tree from activity_car_online_map, or through bind, which wraps a root that was
 * already inflated. The overloads without a binding component fill in DataBindingUtil's default
 * and call the deprecated overloads, which do the work.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCarOnlineMapBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout onlineBusiness;
    @NonNull
    public final android.widget.FrameLayout onlineMapLayout;
    @NonNull
    public final com.caltevan.lib.widget.TitleView onlineMapTitle;
    @NonNull
    public final com.caltevan.client.car.online.widget.WifiView onlineRunWifiView;
    @NonNull
    public final com.caltevan.lib.layout.ShadowLayout onlineTabShadow;
    @NonNull
    public final com.google.android.material.tabs.TabLayout onlineTabView;

    /**
     * Assigns each view once from the implementation's constructor. _localFieldCount is the number
     * of observed fields the base class tracks.
     */
    protected ActivityCarOnlineMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout onlineBusiness
        , android.widget.FrameLayout onlineMapLayout
        , com.caltevan.lib.widget.TitleView onlineMapTitle
        , com.caltevan.client.car.online.widget.WifiView onlineRunWifiView
        , com.caltevan.lib.layout.ShadowLayout onlineTabShadow
        , com.google.android.material.tabs.TabLayout onlineTabView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineBusiness = onlineBusiness;
        this.onlineMapLayout = onlineMapLayout;
        this.onlineMapTitle = onlineMapTitle;
        this.onlineRunWifiView = onlineRunWifiView;
        this.onlineTabShadow = onlineTabShadow;
        this.onlineTabView = onlineTabView;
    }

    @NonNull
    public static ActivityCarOnlineMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarOnlineMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityCarOnlineMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCarOnlineMapBinding) ViewDataBinding.inflateInternal(inflater, com.caltevan.car.client.R.layout.activity_car_online_map, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCarOnlineMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and no attach, so the root's layout params from a parent are not applied
        // and the caller attaches the root itself.
        return (ActivityCarOnlineMapBinding) ViewDataBinding.inflateInternal(inflater, com.caltevan.car.client.R.layout.activity_car_online_map, null, false, bindingComponent);
    }

    public static ActivityCarOnlineMapBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarOnlineMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Requires a view whose layout is activity_car_online_map, since the result is cast to
        // this type.
        return (ActivityCarOnlineMapBinding)bind(bindingComponent, view, com.caltevan.car.client.R.layout.activity_car_online_map);
    }

}
