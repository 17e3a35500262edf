/*
 * Declares typed, final view fields for a layout with a title bar, a text edit box and a text
 * button, plus static factories that either inflate that layout or bind a view tree already built
 * from it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_car_net_city_phone. Each bind overload ends in the library bind call with the
 * same id. Both paths cast the result to this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so callers normally need only an inflater or a view.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarNetCityPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView netCityPhoneButton;

  @NonNull
  public final TextEdit netCityPhoneEdit;

  @NonNull
  public final TitleView netCityPhoneTitle;

  /**
   * Only a subclass calls this, and it must pass views already found in the inflated tree; the
   * fields are final, so they cannot be swapped later.
   */
  protected ActivityCarNetCityPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView netCityPhoneButton, TextEdit netCityPhoneEdit,
      TitleView netCityPhoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netCityPhoneButton = netCityPhoneButton;
    this.netCityPhoneEdit = netCityPhoneEdit;
    this.netCityPhoneTitle = netCityPhoneTitle;
  }

  @NonNull
  public static ActivityCarNetCityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component; the caller must add the returned
    // root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarNetCityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is also added to root; with false, root only
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarNetCityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCarNetCityPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_net_city_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarNetCityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCarNetCityPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_net_city_phone, null, false, component);
  }

  public static ActivityCarNetCityPhoneBinding bind(@NonNull View view) {
    // Use this for a view tree that was already inflated from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarNetCityPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for this tree, and the cast narrows it to
    // this type.
    return (ActivityCarNetCityPhoneBinding)bind(component, view, R.layout.activity_car_net_city_phone);
  }
}
