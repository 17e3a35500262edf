/*
 * Declares the typed handle for the online pay finish layout, exposing five views, from the
 * ImageView intercityPayIcon to the TitleView onlinePayTitle. Static inflate methods build the
 * tree from activity_car_online_pay_finish, and bind wraps an existing root. The short overloads
 * add DataBindingUtil's default component and delegate to the deprecated overloads that call
 * ViewDataBinding.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCarOnlinePayFinishBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView intercityPayIcon;
    @NonNull
    public final android.widget.TextView onlineBackToMain;
    @NonNull
    public final android.widget.LinearLayout onlinePayServicePhone;
    @NonNull
    public final android.widget.TextView onlinePayTime;
    @NonNull
    public final com.caltevan.lib.widget.TitleView onlinePayTitle;

    /**
     * Stores each of the five views once; they are final, so a binding stays tied to one view
     * tree.
     */
    protected ActivityCarOnlinePayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView intercityPayIcon
        , android.widget.TextView onlineBackToMain
        , android.widget.LinearLayout onlinePayServicePhone
        , android.widget.TextView onlinePayTime
        , com.caltevan.lib.widget.TitleView onlinePayTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityPayIcon = intercityPayIcon;
        this.onlineBackToMain = onlineBackToMain;
        this.onlinePayServicePhone = onlinePayServicePhone;
        this.onlinePayTime = onlinePayTime;
        this.onlinePayTitle = onlinePayTitle;
    }

    @NonNull
    public static ActivityCarOnlinePayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarOnlinePayFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityCarOnlinePayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the result of inflateInternal, which creates the views of
        // activity_car_online_pay_finish and their binding together.
        return (ActivityCarOnlinePayFinishBinding) ViewDataBinding.inflateInternal(inflater, com.caltevan.car.client.R.layout.activity_car_online_pay_finish, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCarOnlinePayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return (ActivityCarOnlinePayFinishBinding) ViewDataBinding.inflateInternal(inflater, com.caltevan.car.client.R.layout.activity_car_online_pay_finish, null, false, bindingComponent);
    }

    public static ActivityCarOnlinePayFinishBinding bind(@NonNull View view) {
        // The view should be the root of activity_car_online_pay_finish, because the result is
        // cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarOnlinePayFinishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCarOnlinePayFinishBinding)bind(bindingComponent, view, com.caltevan.car.client.R.layout.activity_car_online_pay_finish);
    }

}
