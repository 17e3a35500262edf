/*
 * Holds typed references to a title bar, a map choice widget and a frame layout, along with static
 * factories for the search layout. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with R.layout.activity_car_net_city_search. The bind overloads
 * wrap a tree that was already inflated from that layout. Both paths cast the library's result to
 * this type, and the short overloads fill in DataBindingUtil.getDefaultComponent().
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

import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarNetCitySearchBinding extends ViewDataBinding {
  @NonNull
  public final CarMapChoice carNetSearchChoice;

  @NonNull
  public final FrameLayout carNetSearchMap;

  @NonNull
  public final TitleView carNetSearchTitle;

  /**
   * Called only from a subclass constructor; the three views are stored here once and are final
   * after that.
   */
  protected ActivityCarNetCitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarMapChoice carNetSearchChoice, FrameLayout carNetSearchMap,
      TitleView carNetSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNetSearchChoice = carNetSearchChoice;
    this.carNetSearchMap = carNetSearchMap;
    this.carNetSearchTitle = carNetSearchTitle;
  }

  @NonNull
  public static ActivityCarNetCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarNetCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root at once; false only uses root for its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarNetCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCarNetCitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_net_city_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarNetCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other overloads, so every inflate path produces a binding for the same
    // tree.
    return (ActivityCarNetCitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_net_city_search, null, false, component);
  }

  public static ActivityCarNetCitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarNetCitySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated tree by this layout id and casts it.
    return (ActivityCarNetCitySearchBinding)bind(component, view, R.layout.activity_car_net_city_search);
  }
}
