/*
 * Exposes the login layout's five views as final fields, plus static helpers to inflate that
 * layout or bind an existing view to it. Inflate overloads reach ViewDataBinding.inflateInternal
 * and bind overloads reach the library's bind lookup, each with the login layout id. The overloads
 * without a component argument add DataBindingUtil.getDefaultComponent(). A subclass passes the
 * five views through the constructor.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.base.account.widget.ProtocolSecret;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText loginLibPhoneEdit;

  @NonNull
  public final TextView loginLibPhoneNext;

  @NonNull
  public final TitleView loginLibPhoneTitle;

  @NonNull
  public final TextView loginLibRegisterPhone;

  @NonNull
  public final ProtocolSecret loginLibSecret;

  /**
   * The five views arrive in the same order as the fields are declared and are stored once, after
   * the base class setup.
   */
  public ActivityLibLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText loginLibPhoneEdit, TextView loginLibPhoneNext, TitleView loginLibPhoneTitle,
      TextView loginLibRegisterPhone, ProtocolSecret loginLibSecret) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLibPhoneEdit = loginLibPhoneEdit;
    this.loginLibPhoneNext = loginLibPhoneNext;
    this.loginLibPhoneTitle = loginLibPhoneTitle;
    this.loginLibRegisterPhone = loginLibRegisterPhone;
    this.loginLibSecret = loginLibSecret;
  }

  @NonNull
  public static ActivityLibLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and unattached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths land here or in the two-argument variant, which fixes root to null and
    // attachToRoot to false.
    return ViewDataBinding.<ActivityLibLoginBinding>inflateInternal(inflater, R.layout.activity_lib_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibLoginBinding>inflateInternal(inflater, R.layout.activity_lib_login, null, false, component);
  }

  public static ActivityLibLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibLoginBinding)bind(component, view, R.layout.activity_lib_login);
  }
}
