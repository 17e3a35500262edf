/*
 * Declares typed, non-null handles to the eight views of the activity_train_order layout and the
 * static entry points that produce a binding for it. Each inflate overload without a component
 * fills in DataBindingUtil.getDefaultComponent() and forwards to an overload that takes one. That
 * overload calls inflateInternal with the layout id, and bind does the same for a view that is
 * already inflated. Subclasses supply the concrete view instances through the protected
 * constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainOrderBottom;
import com.caltevan.ticket.expand.train.widget.TrainOrderOther;
import com.caltevan.ticket.expand.train.widget.TrainOrderTip;

public abstract class ActivityTrainOrderBinding extends ViewDataBinding {
  @NonNull
  public final TxAdventWidget trainOrderAdvent;

  @NonNull
  public final InfiniteBanner trainOrderBanner;

  @NonNull
  public final TrainOrderBottom trainOrderBottomView;

  @NonNull
  public final TrainOrderOther trainOrderOtherView;

  @NonNull
  public final MostRecyclerView trainOrderRecycler;

  @NonNull
  public final ScrollView trainOrderScroll;

  @NonNull
  public final TrainOrderTip trainOrderTipView;

  @NonNull
  public final TitleView trainOrderTitle;

  /**
   * Stores each view once, and because the fields are final a binding keeps the same view
   * references for its whole life. _localFieldCount goes straight to the superclass and sets how
   * many observable fields it tracks.
   */
  protected ActivityTrainOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TxAdventWidget trainOrderAdvent, InfiniteBanner trainOrderBanner,
      TrainOrderBottom trainOrderBottomView, TrainOrderOther trainOrderOtherView,
      MostRecyclerView trainOrderRecycler, ScrollView trainOrderScroll,
      TrainOrderTip trainOrderTipView, TitleView trainOrderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainOrderAdvent = trainOrderAdvent;
    this.trainOrderBanner = trainOrderBanner;
    this.trainOrderBottomView = trainOrderBottomView;
    this.trainOrderOtherView = trainOrderOtherView;
    this.trainOrderRecycler = trainOrderRecycler;
    this.trainOrderScroll = trainOrderScroll;
    this.trainOrderTipView = trainOrderTipView;
    this.trainOrderTitle = trainOrderTitle;
  }

  @NonNull
  public static ActivityTrainOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and the binding is returned
    // either way.
    return ViewDataBinding.<ActivityTrainOrderBinding>inflateInternal(inflater, R.layout.activity_train_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTrainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainOrderBinding>inflateInternal(inflater, R.layout.activity_train_order, null, false, component);
  }

  public static ActivityTrainOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding type to build for the view, and the cast narrows the
    // general ViewDataBinding result to this class.
    return (ActivityTrainOrderBinding)bind(component, view, R.layout.activity_train_order);
  }
}
