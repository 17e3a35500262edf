/*
 * Gives typed access to the coupon-rule layout's list and title view, and creates or attaches such
 * bindings through static helpers. Each inflate path reaches ViewDataBinding.inflateInternal with
 * the coupon-rule layout id, and each bind path reaches the library's bind lookup for that id.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibCouponRuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponLibRuleRecycler;

  @NonNull
  public final TitleView couponLibRuleTitle;

  /**
   * A subclass passes the list first and the title second; both are stored as final fields after
   * the base class is set up.
   */
  public ActivityLibCouponRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView couponLibRuleRecycler, TitleView couponLibRuleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLibRuleRecycler = couponLibRuleRecycler;
    this.couponLibRuleTitle = couponLibRuleTitle;
  }

  @NonNull
  public static ActivityLibCouponRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibCouponRuleBinding>inflateInternal(inflater, R.layout.activity_lib_coupon_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root is left unattached.
    return ViewDataBinding.<ActivityLibCouponRuleBinding>inflateInternal(inflater, R.layout.activity_lib_coupon_rule, null, false, component);
  }

  public static ActivityLibCouponRuleBinding bind(@NonNull View view) {
    // Binds an already inflated view against the coupon-rule layout id using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibCouponRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLibCouponRuleBinding)bind(component, view, R.layout.activity_lib_coupon_rule);
  }
}
