/*
 * Holds typed references to the five views of the train shift list layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in inflateInternal with R.layout.activity_train_shift_list, and the shorter ones
 * first supply DataBindingUtil's default component. Both bind overloads reach the base bind with
 * the same layout id. The final view fields are set once by the protected constructor, which a
 * concrete subclass calls after it has located the views.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.CalendarBar;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.train.widget.TrainSort;
import com.zh.carbyticket.R;

public abstract class ActivityTrainShiftListBinding extends ViewDataBinding {
  @NonNull
  public final CalendarBar trainShiftListCalendar;

  @NonNull
  public final TitleView trainShiftListTitle;

  @NonNull
  public final DefaultPage trainShiftNo;

  @NonNull
  public final RecyclerView trainShiftRecycler;

  @NonNull
  public final TrainSort trainShiftSort;

  /**
   * Subclasses must pass the views in this parameter order; _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields tracked.
   */
  protected ActivityTrainShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarBar trainShiftListCalendar, TitleView trainShiftListTitle, DefaultPage trainShiftNo,
      RecyclerView trainShiftRecycler, TrainSort trainShiftSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainShiftListCalendar = trainShiftListCalendar;
    this.trainShiftListTitle = trainShiftListTitle;
    this.trainShiftNo = trainShiftNo;
    this.trainShiftRecycler = trainShiftRecycler;
    this.trainShiftSort = trainShiftSort;
  }

  @NonNull
  public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainShiftListBinding>inflateInternal(inflater, R.layout.activity_train_shift_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ActivityTrainShiftListBinding>inflateInternal(inflater, R.layout.activity_train_shift_list, null, false, component);
  }

  public static ActivityTrainShiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_train_shift_list, because the layout
    // id selects the binding class that is built.
    return (ActivityTrainShiftListBinding)bind(component, view, R.layout.activity_train_shift_list);
  }
}
