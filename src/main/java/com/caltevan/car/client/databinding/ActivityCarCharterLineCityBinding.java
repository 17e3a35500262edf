/*
 * Gives field access to the views of the activity_car_charter_line_city layout: a title, a search
 * view, two recyclers with their frame containers, a side bar and an empty-result page. The
 * inflate overloads resolve to ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads resolve to the base bind with the same id. The short forms supply
 * DataBindingUtil.getDefaultComponent(). The subclass locates the views and passes them to the
 * protected constructor, which assigns each field once.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

/**
 * Instances come from the static inflate and bind methods, because the constructor is protected.
 */
public abstract class ActivityCarCharterLineCityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout charterLineCityLayout;

  @NonNull
  public final RecyclerView charterLineCityRecycler;

  @NonNull
  public final SearchView charterLineCitySearch;

  @NonNull
  public final FrameLayout charterLineCitySearchLayout;

  @NonNull
  public final DefaultPage charterLineCitySearchNo;

  @NonNull
  public final RecyclerView charterLineCitySearchRecycler;

  @NonNull
  public final SideBar charterLineCitySide;

  @NonNull
  public final TitleView charterLineCityTitle;

  /**
   * The view parameters are in alphabetical field-name order, and the subclass's super call
   * supplies its casts in that order. Renaming or adding a view has to keep both in step.
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  protected ActivityCarCharterLineCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout charterLineCityLayout,
      RecyclerView charterLineCityRecycler, SearchView charterLineCitySearch,
      FrameLayout charterLineCitySearchLayout, DefaultPage charterLineCitySearchNo,
      RecyclerView charterLineCitySearchRecycler, SideBar charterLineCitySide,
      TitleView charterLineCityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLineCityLayout = charterLineCityLayout;
    this.charterLineCityRecycler = charterLineCityRecycler;
    this.charterLineCitySearch = charterLineCitySearch;
    this.charterLineCitySearchLayout = charterLineCitySearchLayout;
    this.charterLineCitySearchNo = charterLineCitySearchNo;
    this.charterLineCitySearchRecycler = charterLineCitySearchRecycler;
    this.charterLineCitySide = charterLineCitySide;
    this.charterLineCityTitle = charterLineCityTitle;
  }

  @NonNull
  public static ActivityCarCharterLineCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCharterLineCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the fixed layout id.
    return ViewDataBinding.<ActivityCarCharterLineCityBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineCityBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_city, null, false, component);
  }

  public static ActivityCarCharterLineCityBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterLineCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base result and expects a view from activity_car_charter_line_city.
    return (ActivityCarCharterLineCityBinding)bind(component, view, R.layout.activity_car_charter_line_city);
  }
}
