/*
 * Abstract binding for the activity_bus_invoice_choice layout that exposes five views with ids as
 * final fields and declares no bindable variables. The inflate overloads create the layout, while
 * bind wraps an existing view. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated versions.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityBusInvoiceChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView busOrderReimburseBilling;

  @NonNull
  public final MostRecyclerView busOrderReimburseRecycler;

  @NonNull
  public final TextView busOrderReimburseService;

  @NonNull
  public final TextView busOrderReimburseTip;

  @NonNull
  public final TitleView busOrderReimburseTitle;

  /**
   * The views are assigned once here and, being final, are never reassigned.
   */
  protected ActivityBusInvoiceChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView busOrderReimburseBilling,
      MostRecyclerView busOrderReimburseRecycler, TextView busOrderReimburseService,
      TextView busOrderReimburseTip, TitleView busOrderReimburseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busOrderReimburseBilling = busOrderReimburseBilling;
    this.busOrderReimburseRecycler = busOrderReimburseRecycler;
    this.busOrderReimburseService = busOrderReimburseService;
    this.busOrderReimburseTip = busOrderReimburseTip;
    this.busOrderReimburseTitle = busOrderReimburseTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityBusInvoiceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusInvoiceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusInvoiceChoiceBinding>inflateInternal(inflater, R.layout.activity_bus_invoice_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusInvoiceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusInvoiceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached root view that has no parent layout parameters.
    return ViewDataBinding.<ActivityBusInvoiceChoiceBinding>inflateInternal(inflater, R.layout.activity_bus_invoice_choice, null, false, component);
  }

  /**
   * Use this on a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityBusInvoiceChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusInvoiceChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind call returns ViewDataBinding, so the result is cast to this type.
    return (ActivityBusInvoiceChoiceBinding)bind(component, view, R.layout.activity_bus_invoice_choice);
  }
}
