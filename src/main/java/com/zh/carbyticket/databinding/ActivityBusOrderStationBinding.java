/*
 * Declares typed, non-null references to the views of the activity_bus_order_station layout,
 * including an AMapWidget map and the station detail and navigation views. It carries no bindable
 * variables. Instances come from inflate or bind, which go through the data binding library. The
 * library creates the concrete subclass, and that subclass passes the located views into the
 * protected constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.main.widget.amap.AMapWidget;
import com.zh.carbyticket.R;

public abstract class ActivityBusOrderStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView busOrderStationAddress;

  @NonNull
  public final LinearLayout busOrderStationAddressLayout;

  @NonNull
  public final AMapWidget busOrderStationMap;

  @NonNull
  public final TextView busOrderStationName;

  @NonNull
  public final LinearLayout busOrderStationNavigation;

  @NonNull
  public final ImageView busOrderStationTel;

  @NonNull
  public final TextView busOrderStationTime;

  @NonNull
  public final TitleView busOrderStationTitle;

  /**
   * Parameters follow this order rather than layout order; the subclass supplies each view cast
   * from its mapped slot.
   */
  protected ActivityBusOrderStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView busOrderStationAddress, LinearLayout busOrderStationAddressLayout,
      AMapWidget busOrderStationMap, TextView busOrderStationName,
      LinearLayout busOrderStationNavigation, ImageView busOrderStationTel,
      TextView busOrderStationTime, TitleView busOrderStationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busOrderStationAddress = busOrderStationAddress;
    this.busOrderStationAddressLayout = busOrderStationAddressLayout;
    this.busOrderStationMap = busOrderStationMap;
    this.busOrderStationName = busOrderStationName;
    this.busOrderStationNavigation = busOrderStationNavigation;
    this.busOrderStationTel = busOrderStationTel;
    this.busOrderStationTime = busOrderStationTime;
    this.busOrderStationTitle = busOrderStationTitle;
  }

  /**
   * Default component; when attachToRoot is false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityBusOrderStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Neither parent nor attach, so the caller must add getRoot() to the screen.
   */
  @NonNull
  public static ActivityBusOrderStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads reach inflateInternal here with R.layout.activity_bus_order_station.
   */
  @NonNull
  @Deprecated
  public static ActivityBusOrderStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusOrderStationBinding>inflateInternal(inflater, R.layout.activity_bus_order_station, root, attachToRoot, component);
  }

  /**
   * Four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityBusOrderStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusOrderStationBinding>inflateInternal(inflater, R.layout.activity_bus_order_station, null, false, component);
  }

  /**
   * Wraps a root already inflated from activity_bus_order_station, with the default component.
   */
  public static ActivityBusOrderStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding.bind for this layout id and casts the result to this type.
   */
  @Deprecated
  public static ActivityBusOrderStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBusOrderStationBinding)bind(component, view, R.layout.activity_bus_order_station);
  }
}
