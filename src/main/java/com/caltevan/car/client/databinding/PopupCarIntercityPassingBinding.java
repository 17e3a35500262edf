/*
 * Exposes the five views of the popup_car_intercity_passing layout and offers the factories that
 * inflate it or bind to it. The inflate and bind overloads route to ViewDataBinding with
 * R.layout.popup_car_intercity_passing and use DataBindingUtil.getDefaultComponent() when no
 * component is given. PopupCarIntercityPassingBindingImpl supplies the views to the protected
 * constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public abstract class PopupCarIntercityPassingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView intercityPassingClose;

  @NonNull
  public final TextView intercityPassingCount;

  /**
   * intercityPassingLayout and intercityPassingRoot are both FrameLayouts. The Impl fills
   * intercityPassingRoot from slot 0, the root view, and fills this one from the id
   * intercity_passing_layout.
   */
  @NonNull
  public final FrameLayout intercityPassingLayout;

  @NonNull
  public final RecyclerView intercityPassingRecycler;

  @NonNull
  public final FrameLayout intercityPassingRoot;

  /**
   * Arguments come in field-name order, which the subclass must follow when it passes its
   * looked-up views. The local field count is 0 there.
   */
  protected PopupCarIntercityPassingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView intercityPassingClose, TextView intercityPassingCount,
      FrameLayout intercityPassingLayout, RecyclerView intercityPassingRecycler,
      FrameLayout intercityPassingRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityPassingClose = intercityPassingClose;
    this.intercityPassingCount = intercityPassingCount;
    this.intercityPassingLayout = intercityPassingLayout;
    this.intercityPassingRecycler = intercityPassingRecycler;
    this.intercityPassingRoot = intercityPassingRoot;
  }

  @NonNull
  public static PopupCarIntercityPassingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarIntercityPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the result's root is added to parent. Otherwise parent, if not
    // null, only supplies layout params.
    return ViewDataBinding.<PopupCarIntercityPassingBinding>inflateInternal(inflater, R.layout.popup_car_intercity_passing, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with parent null and attachToParent false.
    return ViewDataBinding.<PopupCarIntercityPassingBinding>inflateInternal(inflater, R.layout.popup_car_intercity_passing, null, false, component);
  }

  public static PopupCarIntercityPassingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarIntercityPassingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view built from popup_car_intercity_passing and casts it to this
    // class.
    return (PopupCarIntercityPassingBinding)bind(component, view, R.layout.popup_car_intercity_passing);
  }
}
