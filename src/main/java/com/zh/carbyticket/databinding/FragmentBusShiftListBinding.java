/*
 * Holds typed references to the views of the fragment_bus_shift_list layout: a default page shown
 * when there are no shifts, a RecyclerView for the shift list and a bus sort bar. The static
 * inflate methods create the layout and the bind methods wrap an existing view, all with the same
 * layout resource. Overloads without a component use the default component from DataBindingUtil.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBusShiftListBinding extends ViewDataBinding {
    @NonNull
    public final com.caltevan.lib.widget.DefaultPage busShiftNo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView busShiftRecycler;
    @NonNull
    public final com.caltevan.ticket.expand.bus.widget.BusSort busShiftSort;

  /**
   * Only subclasses can call this. The three views are stored once in final fields.
   */
  protected FragmentBusShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.caltevan.lib.widget.DefaultPage busShiftNo
        , androidx.recyclerview.widget.RecyclerView busShiftRecycler
        , com.caltevan.ticket.expand.bus.widget.BusSort busShiftSort
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busShiftNo = busShiftNo;
    this.busShiftRecycler = busShiftRecycler;
    this.busShiftSort = busShiftSort;
  }

  @NonNull
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters. If it is true, the inflated
    // view is also added to root.
    return androidx.databinding.ViewDataBinding.<FragmentBusShiftListBinding>inflateInternal(inflater, com.zh.carbyticket.R.layout.fragment_bus_shift_list, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy itself.
    return androidx.databinding.ViewDataBinding.<FragmentBusShiftListBinding>inflateInternal(inflater, com.zh.carbyticket.R.layout.fragment_bus_shift_list, null, false, component);
  }
  public static FragmentBusShiftListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentBusShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type follows the base bind, which is given this layout's id.
    return (FragmentBusShiftListBinding)bind(component, view, com.zh.carbyticket.R.layout.fragment_bus_shift_list);
  }
}
