/*
 * Gives typed access to the "more" text view and the recycler in the widget_bus_hot_station
 * layout, built by inflating the layout or by binding to a view already inflated from it. The
 * simpler inflate and bind overloads add the default binding component and call the deprecated
 * ones. Those pass this layout's id to ViewDataBinding.inflateInternal or to ViewDataBinding.bind.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public abstract class WidgetBusHotStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView busStationMore;

  @NonNull
  public final MostRecyclerView busStationRecycler;

  protected WidgetBusHotStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView busStationMore, MostRecyclerView busStationRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter order here is the order the subclass must follow when it picks array slots;
    // swapping the two arguments would cast the wrong view.
    this.busStationMore = busStationMore;
    this.busStationRecycler = busStationRecycler;
  }

  @NonNull
  public static WidgetBusHotStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root view to its own
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusHotStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root during inflation.
    return ViewDataBinding.<WidgetBusHotStationBinding>inflateInternal(inflater, R.layout.widget_bus_hot_station, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetBusHotStationBinding>inflateInternal(inflater, R.layout.widget_bus_hot_station, null, false, component);
  }

  public static WidgetBusHotStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusHotStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that ViewDataBinding.bind returns, using this layout's id so
    // that binding is resolved for this layout.
    return (WidgetBusHotStationBinding)bind(component, view, R.layout.widget_bus_hot_station);
  }
}
