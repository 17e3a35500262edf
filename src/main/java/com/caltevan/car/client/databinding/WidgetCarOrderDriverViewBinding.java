/*
 * Exposes the views of the widget_car_order_driver_view layout as final public fields, together
 * with static inflate and bind factories tied to that layout's resource id. The overloads without
 * a component supply DataBindingUtil's default component and pass on to the component overloads.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library then builds
 * the concrete binding that passes the located views to the protected constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public abstract class WidgetCarOrderDriverViewBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order of name, matching the constructor's parameter order rather
   * than the layout's order.
   */
  @NonNull
  public final TextView onlineCarType;

  @NonNull
  public final ImageView onlineDriverCarImg;

  @NonNull
  public final ImageView onlineDriverHeadImg;

  /**
   * onlineDriverInfoLayout is the only FrameLayout, so it is the one field whose type alone pins
   * its constructor position.
   */
  @NonNull
  public final FrameLayout onlineDriverInfoLayout;

  @NonNull
  public final LinearLayout onlineDriverLayout;

  @NonNull
  public final TextView onlineDriverName;

  @NonNull
  public final TextView onlineDriverNum;

  @NonNull
  public final TextView onlineDriverOrders;

  /**
   * onlineDriverStartBar is an ImageView while onlineDriverStartValue is a TextView, so the two
   * are filled independently.
   */
  @NonNull
  public final ImageView onlineDriverStartBar;

  @NonNull
  public final TextView onlineDriverStartValue;

  @NonNull
  public final TextView onlineDriverType;

  /**
   * Seven of the eleven parameters are TextViews or ImageViews, so a subclass passing them out of
   * order would still compile. The order here is the contract a subclass must follow.
   */
  protected WidgetCarOrderDriverViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView onlineCarType, ImageView onlineDriverCarImg,
      ImageView onlineDriverHeadImg, FrameLayout onlineDriverInfoLayout,
      LinearLayout onlineDriverLayout, TextView onlineDriverName, TextView onlineDriverNum,
      TextView onlineDriverOrders, ImageView onlineDriverStartBar, TextView onlineDriverStartValue,
      TextView onlineDriverType) {
    // _localFieldCount sets how many observable slots the base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineCarType = onlineCarType;
    this.onlineDriverCarImg = onlineDriverCarImg;
    this.onlineDriverHeadImg = onlineDriverHeadImg;
    this.onlineDriverInfoLayout = onlineDriverInfoLayout;
    this.onlineDriverLayout = onlineDriverLayout;
    this.onlineDriverName = onlineDriverName;
    this.onlineDriverNum = onlineDriverNum;
    this.onlineDriverOrders = onlineDriverOrders;
    this.onlineDriverStartBar = onlineDriverStartBar;
    this.onlineDriverStartValue = onlineDriverStartValue;
    this.onlineDriverType = onlineDriverType;
  }

  @NonNull
  public static WidgetCarOrderDriverViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and the default component, so root layout params from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarOrderDriverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderDriverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is what selects the XML and the registered binding type the library
    // returns.
    return ViewDataBinding.<WidgetCarOrderDriverViewBinding>inflateInternal(inflater, R.layout.widget_car_order_driver_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderDriverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<WidgetCarOrderDriverViewBinding>inflateInternal(inflater, R.layout.widget_car_order_driver_view, null, false, component);
  }

  public static WidgetCarOrderDriverViewBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarOrderDriverViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from widget_car_order_driver_view; for a view from any other layout the
    // library can't produce this binding type, and the cast has nothing valid to cast.
    return (WidgetCarOrderDriverViewBinding)bind(component, view, R.layout.widget_car_order_driver_view);
  }
}
