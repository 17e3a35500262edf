/*
 * Holds typed references to the views of the fragment_ticket_bus layout, including banner, notice,
 * station picker, history list and hot-view widgets. It offers static factories that inflate that
 * layout or bind to an already inflated view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_ticket_bus. The protected
 * constructor assigns each final field once.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.NotifyRectView;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusHotView;

/**
 * Abstract; the layout-specific subclass looks up the views by id and passes them to the
 * constructor, so callers only use the fields here.
 */
public abstract class FragmentTicketBusBinding extends ViewDataBinding {
  @NonNull
  public final TxAdventWidget busAdventBanner;

  @NonNull
  public final InfiniteBanner busBanner;

  @NonNull
  public final InfiniteBanner busBottomBanner;

  @NonNull
  public final ImageView busChange;

  @NonNull
  public final TextImage busDate;

  @NonNull
  public final TextImage busEnd;

  @NonNull
  public final RecyclerView busHistoryRecycle;

  @NonNull
  public final BusHotView busHotView;

  @NonNull
  public final NotifyRectView busNotify;

  @NonNull
  public final TextView busSearch;

  @NonNull
  public final TextImage busStart;

  @NonNull
  public final ShadowLayout busStationLayout;

  /**
   * Views are passed by position, and each parameter's type must match the class of the view the
   * subclass casts from its lookup array.
   */
  protected FragmentTicketBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TxAdventWidget busAdventBanner, InfiniteBanner busBanner, InfiniteBanner busBottomBanner,
      ImageView busChange, TextImage busDate, TextImage busEnd, RecyclerView busHistoryRecycle,
      BusHotView busHotView, NotifyRectView busNotify, TextView busSearch, TextImage busStart,
      ShadowLayout busStationLayout) {
    // Records root and component in ViewDataBinding before the field assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.busAdventBanner = busAdventBanner;
    this.busBanner = busBanner;
    this.busBottomBanner = busBottomBanner;
    this.busChange = busChange;
    this.busDate = busDate;
    this.busEnd = busEnd;
    this.busHistoryRecycle = busHistoryRecycle;
    this.busHotView = busHotView;
    this.busNotify = busNotify;
    this.busSearch = busSearch;
    this.busStart = busStart;
    this.busStationLayout = busStationLayout;
  }

  /**
   * No parent is given, so the root gets no layout params until it is added to a container.
   */
  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the container as root with attachToRoot false to get correct layout params without adding
   * the view yet.
   */
  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for R.layout.fragment_ticket_bus.
    return ViewDataBinding.<FragmentTicketBusBinding>inflateInternal(inflater, R.layout.fragment_ticket_bus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentTicketBusBinding>inflateInternal(inflater, R.layout.fragment_ticket_bus, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; it avoids inflating again.
   */
  public static FragmentTicketBusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketBusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_ticket_bus, because the binding is looked
    // up by that layout id.
    return (FragmentTicketBusBinding)bind(component, view, R.layout.fragment_ticket_bus);
  }
}
