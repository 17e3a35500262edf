/*
 * Typed data-binding holder for the activity_temp layout, exposing its three TextViews as final
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_temp, and both bind overloads go through the library bind with the same layout
 * id. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass locates the views and passes them to the constructor.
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

public abstract class ActivityTempBinding extends ViewDataBinding {
  @NonNull
  public final TextView test;

  @NonNull
  public final TextView test1;

  @NonNull
  public final TextView test2;

  /**
   * The views arrive already located by the subclass, and _localFieldCount is passed straight
   * through to ViewDataBinding.
   */
  public ActivityTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView test, TextView test1, TextView test2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.test = test;
    this.test1 = test1;
    this.test2 = test2;
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view comes back unattached and no
    // parent layout params are applied to it.
    return ViewDataBinding.<ActivityTempBinding>inflateInternal(inflater, R.layout.activity_temp, null, false, component);
  }

  public static ActivityTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library bind returns a general ViewDataBinding.
    return (ActivityTempBinding)bind(component, view, R.layout.activity_temp);
  }
}
