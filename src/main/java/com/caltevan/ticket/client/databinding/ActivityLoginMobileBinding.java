/*
 * Gives typed access to the views of the activity_login_mobile layout: two TextImageEdit inputs, a
 * TextView and a TitleView, held in final fields that the constructor sets once. The static bind
 * methods wrap a view that is already inflated, and the inflate methods build the layout from a
 * LayoutInflater. The overloads without a component pass DataBindingUtil's default component to
 * the ones that take one, so each path ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_login_mobile. ActivityLoginMobileBindingImpl finds the views and hands them to
 * this constructor.
 */
package com.caltevan.ticket.client.databinding;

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
import com.caltevan.ticket.client.R;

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
   * Receives views that the subclass has already found in the layout. _localFieldCount is the
   * number of observable fields the subclass tracks, and it goes straight to ViewDataBinding.
   */
  protected ActivityLoginMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextImageEdit trainLoginMobileAccount, TextView trainLoginMobileLogin,
      TextImageEdit trainLoginMobilePassword, TitleView trainLoginMobileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainLoginMobileAccount = trainLoginMobileAccount;
    this.trainLoginMobileLogin = trainLoginMobileLogin;
    this.trainLoginMobilePassword = trainLoginMobilePassword;
    this.trainLoginMobileTitle = trainLoginMobileTitle;
  }

  public static ActivityLoginMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id given is this binding's own layout.
    return (ActivityLoginMobileBinding)bind(component, view, R.layout.activity_login_mobile);
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityLoginMobileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_mobile, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the root is not added to any
    // ViewGroup by this call.
    return (ActivityLoginMobileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_mobile, null, false, component);
  }
}
