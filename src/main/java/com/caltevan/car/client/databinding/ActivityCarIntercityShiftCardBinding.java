/*
 * Gives typed access to the two views of the activity_car_intercity_shift_card layout, a
 * RecyclerView and a TitleView, through Android data binding. The static inflate methods create
 * the layout and its binding, while bind wraps a view tree that has already been inflated. The
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * the deprecated forms. Those forms call ViewDataBinding's internal inflate or bind with this
 * layout's id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityShiftCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView intercityShiftCardRecycler;

  @NonNull
  public final TitleView intercityShiftCardTitle;

  /**
   * The subclass resolves both views from the root before calling this, and _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected ActivityCarIntercityShiftCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView intercityShiftCardRecycler, TitleView intercityShiftCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityShiftCardRecycler = intercityShiftCardRecycler;
    this.intercityShiftCardTitle = intercityShiftCardTitle;
  }

  @NonNull
  public static ActivityCarIntercityShiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarIntercityShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarIntercityShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot false the new root is not added to root,
    // which then only supplies layout params.
    return ViewDataBinding.<ActivityCarIntercityShiftCardBinding>inflateInternal(inflater, R.layout.activity_car_intercity_shift_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarIntercityShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached, so the caller must add it to a
    // window or parent itself.
    return ViewDataBinding.<ActivityCarIntercityShiftCardBinding>inflateInternal(inflater, R.layout.activity_car_intercity_shift_card, null, false, component);
  }

  public static ActivityCarIntercityShiftCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarIntercityShiftCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, since the base bind is asked
    // for that layout id.
    return (ActivityCarIntercityShiftCardBinding)bind(component, view, R.layout.activity_car_intercity_shift_card);
  }
}
