/*
 * Gives typed fields for the four views of the fragment_train_order_list layout: a hint text, a
 * DefaultPage, a RecyclerView and a SwipeRefreshLayout. Callers obtain an instance by inflating
 * the layout with an inflate overload or by wrapping an existing view with bind. Both paths pass
 * the fixed layout id to ViewDataBinding. A subclass provides the views through the protected
 * constructor, and the overloads without a component fall back to DataBindingUtil's default.
 */
package com.zh.carbyticket.databinding;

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
import com.zh.carbyticket.R;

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
   * Parameters are in alphabetical order of the field names, so a subclass must pass the hint
   * text, the DefaultPage, the RecyclerView and the refresh layout in exactly that order.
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
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_train_order_list and returns its binding; when attachToRoot is true the
    // tree is also added to root.
    return ViewDataBinding.<FragmentTrainOrderListBinding>inflateInternal(inflater, R.layout.fragment_train_order_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrainOrderListBinding>inflateInternal(inflater, R.layout.fragment_train_order_list, null, false, component);
  }

  public static FragmentTrainOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (FragmentTrainOrderListBinding)bind(component, view, R.layout.fragment_train_order_list);
  }
}
