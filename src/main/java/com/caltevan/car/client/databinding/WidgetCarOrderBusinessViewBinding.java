/*
 * Exposes the views of the widget_car_order_business_view layout as final public fields, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * The overloads without a component fill in DataBindingUtil's default component and pass on to the
 * component overloads. Those hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, so the library builds the binding subclass that fills the fields. The
 * fields are set once through the protected constructor and can't be reassigned, since each is
 * final.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderDetailView;
import com.caltevan.client.car.online.widget.OrderEvaluateView;

public abstract class WidgetCarOrderBusinessViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout onlineBusinessLayout;

  @NonNull
  public final View onlineOrderAlpha;

  @NonNull
  public final ImageView onlineOrderBack;

  @NonNull
  public final LinearLayout onlineOrderBehavior;

  @NonNull
  public final OrderDetailView onlineOrderDetail;

  @NonNull
  public final ImageView onlineOrderEmergency;

  @NonNull
  public final OrderEvaluateView onlineOrderEvaluate;

  @NonNull
  public final CoordinatorLayout onlineOrderLayout;

  @NonNull
  public final ImageView onlineOrderLocation;

  @NonNull
  public final TextView onlineOrderPayBtn;

  @NonNull
  public final RelativeLayout onlineOrderRoot;

  @NonNull
  public final NestedScrollView onlineOrderScroll;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order. A subclass must pass
   * views in exactly this order: three are ImageViews and two are LinearLayouts, so a swapped pair
   * would still compile and silently point a field at the wrong view.
   */
  protected WidgetCarOrderBusinessViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout onlineBusinessLayout, View onlineOrderAlpha,
      ImageView onlineOrderBack, LinearLayout onlineOrderBehavior, OrderDetailView onlineOrderDetail,
      ImageView onlineOrderEmergency, OrderEvaluateView onlineOrderEvaluate,
      CoordinatorLayout onlineOrderLayout, ImageView onlineOrderLocation, TextView onlineOrderPayBtn,
      RelativeLayout onlineOrderRoot, NestedScrollView onlineOrderScroll) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass shown
    // in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineBusinessLayout = onlineBusinessLayout;
    this.onlineOrderAlpha = onlineOrderAlpha;
    this.onlineOrderBack = onlineOrderBack;
    this.onlineOrderBehavior = onlineOrderBehavior;
    this.onlineOrderDetail = onlineOrderDetail;
    this.onlineOrderEmergency = onlineOrderEmergency;
    this.onlineOrderEvaluate = onlineOrderEvaluate;
    this.onlineOrderLayout = onlineOrderLayout;
    this.onlineOrderLocation = onlineOrderLocation;
    this.onlineOrderPayBtn = onlineOrderPayBtn;
    this.onlineOrderRoot = onlineOrderRoot;
    this.onlineOrderScroll = onlineOrderScroll;
  }

  @NonNull
  public static WidgetCarOrderBusinessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating through the component overload uses no parent and no attach, so any layout params
    // the layout's root declares for a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarOrderBusinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the layout must be measured against a real parent; it differs from
    // the single-argument form only by passing root and attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderBusinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout resource id ties this class to its XML; the library inflates it and returns
    // the binding type registered for that id.
    return ViewDataBinding.<WidgetCarOrderBusinessViewBinding>inflateInternal(inflater, R.layout.widget_car_order_business_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderBusinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCarOrderBusinessViewBinding>inflateInternal(inflater, R.layout.widget_car_order_business_view, null, false, component);
  }

  public static WidgetCarOrderBusinessViewBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarOrderBusinessViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout, or the library can't produce this binding type and
    // the cast has nothing valid to cast.
    return (WidgetCarOrderBusinessViewBinding)bind(component, view, R.layout.widget_car_order_business_view);
  }
}
