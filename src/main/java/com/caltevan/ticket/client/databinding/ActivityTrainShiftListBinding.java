/*
 * Exposes the views of the train shift list layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_train_shift_list, and every bind overload ends in the base class bind with the
 * same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated ones, so callers get an
 * instance whose view fields were set by its constructor.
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

import com.caltevan.lib.widget.CalendarBar;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainSort;

/**
 * Abstract, so it is only built through a subclass that knows where each view sits; the five view
 * fields are final, set once in the constructor and then never reassigned.
 */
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
   * Subclasses pass the views they located in exactly this parameter order; _localFieldCount goes
   * to the base class unchanged.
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
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true the
    // inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainShiftListBinding>inflateInternal(inflater, R.layout.activity_train_shift_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrainShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainShiftListBinding>inflateInternal(inflater, R.layout.activity_train_shift_list, null, false, component);
  }

  public static ActivityTrainShiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type; any other type
    // throws ClassCastException.
    return (ActivityTrainShiftListBinding)bind(component, view, R.layout.activity_train_shift_list);
  }
}
