/*
 * Holds the two views of the activity_bus_shift_card layout, a RecyclerView and a TitleView, and
 * supplies static factories that inflate that layout or bind to an existing tree. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_bus_shift_card. A
 * subclass supplies the views through the protected constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityBusShiftCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView busShiftCardRecycler;

  @NonNull
  public final TitleView busShiftCardTitle;

  /**
   * The recycler comes before the title, and subclasses must pass their views in that order.
   */
  protected ActivityBusShiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView busShiftCardRecycler, TitleView busShiftCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busShiftCardRecycler = busShiftCardRecycler;
    this.busShiftCardTitle = busShiftCardTitle;
  }

  @NonNull
  public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree joins root, but the return value is still the binding for
    // the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusShiftCardBinding>inflateInternal(inflater, R.layout.activity_bus_shift_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<ActivityBusShiftCardBinding>inflateInternal(inflater, R.layout.activity_bus_shift_card, null, false, component);
  }

  public static ActivityBusShiftCardBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_bus_shift_card tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusShiftCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding registered for R.layout.activity_bus_shift_card and casts it
    // to this type.
    return (ActivityBusShiftCardBinding)bind(component, view, R.layout.activity_bus_shift_card);
  }
}
