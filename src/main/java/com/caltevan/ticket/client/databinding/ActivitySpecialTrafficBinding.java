/*
 * Gives typed access to six views of the activity_special_traffic layout: two MostRecyclerViews, a
 * PriceView inside a FrameLayout, a tip TextView and a TitleView. The fields are final and set
 * once by the constructor. bind attaches to a hierarchy that is already inflated, and inflate
 * creates the hierarchy. Overloads without a component delegate with DataBindingUtil's default
 * component, so every path resolves against R.layout.activity_special_traffic through
 * ViewDataBinding. ActivitySpecialTrafficBindingImpl finds the views and passes them in.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivitySpecialTrafficBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView specialTrafficEndRecycler;

  @NonNull
  public final PriceView specialTrafficPay;

  @NonNull
  public final FrameLayout specialTrafficPayLayout;

  @NonNull
  public final MostRecyclerView specialTrafficStartRecycler;

  @NonNull
  public final TextView specialTrafficTip;

  @NonNull
  public final TitleView specialTrafficTitle;

  /**
   * Accepts views already located by the subclass. _localFieldCount is handed to ViewDataBinding
   * as the count of observable fields to watch.
   */
  protected ActivitySpecialTrafficBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MostRecyclerView specialTrafficEndRecycler, PriceView specialTrafficPay,
      FrameLayout specialTrafficPayLayout, MostRecyclerView specialTrafficStartRecycler,
      TextView specialTrafficTip, TitleView specialTrafficTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specialTrafficEndRecycler = specialTrafficEndRecycler;
    this.specialTrafficPay = specialTrafficPay;
    this.specialTrafficPayLayout = specialTrafficPayLayout;
    this.specialTrafficStartRecycler = specialTrafficStartRecycler;
    this.specialTrafficTip = specialTrafficTip;
    this.specialTrafficTitle = specialTrafficTitle;
  }

  public static ActivitySpecialTrafficBinding bind(@NonNull View view) {
    // Uses the default component, so callers that hold no DataBindingComponent need only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialTrafficBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type is valid only when view belongs to activity_special_traffic.
    return (ActivitySpecialTrafficBinding)bind(component, view, R.layout.activity_special_traffic);
  }

  @NonNull
  public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the new root is added to parent. Parent may be null only when
    // attachToParent is false.
    return (ActivitySpecialTrafficBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_special_traffic, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the root unattached, as in the single-argument inflate.
    return (ActivitySpecialTrafficBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_special_traffic, null, false, component);
  }
}
