/*
 * Binds the fragment_car_intercity_business layout to a typed object whose single public field
 * holds the layout's FrameLayout. Callers get an instance in one of two ways: the inflate
 * overloads build the view tree from the layout resource, and bind wraps a view that was already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated forms, which do the actual work.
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

public abstract class FragmentCarIntercityBusinessBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that inflation or bind produced, and never
   * reassigned.
   */
  @NonNull
  public final FrameLayout carIntercityBusinessLayout;

  protected FragmentCarIntercityBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout carIntercityBusinessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carIntercityBusinessLayout = carIntercityBusinessLayout;
  }

  @NonNull
  public static FragmentCarIntercityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form using DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarIntercityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing the layout resource id lets the base class inflate that exact layout and return the
    // binding created for it.
    return ViewDataBinding.<FragmentCarIntercityBusinessBinding>inflateInternal(inflater, R.layout.fragment_car_intercity_business, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCarIntercityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarIntercityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, this passes null and false, so the inflated root comes back detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentCarIntercityBusinessBinding>inflateInternal(inflater, R.layout.fragment_car_intercity_business, null, false, component);
  }

  public static FragmentCarIntercityBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarIntercityBusinessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's resource id and casts the result to this type.
    return (FragmentCarIntercityBusinessBinding)bind(component, view, R.layout.fragment_car_intercity_business);
  }
}
