/*
 * Holds typed references to the views of the fragment_ticket_old_train layout, covering banners, a
 * notice view, start and end pickers, a date picker, high-speed and student checks, history and
 * station lists, and a search view. It offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_ticket_old_train. Sixteen final
 * fields are set once in the protected constructor.
 */
package com.caltevan.ticket.client.databinding;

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
import com.caltevan.ticket.client.R;

/**
 * Abstract; the layout-specific subclass performs the id lookup and passes the views in, and
 * callers read only the public fields.
 */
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
   * trainHighSpeed and trainStudentTicket share the CheckRight type, so passing them in swapped
   * order to the constructor compiles without error but assigns each to the wrong field.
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
   * Arguments are taken by position; the three TextImage parameters (date, end, start) and the two
   * CheckRight parameters cannot be told apart by the compiler, so order matters.
   */
  protected FragmentTicketOldTrainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TxAdventWidget trainAdventBanner, InfiniteBanner trainBanner,
      InfiniteBanner trainBottomBanner, ImageView trainChange, TextImage trainDate,
      TextImage trainEnd, CheckRight trainHighSpeed, RecyclerView trainHistoryRecycle,
      NotifyRectView trainNotify, TextView trainSearch, TextImage trainStart,
      ShadowLayout trainStationLayout, TextView trainStationMore, LinearLayout trainStationNext,
      MostRecyclerView trainStationRecycle, CheckRight trainStudentTicket) {
    // Records root and component in ViewDataBinding before the views are assigned.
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

  /**
   * Inflates with no parent; the root has no parent layout params until the caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout params; with true,
   * the tree is also added to it.
   */
  @NonNull
  public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the data binding library maps to R.layout.fragment_ticket_old_train.
    return ViewDataBinding.<FragmentTicketOldTrainBinding>inflateInternal(inflater, R.layout.fragment_ticket_old_train, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentTicketOldTrainBinding>inflateInternal(inflater, R.layout.fragment_ticket_old_train, null, false, component);
  }

  /**
   * For a view already inflated from this layout, so it is not inflated a second time.
   */
  public static FragmentTicketOldTrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketOldTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_ticket_old_train, since the binding is
    // resolved by that layout id.
    return (FragmentTicketOldTrainBinding)bind(component, view, R.layout.fragment_ticket_old_train);
  }
}
