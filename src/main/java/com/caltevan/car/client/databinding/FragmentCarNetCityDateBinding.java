/*
 * Binds the fragment_car_net_city_date layout, whose root is a RecyclerView, to a typed object
 * that exposes that list through one public field. Instances come from two places: the inflate
 * overloads, which create the view tree from the layout, and bind, which wraps a view already
 * built from it. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to its deprecated counterpart.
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

public abstract class FragmentCarNetCityDateBinding extends ViewDataBinding {
  /**
   * Holds the layout's root RecyclerView; the caller still has to attach an adapter and a layout
   * manager to it.
   */
  @NonNull
  public final RecyclerView netCityDateRecycle;

  protected FragmentCarNetCityDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView netCityDateRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netCityDateRecycle = netCityDateRecycle;
  }

  @NonNull
  public static FragmentCarNetCityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarNetCityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The attachToParent flag decides whether the inflated root is added to parent or only uses
    // parent for its layout parameters.
    return ViewDataBinding.<FragmentCarNetCityDateBinding>inflateInternal(inflater, R.layout.fragment_car_net_city_date, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCarNetCityDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarNetCityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the list is returned unattached.
    return ViewDataBinding.<FragmentCarNetCityDateBinding>inflateInternal(inflater, R.layout.fragment_car_net_city_date, null, false, component);
  }

  public static FragmentCarNetCityDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarNetCityDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_car_net_city_date, whose layout id is
    // passed to the lookup.
    return (FragmentCarNetCityDateBinding)bind(component, view, R.layout.fragment_car_net_city_date);
  }
}
