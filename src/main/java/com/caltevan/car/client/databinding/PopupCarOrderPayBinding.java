/*
 * Exposes the six views of the popup_car_order_pay layout as final fields and provides static
 * factories for inflating or binding it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.popup_car_order_pay, and each bind overload
 * reaches ViewDataBinding.bind with the same id. Where no component is passed, they use
 * DataBindingUtil.getDefaultComponent(). A subclass looks up the views and passes them to the
 * protected constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderAmountView;

public abstract class PopupCarOrderPayBinding extends ViewDataBinding {
  /**
   * OrderAmountView comes from com.caltevan.client.car.online.widget, and MemberShiftDetailView
   * below comes from com.caltevan.base.member.widget. The layout must declare these exact classes
   * at their ids for a subclass to cast them.
   */
  @NonNull
  public final OrderAmountView popupOnlinePayAmount;

  @NonNull
  public final TextView popupOnlinePayButton;

  @NonNull
  public final ImageView popupOnlinePayClose;

  @NonNull
  public final MemberShiftDetailView popupOnlinePayMember;

  @NonNull
  public final TextView popupOnlinePayOther;

  /**
   * A LinearLayout, unlike the FrameLayout roots of the other popup bindings.
   */
  @NonNull
  public final LinearLayout popupOnlinePayRoot;

  /**
   * View arguments come in alphabetical field order, starting with popupOnlinePayAmount and ending
   * with popupOnlinePayRoot. A subclass must pass them in that order.
   */
  protected PopupCarOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderAmountView popupOnlinePayAmount, TextView popupOnlinePayButton,
      ImageView popupOnlinePayClose, MemberShiftDetailView popupOnlinePayMember,
      TextView popupOnlinePayOther, LinearLayout popupOnlinePayRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupOnlinePayAmount = popupOnlinePayAmount;
    this.popupOnlinePayButton = popupOnlinePayButton;
    this.popupOnlinePayClose = popupOnlinePayClose;
    this.popupOnlinePayMember = popupOnlinePayMember;
    this.popupOnlinePayOther = popupOnlinePayOther;
    this.popupOnlinePayRoot = popupOnlinePayRoot;
  }

  @NonNull
  public static PopupCarOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The default component is added by the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds only the default component before delegating.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCarOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.popup_car_order_pay and adds the result to parent only when attachToParent
    // is true.
    return ViewDataBinding.<PopupCarOrderPayBinding>inflateInternal(inflater, R.layout.popup_car_order_pay, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupCarOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null parent and a detached result.
    return ViewDataBinding.<PopupCarOrderPayBinding>inflateInternal(inflater, R.layout.popup_car_order_pay, null, false, component);
  }

  public static PopupCarOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be built from popup_car_order_pay, the layout id passed with
    // it.
    return (PopupCarOrderPayBinding)bind(component, view, R.layout.popup_car_order_pay);
  }
}
