/*
 * Declares typed, non-null references to the views of the activity_bus_order_detail layout: title,
 * banner, TxAdventWidget, and the submit, pay and evaluate controls with their containers. It has
 * no bindable variables, so it only exposes views. A caller obtains it through inflate, which
 * inflates the layout, or bind, which wraps an already inflated root. The data binding library
 * picks the concrete subclass, which finds each view and hands it to the protected constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivityBusOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TxAdventWidget busOrderAdvent;

  @NonNull
  public final InfiniteBanner busOrderBanner;

  @NonNull
  public final TextView busOrderDetailEvaluate;

  @NonNull
  public final TextView busOrderDetailEvaluateAgain;

  @NonNull
  public final LinearLayout busOrderDetailEvaluateLayout;

  @NonNull
  public final LinearLayout busOrderDetailLayout;

  @NonNull
  public final TextView busOrderDetailPayCancel;

  @NonNull
  public final FrameLayout busOrderDetailPayLayout;

  @NonNull
  public final TextView busOrderDetailPayPrice;

  @NonNull
  public final TextView busOrderDetailPaySubmit;

  @NonNull
  public final TextView busOrderDetailSubmit;

  @NonNull
  public final TitleView busOrderDetailTitle;

  /**
   * Views arrive in this parameter order from the subclass; swapping two of the same type, such as
   * the several TextViews, would still compile but would wire the wrong fields.
   */
  protected ActivityBusOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TxAdventWidget busOrderAdvent, InfiniteBanner busOrderBanner,
      TextView busOrderDetailEvaluate, TextView busOrderDetailEvaluateAgain,
      LinearLayout busOrderDetailEvaluateLayout, LinearLayout busOrderDetailLayout,
      TextView busOrderDetailPayCancel, FrameLayout busOrderDetailPayLayout,
      TextView busOrderDetailPayPrice, TextView busOrderDetailPaySubmit,
      TextView busOrderDetailSubmit, TitleView busOrderDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busOrderAdvent = busOrderAdvent;
    this.busOrderBanner = busOrderBanner;
    this.busOrderDetailEvaluate = busOrderDetailEvaluate;
    this.busOrderDetailEvaluateAgain = busOrderDetailEvaluateAgain;
    this.busOrderDetailEvaluateLayout = busOrderDetailEvaluateLayout;
    this.busOrderDetailLayout = busOrderDetailLayout;
    this.busOrderDetailPayCancel = busOrderDetailPayCancel;
    this.busOrderDetailPayLayout = busOrderDetailPayLayout;
    this.busOrderDetailPayPrice = busOrderDetailPayPrice;
    this.busOrderDetailPaySubmit = busOrderDetailPaySubmit;
    this.busOrderDetailSubmit = busOrderDetailSubmit;
    this.busOrderDetailTitle = busOrderDetailTitle;
  }

  /**
   * Passes the library's default component; attachToRoot true adds the inflated tree to root,
   * false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityBusOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching: the caller must put getRoot() on screen itself.
   */
  @NonNull
  public static ActivityBusOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the inflate overloads: inflateInternal inflates
   * R.layout.activity_bus_order_detail and returns the matching binding.
   */
  @NonNull
  @Deprecated
  public static ActivityBusOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusOrderDetailBinding>inflateInternal(inflater, R.layout.activity_bus_order_detail, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityBusOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusOrderDetailBinding>inflateInternal(inflater, R.layout.activity_bus_order_detail, null, false, component);
  }

  /**
   * For a view already inflated from activity_bus_order_detail, using the default component.
   */
  public static ActivityBusOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by this layout's id through ViewDataBinding.bind and casts it.
   */
  @Deprecated
  public static ActivityBusOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBusOrderDetailBinding)bind(component, view, R.layout.activity_bus_order_detail);
  }
}
