/*
 * Exposes the seven views of the popup_car_intercity_city layout as final fields and offers static
 * factories that inflate that layout or bind a view already built from it. Every inflate path ends
 * in ViewDataBinding.inflateInternal with R.layout.popup_car_intercity_city. Overloads that take
 * no component fill in DataBindingUtil.getDefaultComponent(), and bind follows the same pattern.
 * PopupCarIntercityCityBindingImpl finds the views and hands them to the protected constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class PopupCarIntercityCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView intercityShiftCityChange;

  @NonNull
  public final TextView intercityShiftCityEnd;

  @NonNull
  public final TextView intercityShiftCityEnsure;

  @NonNull
  public final LinearLayout intercityShiftCityLayout;

  @NonNull
  public final FrameLayout intercityShiftCityRoot;

  @NonNull
  public final TextView intercityShiftCityStart;

  /**
   * TitleView comes from com.caltevan.lib.widget, so the layout must declare that class at this id
   * for the cast in the subclass to succeed.
   */
  @NonNull
  public final TitleView intercityShiftCityTitle;

  /**
   * Views arrive in alphabetical field order. _localFieldCount is the number of observable fields
   * the subclass tracks, and PopupCarIntercityCityBindingImpl passes 0.
   */
  protected PopupCarIntercityCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView intercityShiftCityChange, TextView intercityShiftCityEnd,
      TextView intercityShiftCityEnsure, LinearLayout intercityShiftCityLayout,
      FrameLayout intercityShiftCityRoot, TextView intercityShiftCityStart,
      TitleView intercityShiftCityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityShiftCityChange = intercityShiftCityChange;
    this.intercityShiftCityEnd = intercityShiftCityEnd;
    this.intercityShiftCityEnsure = intercityShiftCityEnsure;
    this.intercityShiftCityLayout = intercityShiftCityLayout;
    this.intercityShiftCityRoot = intercityShiftCityRoot;
    this.intercityShiftCityStart = intercityShiftCityStart;
    this.intercityShiftCityTitle = intercityShiftCityTitle;
  }

  @NonNull
  public static PopupCarIntercityCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarIntercityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both overloads that take no component pass the default component, so all inflation through
    // this class uses the same component unless a caller supplies one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated view is added to parent. With false, parent only
    // supplies layout params, and a null parent gives none.
    return ViewDataBinding.<PopupCarIntercityCityBinding>inflateInternal(inflater, R.layout.popup_car_intercity_city, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCarIntercityCityBinding>inflateInternal(inflater, R.layout.popup_car_intercity_city, null, false, component);
  }

  public static PopupCarIntercityCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarIntercityCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from popup_car_intercity_city, which matches the layout id
    // passed alongside it.
    return (PopupCarIntercityCityBinding)bind(component, view, R.layout.popup_car_intercity_city);
  }
}
