/*
 * Gives typed access to the four views of the activity_login_mobile layout: a title bar, account
 * and password inputs, and a login text view. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that already exists.
 * Forms that omit the component fill it in from DataBindingUtil.getDefaultComponent, so both paths
 * end in the same component-taking call.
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

import com.caltevan.lib.widget.TextImageEdit;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivityLoginMobileBinding extends ViewDataBinding {
    @NonNull
    public final TextImageEdit trainLoginMobileAccount;
    @NonNull
    public final TextView trainLoginMobileLogin;
    @NonNull
    public final TextImageEdit trainLoginMobilePassword;
    @NonNull
    public final TitleView trainLoginMobileTitle;

    /**
     * Views arrive in alphabetical field order: account, login, password, title. The account and
     * password fields share the TextImageEdit type, so a subclass that swapped those two arguments
     * would still compile but would put each field on the other input.
     */
    protected ActivityLoginMobileBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextImageEdit trainLoginMobileAccount,
            TextView trainLoginMobileLogin, TextImageEdit trainLoginMobilePassword,
            TitleView trainLoginMobileTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainLoginMobileAccount = trainLoginMobileAccount;
        this.trainLoginMobileLogin = trainLoginMobileLogin;
        this.trainLoginMobilePassword = trainLoginMobilePassword;
        this.trainLoginMobileTitle = trainLoginMobileTitle;
    }

    @NonNull
    public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and inherits the detached, parentless inflation of
        // the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Passes a null parent and attachToRoot false. The returned root is not in any view group
        // until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_mobile, null, false, component);
    }

    @NonNull
    public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation goes through this id, so the fields match whatever views the
        // activity_login_mobile resource declares with these ids.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_mobile, root, attachToRoot, component);
    }

    public static ActivityLoginMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginMobileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base helper is typed to return ViewDataBinding.
        return (ActivityLoginMobileBinding)bind(component, view, R.layout.activity_login_mobile);
    }
}
