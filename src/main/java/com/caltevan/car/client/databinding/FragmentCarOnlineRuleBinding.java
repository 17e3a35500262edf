/*
 * Gives typed access to the fourteen views of the fragment_car_online_rule layout: nine
 * MostRecyclerView lists, four TextViews and one LinearLayout. Code gets an instance either by
 * inflating the layout through the inflate overloads or by wrapping an existing tree through bind.
 * Each convenience overload supplies DataBindingUtil's default component and delegates to a
 * deprecated overload that takes the component explicitly. Those overloads call inflateInternal or
 * the base bind with R.layout.fragment_car_online_rule. All field references are fixed at
 * construction and never reassigned, so they stay tied to the tree the binding was built from.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class FragmentCarOnlineRuleBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView onlineRuleBaseRecycler;

  @NonNull
  public final TextView onlineRuleBaseTitle;

  @NonNull
  public final LinearLayout onlineRuleCancelLayout;

  @NonNull
  public final TextView onlineRuleCancelOnline;

  @NonNull
  public final MostRecyclerView onlineRuleCancelRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleExtraRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleLongRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleMileRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleOtherRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleOutsideRecycler;

  @NonNull
  public final TextView onlineRuleRemark;

  @NonNull
  public final MostRecyclerView onlineRuleTimeRecycler;

  @NonNull
  public final MostRecyclerView onlineRuleWaitRecycler;

  @NonNull
  public final TextView onlineRuleWaitTime;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Nine of them are MostRecyclerView, so a swapped pair would compile silently and route
   * lists to the wrong field.
   */
  protected FragmentCarOnlineRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MostRecyclerView onlineRuleBaseRecycler, TextView onlineRuleBaseTitle,
      LinearLayout onlineRuleCancelLayout, TextView onlineRuleCancelOnline,
      MostRecyclerView onlineRuleCancelRecycler, MostRecyclerView onlineRuleExtraRecycler,
      MostRecyclerView onlineRuleLongRecycler, MostRecyclerView onlineRuleMileRecycler,
      MostRecyclerView onlineRuleOtherRecycler, MostRecyclerView onlineRuleOutsideRecycler,
      TextView onlineRuleRemark, MostRecyclerView onlineRuleTimeRecycler,
      MostRecyclerView onlineRuleWaitRecycler, TextView onlineRuleWaitTime) {
    // A count of 0 here, as the subclass passes, means the base tracks no observable fields for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineRuleBaseRecycler = onlineRuleBaseRecycler;
    this.onlineRuleBaseTitle = onlineRuleBaseTitle;
    this.onlineRuleCancelLayout = onlineRuleCancelLayout;
    this.onlineRuleCancelOnline = onlineRuleCancelOnline;
    this.onlineRuleCancelRecycler = onlineRuleCancelRecycler;
    this.onlineRuleExtraRecycler = onlineRuleExtraRecycler;
    this.onlineRuleLongRecycler = onlineRuleLongRecycler;
    this.onlineRuleMileRecycler = onlineRuleMileRecycler;
    this.onlineRuleOtherRecycler = onlineRuleOtherRecycler;
    this.onlineRuleOutsideRecycler = onlineRuleOutsideRecycler;
    this.onlineRuleRemark = onlineRuleRemark;
    this.onlineRuleTimeRecycler = onlineRuleTimeRecycler;
    this.onlineRuleWaitRecycler = onlineRuleWaitRecycler;
    this.onlineRuleWaitTime = onlineRuleWaitTime;
  }

  @NonNull
  public static FragmentCarOnlineRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root must still be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarOnlineRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future parent as root so its layout params apply to the inflated root. Pass
    // attachToRoot false when something else will attach the tree, such as a fragment transaction.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarOnlineRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here, so the layout resource id only needs to be right in this line
    // and in the component-only overload.
    return ViewDataBinding.<FragmentCarOnlineRuleBinding>inflateInternal(inflater, R.layout.fragment_car_online_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarOnlineRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentCarOnlineRuleBinding>inflateInternal(inflater, R.layout.fragment_car_online_rule, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from fragment_car_online_rule without inflating again.
   */
  public static FragmentCarOnlineRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarOnlineRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds only when view is the root of a fragment_car_online_rule tree.
    return (FragmentCarOnlineRuleBinding)bind(component, view, R.layout.fragment_car_online_rule);
  }
}
