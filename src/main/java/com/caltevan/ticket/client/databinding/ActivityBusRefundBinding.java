/*
 * Provides typed fields for the five views of activity_bus_refund: a confirm text, a recycler, a
 * call row, a phone text and a title. It also provides the static inflate and bind entry points.
 * All entry points reach ViewDataBinding, which creates the concrete subclass and passes the
 * located views to the protected constructor. The component-free overloads fetch DataBindingUtil's
 * default component and forward to the overloads that take one.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * Callers use this abstract type, and the runtime supplies the subclass that locates the views.
 */
public abstract class ActivityBusRefundBinding extends ViewDataBinding {
  @NonNull
  public final TextView busRefundEnsure;

  @NonNull
  public final MostRecyclerView busRefundRecycler;

  @NonNull
  public final LinearLayout busRefundServiceCall;

  @NonNull
  public final TextView busRefundServicePhone;

  @NonNull
  public final TitleView busRefundTitle;

  /**
   * The five view parameters are in alphabetical field order, not layout order. For example,
   * busRefundEnsure comes first even though it is the last view in the id table.
   */
  protected ActivityBusRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busRefundEnsure, MostRecyclerView busRefundRecycler,
      LinearLayout busRefundServiceCall, TextView busRefundServicePhone,
      TitleView busRefundTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busRefundEnsure = busRefundEnsure;
    this.busRefundRecycler = busRefundRecycler;
    this.busRefundServiceCall = busRefundServiceCall;
    this.busRefundServicePhone = busRefundServicePhone;
    this.busRefundTitle = busRefundTitle;
  }

  @NonNull
  public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false it only provides layout parameters; with true the
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is always activity_bus_refund, so the returned binding's fields refer to that
    // layout's views.
    return ViewDataBinding.<ActivityBusRefundBinding>inflateInternal(inflater, R.layout.activity_bus_refund, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree returned here belongs to no parent and has no container layout parameters.
    return ViewDataBinding.<ActivityBusRefundBinding>inflateInternal(inflater, R.layout.activity_bus_refund, null, false, component);
  }

  public static ActivityBusRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a tree inflated from activity_bus_refund. The layout id picks the
    // binding, and the cast narrows the runtime's result.
    return (ActivityBusRefundBinding)bind(component, view, R.layout.activity_bus_refund);
  }
}
