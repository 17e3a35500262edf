/*
 * Offers typed fields for the three views of activity_bus_pre_cancel: two text views and a title.
 * It also provides static factories that either inflate the layout or bind an existing tree. The
 * factories delegate to ViewDataBinding, which creates the subclass instance that fills these
 * fields. The overloads without a component pass DataBindingUtil's default component to their
 * deprecated counterparts.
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

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * The class is abstract, so the runtime returns a subclass while callers work only with this type.
 */
public abstract class ActivityBusPreCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView busPreCancelMain;

  @NonNull
  public final TextView busPreCancelOrder;

  @NonNull
  public final TitleView busPreCancelTitle;

  /**
   * The parameters are in field-name order: main, order, title. A subclass must supply each
   * argument from the view that matches that field.
   */
  protected ActivityBusPreCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView busPreCancelMain, TextView busPreCancelOrder, TitleView busPreCancelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busPreCancelMain = busPreCancelMain;
    this.busPreCancelOrder = busPreCancelOrder;
    this.busPreCancelTitle = busPreCancelTitle;
  }

  @NonNull
  public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. It gives layout parameters, and it receives the new tree only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_bus_pre_cancel, so the returned binding always wraps a
    // tree of that layout.
    return ViewDataBinding.<ActivityBusPreCancelBinding>inflateInternal(inflater, R.layout.activity_bus_pre_cancel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusPreCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated tree detached from any container.
    return ViewDataBinding.<ActivityBusPreCancelBinding>inflateInternal(inflater, R.layout.activity_bus_pre_cancel, null, false, component);
  }

  public static ActivityBusPreCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusPreCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to have been inflated from activity_bus_pre_cancel, and the cast
    // narrows the runtime's general result.
    return (ActivityBusPreCancelBinding)bind(component, view, R.layout.activity_bus_pre_cancel);
  }
}
