/*
 * Gives typed access to the four views of the bus shift list fragment layout and provides static
 * factories for R.layout.fragment_bus_shift_list. The inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and pass on to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or the base class bind. The four final fields are set
 * once by the protected constructor, which a subclass calls with the views it located.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusSort;

/**
 * Abstract, so instances come only from a subclass; the four view fields stay fixed after
 * construction.
 */
public abstract class FragmentBusShiftListBinding extends ViewDataBinding {
  @NonNull
  public final DefaultPage busShiftNo;

  @NonNull
  public final TextView busShiftQuickTip;

  @NonNull
  public final RecyclerView busShiftRecycler;

  @NonNull
  public final BusSort busShiftSort;

  /**
   * The no-data page, quick tip, recycler and sort bar must arrive in this order, since each is
   * stored as passed.
   */
  protected FragmentBusShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPage busShiftNo, TextView busShiftQuickTip, RecyclerView busShiftRecycler,
      BusSort busShiftSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busShiftNo = busShiftNo;
    this.busShiftQuickTip = busShiftQuickTip;
    this.busShiftRecycler = busShiftRecycler;
    this.busShiftSort = busShiftSort;
  }

  @NonNull
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true the tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with this layout id; they differ only in parent
    // and attach flag.
    return ViewDataBinding.<FragmentBusShiftListBinding>inflateInternal(inflater, R.layout.fragment_bus_shift_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBusShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBusShiftListBinding>inflateInternal(inflater, R.layout.fragment_bus_shift_list, null, false, component);
  }

  public static FragmentBusShiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type; any other type throws
    // ClassCastException.
    return (FragmentBusShiftListBinding)bind(component, view, R.layout.fragment_bus_shift_list);
  }
}
