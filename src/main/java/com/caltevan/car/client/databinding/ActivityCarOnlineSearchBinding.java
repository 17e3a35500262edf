/*
 * Gives typed access to the five id-bearing views of activity_car_online_search: a map-choice
 * widget, two FrameLayouts, a TextImage and a title bar. Each field is final and is set once by
 * the constructor from views that a subclass has already located. Every static inflate or bind
 * overload ends in inflateInternal or the inherited bind with this layout id. DataBindingUtil's
 * default component is used unless the caller passes one.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OnlineMapChoice;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlineSearchBinding extends ViewDataBinding {
  @NonNull
  public final OnlineMapChoice onlineSearchChoice;

  @NonNull
  public final FrameLayout onlineSearchMap;

  @NonNull
  public final FrameLayout onlineSearchNoData;

  @NonNull
  public final TextImage onlineSearchNoDataReport;

  @NonNull
  public final TitleView onlineSearchTitle;

  /**
   * Parameters come in alphabetical order by field name, not layout order. onlineSearchMap and
   * onlineSearchNoData are both FrameLayout, so swapping them still compiles but wires the wrong
   * view.
   */
  protected ActivityCarOnlineSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OnlineMapChoice onlineSearchChoice, FrameLayout onlineSearchMap,
      FrameLayout onlineSearchNoData, TextImage onlineSearchNoDataReport,
      TitleView onlineSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineSearchChoice = onlineSearchChoice;
    this.onlineSearchMap = onlineSearchMap;
    this.onlineSearchNoData = onlineSearchNoData;
    this.onlineSearchNoDataReport = onlineSearchNoDataReport;
    this.onlineSearchTitle = onlineSearchTitle;
  }

  @NonNull
  public static ActivityCarOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the view comes back unattached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityCarOnlineSearchBinding>inflateInternal(inflater, R.layout.activity_car_online_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so it gets no layout parameters from one.
    return ViewDataBinding.<ActivityCarOnlineSearchBinding>inflateInternal(inflater, R.layout.activity_car_online_search, null, false, component);
  }

  public static ActivityCarOnlineSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_car_online_search, and the result is cast
    // to this type.
    return (ActivityCarOnlineSearchBinding)bind(component, view, R.layout.activity_car_online_search);
  }
}
