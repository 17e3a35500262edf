/*
 * Declares typed view handles for the login code layout and the static entry points that produce
 * them. Every inflate and bind overload ends in the data binding library with the same layout
 * resource. The object that comes back is whichever binding class the library maps to that layout.
 * Overloads without a component pass the default component. The constructor stores five views,
 * which a subclass supplies after finding them in the inflated tree.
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

public abstract class ActivityLibLoginCodeBinding extends ViewDataBinding {

    @NonNull
    public static ActivityLibLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the library maps this layout resource to a subclass of this type;
        // otherwise a ClassCastException is thrown.
        return (ActivityLibLoginCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_login_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLibLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibLoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false gives the new tree no parent layout parameters,
        // and the caller must attach the root view itself.
        return (ActivityLibLoginCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_login_code, (ViewGroup) null, false, component);
    }

    public static ActivityLibLoginCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLibLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated instead of creating a new one; the view is
        // expected to be the root of this layout.
        return (ActivityLibLoginCodeBinding)ViewDataBinding.bind(component, view, R.layout.activity_lib_login_code);
    }

    public ActivityLibLoginCodeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView loginLibCodePhone
        , android.widget.TextView loginLibCodeTime
        , android.widget.TextView loginLibCodeTimeTip
        , com.caltevan.lib.widget.TitleView loginLibCodeTitle
        , com.caltevan.lib.widget.VerifyCodeView loginLibCodeVerify
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loginLibCodePhone = loginLibCodePhone;
        this.loginLibCodeTime = loginLibCodeTime;
        this.loginLibCodeTimeTip = loginLibCodeTimeTip;
        this.loginLibCodeTitle = loginLibCodeTitle;
        this.loginLibCodeVerify = loginLibCodeVerify;
    }
    @NonNull
    public final android.widget.TextView loginLibCodePhone;
    @NonNull
    public final android.widget.TextView loginLibCodeTime;
    @NonNull
    public final android.widget.TextView loginLibCodeTimeTip;
    @NonNull
    public final com.caltevan.lib.widget.TitleView loginLibCodeTitle;
    @NonNull
    public final com.caltevan.lib.widget.VerifyCodeView loginLibCodeVerify;

    }
