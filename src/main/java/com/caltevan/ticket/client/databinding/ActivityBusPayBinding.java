/*
 * Gives typed access to nine views of the activity_bus_pay layout and provides the static ways to
 * obtain such a binding. The inflate overloads build a new view tree from the layout resource,
 * while bind wraps a tree that has already been inflated. Both go through the ViewDataBinding
 * runtime, which creates the concrete subclass and fills the final view fields through the
 * protected constructor. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward it to the deprecated forms that accept one.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TimeView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * The class is abstract, so callers see only these fields and factories while the runtime decides
 * which subclass instance comes back.
 */
public abstract class ActivityBusPayBinding extends ViewDataBinding {
  @NonNull
  public final PriceView layoutPayBottom;

  @NonNull
  public final LinearLayout layoutPayCallServicePhone;

  @NonNull
  public final TextView payCallService;

  @NonNull
  public final MostRecyclerView payChoiceModel;

  @NonNull
  public final FrameLayout payInfoDec;

  @NonNull
  public final MostRecyclerView payInfoTicket;

  @NonNull
  public final TimeView payTimeLimit;

  @NonNull
  public final LinearLayout payTipLayout;

  @NonNull
  public final TitleView payTitle;

  /**
   * The view parameters follow the alphabetical order of the field names, not the order of the
   * views in the layout. A subclass must match each argument to the field it fills.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityBusPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PriceView layoutPayBottom, LinearLayout layoutPayCallServicePhone, TextView payCallService,
      MostRecyclerView payChoiceModel, FrameLayout payInfoDec, MostRecyclerView payInfoTicket,
      TimeView payTimeLimit, LinearLayout payTipLayout, TitleView payTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPayBottom = layoutPayBottom;
    this.layoutPayCallServicePhone = layoutPayCallServicePhone;
    this.payCallService = payCallService;
    this.payChoiceModel = payChoiceModel;
    this.payInfoDec = payInfoDec;
    this.payInfoTicket = payInfoTicket;
    this.payTimeLimit = payTimeLimit;
    this.payTipLayout = payTipLayout;
    this.payTitle = payTitle;
  }

  @NonNull
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, the parent only supplies layout parameters. With
    // true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like inflating with a null parent and no attaching, so the returned tree has no
    // layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bus_pay and returns the binding the runtime
    // builds for that tree.
    return ViewDataBinding.<ActivityBusPayBinding>inflateInternal(inflater, R.layout.activity_bus_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusPayBinding>inflateInternal(inflater, R.layout.activity_bus_pay, null, false, component);
  }

  public static ActivityBusPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from activity_bus_pay. The layout id tells the runtime which binding to
    // create, and the cast narrows its general result.
    return (ActivityBusPayBinding)bind(component, view, R.layout.activity_bus_pay);
  }
}
