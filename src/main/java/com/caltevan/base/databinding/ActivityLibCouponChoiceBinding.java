/*
 * Exposes the coupon-choice layout's empty-state page, list and title as final fields, and offers
 * static inflate and bind helpers tied to that one layout id. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component, which call
 * ViewDataBinding.inflateInternal or the library's bind lookup. A subclass supplies the three
 * views through the constructor.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibCouponChoiceBinding extends ViewDataBinding {
  @NonNull
  public final DefaultPage libCouponChoiceNoData;

  @NonNull
  public final RecyclerView libCouponChoiceRecycle;

  @NonNull
  public final TitleView libCouponChoiceTitle;

  public ActivityLibCouponChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultPage libCouponChoiceNoData, RecyclerView libCouponChoiceRecycle,
      TitleView libCouponChoiceTitle) {
    // Passes the binding component, root and local field count up before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.libCouponChoiceNoData = libCouponChoiceNoData;
    this.libCouponChoiceRecycle = libCouponChoiceRecycle;
    this.libCouponChoiceTitle = libCouponChoiceTitle;
  }

  @NonNull
  public static ActivityLibCouponChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With only an inflater, the view is created without a parent and without being attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibCouponChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibCouponChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibCouponChoiceBinding>inflateInternal(inflater, R.layout.activity_lib_coupon_choice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibCouponChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibCouponChoiceBinding>inflateInternal(inflater, R.layout.activity_lib_coupon_choice, null, false, component);
  }

  public static ActivityLibCouponChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibCouponChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // A result of any other binding type makes this cast throw ClassCastException.
    return (ActivityLibCouponChoiceBinding)bind(component, view, R.layout.activity_lib_coupon_choice);
  }
}
