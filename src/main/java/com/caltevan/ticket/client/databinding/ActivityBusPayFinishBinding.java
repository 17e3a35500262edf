/*
 * Exposes the three views of activity_bus_pay_finish as final fields: a banner, a code view and a
 * title. It also offers static inflate and bind entry points. Each entry point ends in
 * ViewDataBinding, which builds the concrete subclass and passes the views into the protected
 * constructor. The overloads without a component use DataBindingUtil's default component.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.pay.widget.PayFinishCodeView;

/**
 * Callers hold this abstract type, and the data binding runtime chooses which subclass instance to
 * return.
 */
public abstract class ActivityBusPayFinishBinding extends ViewDataBinding {
  @NonNull
  public final InfiniteBanner busPayFinishBanner;

  @NonNull
  public final PayFinishCodeView payFinishCode;

  @NonNull
  public final TitleView payFinishTitle;

  /**
   * The view parameters follow the alphabetical order of the field names. A subclass must line
   * each argument up with the field it fills, not with the layout order.
   */
  protected ActivityBusPayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfiniteBanner busPayFinishBanner, PayFinishCodeView payFinishCode,
      TitleView payFinishTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busPayFinishBanner = busPayFinishBanner;
    this.payFinishCode = payFinishCode;
    this.payFinishTitle = payFinishTitle;
  }

  @NonNull
  public static ActivityBusPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false it only informs the layout parameters; with true
    // the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusPayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflating with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusPayFinishBinding>inflateInternal(inflater, R.layout.activity_bus_pay_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag return a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ActivityBusPayFinishBinding>inflateInternal(inflater, R.layout.activity_bus_pay_finish, null, false, component);
  }

  public static ActivityBusPayFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusPayFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for a view already inflated from
    // activity_bus_pay_finish.
    return (ActivityBusPayFinishBinding)bind(component, view, R.layout.activity_bus_pay_finish);
  }
}
