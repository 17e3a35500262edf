/*
 * Exposes the hint text, empty-state page, list and refresh container of the
 * fragment_train_order_list layout as final fields. Static factories either inflate that layout or
 * bind an already inflated view. Every path reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_train_order_list, which picks the concrete subclass. Overloads that omit a
 * component use DataBindingUtil.getDefaultComponent(), which may be null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.ticket.client.R;

/**
 * Abstract, so callers get instances only through the factories, typed as this class.
 */
public abstract class FragmentTrainOrderListBinding extends ViewDataBinding {
  @NonNull
  public final TextView trainOrderListHintText;

  @NonNull
  public final DefaultPage trainOrderListNo;

  @NonNull
  public final RecyclerView trainOrderListRecycler;

  @NonNull
  public final SwipeRefreshLayout trainOrderListRefreshLayout;

  /**
   * The concrete subclass passes views pulled out of the inflated tree. Each is stored once, and
   * _localFieldCount sizes the observable-field slots in ViewDataBinding.
   */
  protected FragmentTrainOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView trainOrderListHintText, DefaultPage trainOrderListNo,
      RecyclerView trainOrderListRecycler, SwipeRefreshLayout trainOrderListRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainOrderListHintText = trainOrderListHintText;
    this.trainOrderListNo = trainOrderListNo;
    this.trainOrderListRecycler = trainOrderListRecycler;
    this.trainOrderListRefreshLayout = trainOrderListRefreshLayout;
  }

  @NonNull
  public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, so the view is inflated without a parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the four-argument overload, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // shapes the layout parameters.
    return ViewDataBinding.<FragmentTrainOrderListBinding>inflateInternal(inflater, R.layout.fragment_train_order_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the new root without container-derived layout parameters.
    return ViewDataBinding.<FragmentTrainOrderListBinding>inflateInternal(inflater, R.layout.fragment_train_order_list, null, false, component);
  }

  public static FragmentTrainOrderListBinding bind(@NonNull View view) {
    // Uses the default component. The resulting binding is tied to this existing view rather than
    // a freshly inflated one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names which binding the base class should create. The cast holds only for
    // views inflated from fragment_train_order_list.
    return (FragmentTrainOrderListBinding)bind(component, view, R.layout.fragment_train_order_list);
  }
}
