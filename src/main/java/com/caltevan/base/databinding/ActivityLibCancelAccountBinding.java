/*
 * Gives typed, named access to the three views of the cancel_account layout, and builds the
 * binding either by inflating that layout or by attaching to a view already inflated from it. Each
 * static factory ends in ViewDataBinding.bind or inflateInternal with the same layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overload that takes one.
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
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibCancelAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAccountNext;

  @NonNull
  public final TextView cancelAccountPhone;

  @NonNull
  public final TitleView cancelAccountTitle;

  /**
   * The views arrive already looked up, so each field is set once here and never reassigned. The
   * NonNull annotations expect every view argument to be present.
   */
  public ActivityLibCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAccountNext, TextView cancelAccountPhone, TitleView cancelAccountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAccountNext = cancelAccountNext;
    this.cancelAccountPhone = cancelAccountPhone;
    this.cancelAccountTitle = cancelAccountTitle;
  }

  public static ActivityLibCancelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibCancelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must be the root of the cancel_account layout.
    return (ActivityLibCancelAccountBinding) ViewDataBinding.bind(component, view, R.layout.activity_lib_cancel_account);
  }

  @NonNull
  public static ActivityLibCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This follows LayoutInflater rules: with a non-null root and attachToRoot true, the new view
    // is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_cancel_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is detached, with no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_cancel_account, null, false, component);
  }
}
