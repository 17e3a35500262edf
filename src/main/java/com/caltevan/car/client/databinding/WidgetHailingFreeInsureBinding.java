/*
 * Binds the widget_hailing_free_insure layout to a typed object that exposes its LinearLayout as
 * freeInsureLayout. The two inflate overloads without a component fill in DataBindingUtil's
 * default component and pass it on. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout resource. Both bind overloads end in ViewDataBinding.bind against an existing
 * view.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

/**
 * Abstract base; the generated subclass does the actual view mapping and rebinding, and callers
 * get it through these factories.
 */
public abstract class WidgetHailingFreeInsureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout freeInsureLayout;

  protected WidgetHailingFreeInsureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout freeInsureLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass constructor from its mapped views; callers can rely on it being
    // non-null after construction.
    this.freeInsureLayout = freeInsureLayout;
  }

  @NonNull
  public static WidgetHailingFreeInsureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component, so the result is not
    // attached to any parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetHailingFreeInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHailingFreeInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root; root
    // also supplies layout params either way.
    return ViewDataBinding.<WidgetHailingFreeInsureBinding>inflateInternal(inflater, R.layout.widget_hailing_free_insure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetHailingFreeInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetHailingFreeInsureBinding>inflateInternal(inflater, R.layout.widget_hailing_free_insure, null, false, component);
  }

  public static WidgetHailingFreeInsureBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHailingFreeInsureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the cast relies on bind returning the binding generated
    // for widget_hailing_free_insure.
    return (WidgetHailingFreeInsureBinding)bind(component, view, R.layout.widget_hailing_free_insure);
  }
}
