/*
 * Declares typed view handles for the login password layout, plus static factories that inflate
 * that layout or bind an existing tree. Each factory casts whatever the data binding library
 * returns for the activity_lib_login_password resource to this type. Overloads without a component
 * fill in the default component. The constructor takes five views in a fixed order and keeps them
 * in final fields for callers to use.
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

public abstract class ActivityLibLoginPasswordBinding extends ViewDataBinding {

    @NonNull
    public static ActivityLibLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned tree is
        // not added to it; with true it is added.
        return (ActivityLibLoginPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_login_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLibLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLibLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given here, so the result is a detached tree that the caller places on
        // screen, for example through setContentView.
        return (ActivityLibLoginPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_login_password, (ViewGroup) null, false, component);
    }

    public static ActivityLibLoginPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLibLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Used when the layout was inflated some other way; the view passed in should be the root
        // of activity_lib_login_password.
        return (ActivityLibLoginPasswordBinding)ViewDataBinding.bind(component, view, R.layout.activity_lib_login_password);
    }

    public ActivityLibLoginPasswordBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout loginLibPasswordCode
        , com.caltevan.lib.layout.ClearEditText loginLibPasswordEdit
        , android.widget.TextView loginLibPasswordForget
        , android.widget.TextView loginLibPasswordNext
        , com.caltevan.lib.widget.TitleView loginLibPasswordTitle
    ) {
        // localFieldCount sets how many observable fields the base class tracks for change
        // notifications.
        super(bindingComponent, root, localFieldCount);
        this.loginLibPasswordCode = loginLibPasswordCode;
        this.loginLibPasswordEdit = loginLibPasswordEdit;
        this.loginLibPasswordForget = loginLibPasswordForget;
        this.loginLibPasswordNext = loginLibPasswordNext;
        this.loginLibPasswordTitle = loginLibPasswordTitle;
    }
    /**
     * Each handle is final and assigned once in the constructor, so it points at the same view for
     * the binding's whole life.
     */
    @NonNull
    public final android.widget.LinearLayout loginLibPasswordCode;
    @NonNull
    public final com.caltevan.lib.layout.ClearEditText loginLibPasswordEdit;
    @NonNull
    public final android.widget.TextView loginLibPasswordForget;
    @NonNull
    public final android.widget.TextView loginLibPasswordNext;
    @NonNull
    public final com.caltevan.lib.widget.TitleView loginLibPasswordTitle;

    }
