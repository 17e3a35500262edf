/*
 * Exposes the title bar and calendar bar of the bus shift list layout as final fields. It also
 * gives static entry points that inflate activity_bus_shift_list or bind a view already inflated
 * from it. The overloads without a component only add DataBindingUtil's default component before
 * forwarding to the ones that take one, which call into ViewDataBinding.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar;
import com.zh.carbyticket.R;

public abstract class ActivityBusShiftListBinding extends ViewDataBinding {
  @NonNull
  public final BusCalendarBar busShiftCalendar;

  @NonNull
  public final TitleView busShiftTitle;

  /**
   * The subclass passes bindings slot 2 as the calendar and slot 1 as the title, which is the
   * reverse of this parameter order.
   */
  protected ActivityBusShiftListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BusCalendarBar busShiftCalendar, TitleView busShiftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busShiftCalendar = busShiftCalendar;
    this.busShiftTitle = busShiftTitle;
  }

  @NonNull
  public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false keeps the parent's layout params without adding the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusShiftListBinding>inflateInternal(inflater, R.layout.activity_bus_shift_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusShiftListBinding>inflateInternal(inflater, R.layout.activity_bus_shift_list, null, false, component);
  }

  public static ActivityBusShiftListBinding bind(@NonNull View view) {
    // For a view already inflated from activity_bus_shift_list. The cast relies on the library
    // returning this binding type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusShiftListBinding)bind(component, view, R.layout.activity_bus_shift_list);
  }
}
