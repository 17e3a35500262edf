/*
 * Holds typed, non-null handles to three views of activity_train_order_list: an image view, a
 * title and a tab widget. The inflate and bind overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads. Those pass
 * R.layout.activity_train_order_list to the library so it can build the matching subclass.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabFullWidget;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainOrderListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView trainOrderContactService;

  @NonNull
  public final TitleView trainOrderListTitle;

  @NonNull
  public final TabFullWidget trainTabWidget;

  /**
   * Assigns the views in the order given, and the concrete subclass decides which inflated view
   * goes to which parameter.
   */
  protected ActivityTrainOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView trainOrderContactService,
      TitleView trainOrderListTitle, TabFullWidget trainTabWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainOrderContactService = trainOrderContactService;
    this.trainOrderListTitle = trainOrderListTitle;
    this.trainTabWidget = trainTabWidget;
  }

  @NonNull
  public static ActivityTrainOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false only uses root, if any, for
    // layout params.
    return ViewDataBinding.<ActivityTrainOrderListBinding>inflateInternal(inflater, R.layout.activity_train_order_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller adds
    // it itself.
    return ViewDataBinding.<ActivityTrainOrderListBinding>inflateInternal(inflater, R.layout.activity_train_order_list, null, false, component);
  }

  public static ActivityTrainOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding the library builds for this layout id.
    return (ActivityTrainOrderListBinding)bind(component, view, R.layout.activity_train_order_list);
  }
}
