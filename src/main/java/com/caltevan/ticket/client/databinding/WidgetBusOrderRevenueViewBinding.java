/*
 * Gives typed access to three numbered AppCompatTextView fields and the root LinearLayout of the
 * widget_bus_order_revenue_view layout. A binding comes from inflating that layout or from binding
 * to a view already inflated from it. The simple inflate and bind overloads pass the default
 * binding component on to the deprecated ones. Those resolve the binding through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The constructor
 * stores the references it is given.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class WidgetBusOrderRevenueViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView busOrderRevenue1;

  @NonNull
  public final AppCompatTextView busOrderRevenue2;

  @NonNull
  public final AppCompatTextView busOrderRevenue3;

  /**
   * This holds the layout's root view, the same object returned as the binding's root.
   */
  @NonNull
  public final LinearLayout busOrderRevenueRoot;

  protected WidgetBusOrderRevenueViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView busOrderRevenue1, AppCompatTextView busOrderRevenue2,
      AppCompatTextView busOrderRevenue3, LinearLayout busOrderRevenueRoot) {
    // The three text views must be passed in the order 1, 2, 3, then the root; a subclass that
    // swaps them would put each text in the wrong field.
    super(_bindingComponent, _root, _localFieldCount);
    this.busOrderRevenue1 = busOrderRevenue1;
    this.busOrderRevenue2 = busOrderRevenue2;
    this.busOrderRevenue3 = busOrderRevenue3;
    this.busOrderRevenueRoot = busOrderRevenueRoot;
  }

  @NonNull
  public static WidgetBusOrderRevenueViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusOrderRevenueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only gives the new view its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusOrderRevenueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetBusOrderRevenueViewBinding>inflateInternal(inflater, R.layout.widget_bus_order_revenue_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusOrderRevenueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot mean the inflated tree stays detached.
    return ViewDataBinding.<WidgetBusOrderRevenueViewBinding>inflateInternal(inflater, R.layout.widget_bus_order_revenue_view, null, false, component);
  }

  public static WidgetBusOrderRevenueViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusOrderRevenueViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the result of ViewDataBinding.bind, looked up with this layout's id, to this type.
    return (WidgetBusOrderRevenueViewBinding)bind(component, view, R.layout.widget_bus_order_revenue_view);
  }
}
