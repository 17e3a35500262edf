/*
 * Gives typed access to the views of the layout activity_car_online_safe, which here means one
 * RecyclerView held in a final field that the constructor sets once. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or the inherited bind with that layout id.
 * DataBindingUtil's default component is filled in when the caller passes none. A subclass locates
 * the actual view and hands it to the constructor.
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

public abstract class ActivityCarOnlineSafeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView onlineSafeRecycler;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks, and the recycler
   * arrives already found by the caller.
   */
  protected ActivityCarOnlineSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView onlineSafeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineSafeRecycler = onlineSafeRecycler;
  }

  @NonNull
  public static ActivityCarOnlineSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the inflated view comes back unattached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOnlineSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCarOnlineSafeBinding>inflateInternal(inflater, R.layout.activity_car_online_safe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOnlineSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the inflated root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityCarOnlineSafeBinding>inflateInternal(inflater, R.layout.activity_car_online_safe, null, false, component);
  }

  public static ActivityCarOnlineSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_car_online_safe, and the result is cast to
    // this type.
    return (ActivityCarOnlineSafeBinding)bind(component, view, R.layout.activity_car_online_safe);
  }
}
