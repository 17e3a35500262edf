/*
 * Exposes the eight views of the widget_bus_hot_view layout: the root LinearLayout, a TabLayout, a
 * station section holding its own recycler, a divider view and a "more" text, a line recycler, and
 * a default-page text. Instances come from inflating that layout or from binding a view inflated
 * from it. The simple inflate and bind overloads supply the default binding component and defer to
 * the deprecated ones, which pass this layout's id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The constructor only stores the references the subclass hands it.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;
import com.google.android.material.tabs.TabLayout;

public abstract class WidgetBusHotViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView busHotDefaultPage;

  /**
   * This is the layout's root view, so it is the same object as the binding's root.
   */
  @NonNull
  public final LinearLayout busHotRoot;

  @NonNull
  public final TabLayout busHotTabLayout;

  @NonNull
  public final MostRecyclerView busLineRecycler;

  @NonNull
  public final LinearLayout busStationLayout;

  /**
   * Typed only as View, so callers get none of the TextView or layout methods on it without a
   * cast.
   */
  @NonNull
  public final View busStationLine;

  @NonNull
  public final TextView busStationMore;

  @NonNull
  public final MostRecyclerView busStationRecycler;

  protected WidgetBusHotViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busHotDefaultPage, LinearLayout busHotRoot, TabLayout busHotTabLayout,
      MostRecyclerView busLineRecycler, LinearLayout busStationLayout, View busStationLine,
      TextView busStationMore, MostRecyclerView busStationRecycler) {
    // Each field is final and set once here; a subclass must pass each view in this parameter
    // order or the fields hold the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.busHotDefaultPage = busHotDefaultPage;
    this.busHotRoot = busHotRoot;
    this.busHotTabLayout = busHotTabLayout;
    this.busLineRecycler = busLineRecycler;
    this.busStationLayout = busStationLayout;
    this.busStationLine = busStationLine;
    this.busStationMore = busStationMore;
    this.busStationRecycler = busStationRecycler;
  }

  @NonNull
  public static WidgetBusHotViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's id, so the result is cast to this binding type.
    return ViewDataBinding.<WidgetBusHotViewBinding>inflateInternal(inflater, R.layout.widget_bus_hot_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetBusHotViewBinding>inflateInternal(inflater, R.layout.widget_bus_hot_view, null, false, component);
  }

  public static WidgetBusHotViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusHotViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and narrows the general result of
    // ViewDataBinding.bind to this type.
    return (WidgetBusHotViewBinding)bind(component, view, R.layout.widget_bus_hot_view);
  }
}
