/*
 * Gives typed access to the views of the fragment_ticket_bus layout through public final fields
 * that are set once and then read directly. A caller gets an instance in one of two ways:
 * inflating the layout with an inflate overload, or wrapping a view that is already inflated with
 * bind. Both paths end in a ViewDataBinding helper keyed by R.layout.fragment_ticket_bus. The
 * class is abstract and its constructor is protected, so a concrete subclass supplies the views.
 * The overloads without a component argument fill in DataBindingUtil's default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.NotifyRectView;
import com.caltevan.lib.widget.TextImage;
import com.zh.carbyticket.R;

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
  public final NotifyRectView busNotify;

  @NonNull
  public final TextView busSearch;

  @NonNull
  public final TextImage busStart;

  @NonNull
  public final ShadowLayout busStationLayout;

  @NonNull
  public final TextView busStationMore;

  @NonNull
  public final LinearLayout busStationNext;

  @NonNull
  public final MostRecyclerView busStationRecycle;

  /**
   * Stores each view exactly as received. The parameters follow the alphabetical order of the
   * field names, so a subclass must pass the views in this order or a field would hold the wrong
   * view.
   */
  protected FragmentTicketBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TxAdventWidget busAdventBanner, InfiniteBanner busBanner, InfiniteBanner busBottomBanner,
      ImageView busChange, TextImage busDate, TextImage busEnd, RecyclerView busHistoryRecycle,
      NotifyRectView busNotify, TextView busSearch, TextImage busStart,
      ShadowLayout busStationLayout, TextView busStationMore, LinearLayout busStationNext,
      MostRecyclerView busStationRecycle) {
    // The base class records the binding component, the root view and the count of observed local
    // fields before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.busAdventBanner = busAdventBanner;
    this.busBanner = busBanner;
    this.busBottomBanner = busBottomBanner;
    this.busChange = busChange;
    this.busDate = busDate;
    this.busEnd = busEnd;
    this.busHistoryRecycle = busHistoryRecycle;
    this.busNotify = busNotify;
    this.busSearch = busSearch;
    this.busStart = busStart;
    this.busStationLayout = busStationLayout;
    this.busStationMore = busStationMore;
    this.busStationNext = busStationNext;
    this.busStationRecycle = busStationRecycle;
  }

  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component; when attachToRoot is true
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ticket_bus and returns its binding; the result has this type because the
    // layout id is fixed here.
    return ViewDataBinding.<FragmentTicketBusBinding>inflateInternal(inflater, R.layout.fragment_ticket_bus, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTicketBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketBusBinding>inflateInternal(inflater, R.layout.fragment_ticket_bus, null, false, component);
  }

  public static FragmentTicketBusBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketBusBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (FragmentTicketBusBinding)bind(component, view, R.layout.fragment_ticket_bus);
  }
}
