/*
 * Exposes the views of the widget_car_order_detail_view layout as final public fields, and offers
 * static inflate and bind factories keyed on that layout's resource id. The default-component
 * overloads pass on to the component overloads, which call into ViewDataBinding so the library
 * builds the matching binding subclass. That subclass locates every view and passes them to the
 * protected constructor in one fixed order. The layout's root ConstraintLayout gets no field here;
 * the subclass keeps it privately.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderAddress;
import com.caltevan.client.car.online.widget.OrderAmountView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextTopImage;

public abstract class WidgetCarOrderDetailViewBinding extends ViewDataBinding {
  /**
   * The fields are declared in alphabetical order of name, the same order the constructor takes
   * them in; the slot order the subclass reads them from is different.
   */
  @NonNull
  public final OrderAddress onlineOrderAddress;

  @NonNull
  public final OrderAmountView onlineOrderAmount;

  @NonNull
  public final TextView onlineOrderBrand;

  @NonNull
  public final ImageView onlineOrderBrandIcon;

  @NonNull
  public final LinearLayout onlineOrderBtnLayout;

  /**
   * Five fields share the TextTopImage type: the call-driver, call-server, cost-questions, invoice
   * and problem-report entries. Only their position in the constructor tells them apart, so
   * reordering parameters would not be caught at compile time.
   */
  @NonNull
  public final TextTopImage onlineOrderCallDriver;

  @NonNull
  public final TextTopImage onlineOrderCallServer;

  @NonNull
  public final AppCompatTextView onlineOrderCarDec;

  @NonNull
  public final TextView onlineOrderCarNum;

  @NonNull
  public final TextView onlineOrderCopy;

  @NonNull
  public final TextTopImage onlineOrderCostQuestions;

  @NonNull
  public final ConstraintLayout onlineOrderDriverLayout;

  /**
   * onlineOrderHead and onlineOrderTripIcon are both AppCompatImageView, and onlineOrderName and
   * onlineOrderCarDec are both AppCompatTextView; code that needs AppCompat-only methods must use
   * these fields' own types.
   */
  @NonNull
  public final AppCompatImageView onlineOrderHead;

  @NonNull
  public final TextTopImage onlineOrderInvoice;

  @NonNull
  public final AppCompatTextView onlineOrderName;

  @NonNull
  public final TextView onlineOrderNum;

  @NonNull
  public final TextView onlineOrderOffline;

  @NonNull
  public final TextView onlineOrderOfflineTip;

  /**
   * The price area is a ShadowLayout from the shared library module, not a platform view.
   */
  @NonNull
  public final ShadowLayout onlineOrderPriceLayout;

  @NonNull
  public final TextTopImage onlineOrderProblemReport;

  @NonNull
  public final TextView onlineOrderState;

  @NonNull
  public final TextView onlineOrderTripDec;

  @NonNull
  public final AppCompatImageView onlineOrderTripIcon;

  @NonNull
  public final ConstraintLayout onlineOrderTripLayout;

  @NonNull
  public final TextView onlineOrderTripName;

  @NonNull
  public final TextView onlineOrderTripType;

  /**
   * Stores twenty-five views supplied by the subclass, one per parameter. Many parameters share
   * TextView, so a mistake in argument order stays invisible until the wrong view changes on
   * screen.
   */
  protected WidgetCarOrderDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderAddress onlineOrderAddress, OrderAmountView onlineOrderAmount,
      TextView onlineOrderBrand, ImageView onlineOrderBrandIcon, LinearLayout onlineOrderBtnLayout,
      TextTopImage onlineOrderCallDriver, TextTopImage onlineOrderCallServer,
      AppCompatTextView onlineOrderCarDec, TextView onlineOrderCarNum, TextView onlineOrderCopy,
      TextTopImage onlineOrderCostQuestions, ConstraintLayout onlineOrderDriverLayout,
      AppCompatImageView onlineOrderHead, TextTopImage onlineOrderInvoice,
      AppCompatTextView onlineOrderName, TextView onlineOrderNum, TextView onlineOrderOffline,
      TextView onlineOrderOfflineTip, ShadowLayout onlineOrderPriceLayout,
      TextTopImage onlineOrderProblemReport, TextView onlineOrderState, TextView onlineOrderTripDec,
      AppCompatImageView onlineOrderTripIcon, ConstraintLayout onlineOrderTripLayout,
      TextView onlineOrderTripName, TextView onlineOrderTripType) {
    // _localFieldCount sets how many observable slots the base class tracks; the subclass in this
    // document passes 0, so nothing here reacts to data changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineOrderAddress = onlineOrderAddress;
    this.onlineOrderAmount = onlineOrderAmount;
    this.onlineOrderBrand = onlineOrderBrand;
    this.onlineOrderBrandIcon = onlineOrderBrandIcon;
    this.onlineOrderBtnLayout = onlineOrderBtnLayout;
    this.onlineOrderCallDriver = onlineOrderCallDriver;
    this.onlineOrderCallServer = onlineOrderCallServer;
    this.onlineOrderCarDec = onlineOrderCarDec;
    this.onlineOrderCarNum = onlineOrderCarNum;
    this.onlineOrderCopy = onlineOrderCopy;
    this.onlineOrderCostQuestions = onlineOrderCostQuestions;
    this.onlineOrderDriverLayout = onlineOrderDriverLayout;
    this.onlineOrderHead = onlineOrderHead;
    this.onlineOrderInvoice = onlineOrderInvoice;
    this.onlineOrderName = onlineOrderName;
    this.onlineOrderNum = onlineOrderNum;
    this.onlineOrderOffline = onlineOrderOffline;
    this.onlineOrderOfflineTip = onlineOrderOfflineTip;
    this.onlineOrderPriceLayout = onlineOrderPriceLayout;
    this.onlineOrderProblemReport = onlineOrderProblemReport;
    this.onlineOrderState = onlineOrderState;
    this.onlineOrderTripDec = onlineOrderTripDec;
    this.onlineOrderTripIcon = onlineOrderTripIcon;
    this.onlineOrderTripLayout = onlineOrderTripLayout;
    this.onlineOrderTripName = onlineOrderTripName;
    this.onlineOrderTripType = onlineOrderTripType;
  }

  @NonNull
  public static WidgetCarOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCarOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through, so the layout's root params are resolved
    // against root when one is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only link to the XML; the library inflates it and returns the binding
    // type registered for that id.
    return ViewDataBinding.<WidgetCarOrderDetailViewBinding>inflateInternal(inflater, R.layout.widget_car_order_detail_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCarOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach, so root layout params are
    // dropped.
    return ViewDataBinding.<WidgetCarOrderDetailViewBinding>inflateInternal(inflater, R.layout.widget_car_order_detail_view, null, false, component);
  }

  public static WidgetCarOrderDetailViewBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCarOrderDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from widget_car_order_detail_view, or the library can't
    // produce this binding type for the cast.
    return (WidgetCarOrderDetailViewBinding)bind(component, view, R.layout.widget_car_order_detail_view);
  }
}
