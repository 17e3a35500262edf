/*
 * Declares the emergency-list layout's list and title as final view fields, plus static helpers
 * that inflate that layout or bind to an already inflated one. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into the library's bind lookup, always
 * with the emergency-list layout id. DataBindingUtil.getDefaultComponent() is filled in when no
 * component is given.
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

public abstract class ActivityLibEmergencyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView emergencyLibRecycler;

  @NonNull
  public final TitleView emergencyLibTitle;

  public ActivityLibEmergencyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView emergencyLibRecycler, TitleView emergencyLibTitle) {
    // The base class receives the component, root and local field count before the two views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.emergencyLibRecycler = emergencyLibRecycler;
    this.emergencyLibTitle = emergencyLibTitle;
  }

  @NonNull
  public static ActivityLibEmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach choice pass through unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLibEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibEmergencyListBinding>inflateInternal(inflater, R.layout.activity_lib_emergency_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLibEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibEmergencyListBinding>inflateInternal(inflater, R.layout.activity_lib_emergency_list, null, false, component);
  }

  public static ActivityLibEmergencyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibEmergencyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the lookup result throws ClassCastException if it is a binding of another type.
    return (ActivityLibEmergencyListBinding)bind(component, view, R.layout.activity_lib_emergency_list);
  }
}
