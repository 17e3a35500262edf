/*
 * Gives typed access to the seven id-bearing views of activity_car_order: a title, an invoice
 * TextView, a SwipeRefreshLayout with a hint TextView, a RecyclerView, a DefaultPage and a contact
 * image. The fields are final and are filled once by the constructor from views that a subclass
 * has already found. All static inflate and bind overloads end in inflateInternal or the inherited
 * bind with this layout id. DataBindingUtil's default component is used when none is given.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView orderContactService;

  @NonNull
  public final TextView orderInvoice;

  @NonNull
  public final DefaultPage orderNoData;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final SwipeRefreshLayout orderRefresh;

  @NonNull
  public final TextView orderRefreshHint;

  @NonNull
  public final TitleView orderTitle;

  /**
   * Arguments follow alphabetical field order. orderInvoice and orderRefreshHint are both
   * TextView, so a swapped pair compiles yet binds each field to the other view.
   */
  protected ActivityCarOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView orderContactService, TextView orderInvoice, DefaultPage orderNoData,
      RecyclerView orderRecycler, SwipeRefreshLayout orderRefresh, TextView orderRefreshHint,
      TitleView orderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderContactService = orderContactService;
    this.orderInvoice = orderInvoice;
    this.orderNoData = orderNoData;
    this.orderRecycler = orderRecycler;
    this.orderRefresh = orderRefresh;
    this.orderRefreshHint = orderRefreshHint;
    this.orderTitle = orderTitle;
  }

  @NonNull
  public static ActivityCarOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the view is returned loose.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCarOrderBinding>inflateInternal(inflater, R.layout.activity_car_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it gets no layout parameters from one.
    return ViewDataBinding.<ActivityCarOrderBinding>inflateInternal(inflater, R.layout.activity_car_order, null, false, component);
  }

  public static ActivityCarOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_car_order, and the result is cast to this
    // type.
    return (ActivityCarOrderBinding)bind(component, view, R.layout.activity_car_order);
  }
}
