/*
 * Exposes the sixteen views of the fragment_ticket_old_train layout as public final fields, so
 * callers reach each widget without looking it up by id. Instances come from two paths: the
 * inflate overloads, which create the view tree from the layout, and the bind overloads, which
 * wrap a tree that already exists. Both hand the fixed layout id to ViewDataBinding. Because the
 * class is abstract with a protected constructor, a subclass looks up the views and passes them
 * in. Overloads without a component fall back to DataBindingUtil's default component.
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
import com.caltevan.lib.widget.CheckRight;
import com.caltevan.lib.widget.NotifyRectView;
import com.caltevan.lib.widget.TextImage;
import com.zh.carbyticket.R;

public abstract class FragmentTicketOldTrainBinding extends ViewDataBinding {
  @NonNull
  public final TxAdventWidget trainAdventBanner;

  @NonNull
  public final InfiniteBanner trainBanner;

  @NonNull
  public final InfiniteBanner trainBottomBanner;

  @NonNull
  public final ImageView trainChange;

  @NonNull
  public final TextImage trainDate;

  @NonNull
  public final TextImage trainEnd;

  /**
   * Declared as a CheckRight rather than a plain view; trainStudentTicket below has the same type,
   * so the two can only be told apart by name.
   */
  @NonNull
  public final CheckRight trainHighSpeed;

  @NonNull
  public final RecyclerView trainHistoryRecycle;

  @NonNull
  public final NotifyRectView trainNotify;

  @NonNull
  public final TextView trainSearch;

  @NonNull
  public final TextImage trainStart;

  @NonNull
  public final ShadowLayout trainStationLayout;

  @NonNull
  public final TextView trainStationMore;

  @NonNull
  public final LinearLayout trainStationNext;

  @NonNull
  public final MostRecyclerView trainStationRecycle;

  @NonNull
  public final CheckRight trainStudentTicket;

  /**
   * Each field is assigned exactly once from its parameter. The parameters are in alphabetical
   * order of the field names, not in the order the views appear in the layout, so a subclass must
   * match this order exactly.
   */
  protected FragmentTicketOldTrainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TxAdventWidget trainAdventBanner, InfiniteBanner trainBanner,
      InfiniteBanner trainBottomBanner, ImageView trainChange, TextImage trainDate,
      TextImage trainEnd, CheckRight trainHighSpeed, RecyclerView trainHistoryRecycle,
      NotifyRectView trainNotify, TextView trainSearch, TextImage trainStart,
      ShadowLayout trainStationLayout, TextView trainStationMore, LinearLayout trainStationNext,
      MostRecyclerView trainStationRecycle, CheckRight trainStudentTicket) {
    // The base class takes the binding component, the root view and the number of observed local
    // fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.trainAdventBanner = trainAdventBanner;
    this.trainBanner = trainBanner;
    this.trainBottomBanner = trainBottomBanner;
    this.trainChange = trainChange;
    this.trainDate = trainDate;
    this.trainEnd = trainEnd;
    this.trainHighSpeed = trainHighSpeed;
    this.trainHistoryRecycle = trainHistoryRecycle;
    this.trainNotify = trainNotify;
    this.trainSearch = trainSearch;
    this.trainStart = trainStart;
    this.trainStationLayout = trainStationLayout;
    this.trainStationMore = trainStationMore;
    this.trainStationNext = trainStationNext;
    this.trainStationRecycle = trainStationRecycle;
    this.trainStudentTicket = trainStudentTicket;
  }

  @NonNull
  public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload; when attachToRoot is true the
    // new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ticket_old_train and returns its binding; the result has this type because
    // the layout id is fixed here.
    return ViewDataBinding.<FragmentTicketOldTrainBinding>inflateInternal(inflater, R.layout.fragment_ticket_old_train, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentTicketOldTrainBinding>inflateInternal(inflater, R.layout.fragment_ticket_old_train, null, false, component);
  }

  public static FragmentTicketOldTrainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketOldTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (FragmentTicketOldTrainBinding)bind(component, view, R.layout.fragment_ticket_old_train);
  }
}
