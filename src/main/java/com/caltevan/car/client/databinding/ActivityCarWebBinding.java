/*
 * Binds the car web screen's layout to typed view references: a WebWidget, an error panel with a
 * retry text view, and a title bar. The static inflate overloads all end in inflateInternal with
 * the activity_car_web layout, and bind wraps a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component. Subclasses supply the view
 * instances through the protected constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.WebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarWebBinding extends ViewDataBinding {
  @NonNull
  public final WebWidget carWebView;

  @NonNull
  public final RelativeLayout webError;

  @NonNull
  public final TextView webRetry;

  @NonNull
  public final TitleView webTitle;

  protected ActivityCarWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebWidget carWebView, RelativeLayout webError, TextView webRetry, TitleView webTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carWebView = carWebView;
    this.webError = webError;
    this.webRetry = webRetry;
    this.webTitle = webTitle;
  }

  @NonNull
  public static ActivityCarWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the layout is inflated with a null parent and is not
    // attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are forwarded unchanged, so the caller decides whether the inflated
    // tree joins the parent.
    return ViewDataBinding.<ActivityCarWebBinding>inflateInternal(inflater, R.layout.activity_car_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarWebBinding>inflateInternal(inflater, R.layout.activity_car_web, null, false, component);
  }

  public static ActivityCarWebBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup for activity_car_web yields an instance of this binding
    // type.
    return (ActivityCarWebBinding)bind(component, view, R.layout.activity_car_web);
  }
}
