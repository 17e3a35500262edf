/*
 * Gives typed access to the twelve views of the activity_car_online_price layout. These are a
 * TitleView header, a reserved section (a LinearLayout with its title text), a normal-price text,
 * a MostRecyclerView list, two amount texts, a discount row (a LinearLayout with name and price
 * texts) and a rule text. Callers read and fill these views directly, because the binding sets
 * none of them itself. Instances come from an inflate overload, which builds a new tree, or from
 * bind, which wraps an existing tree. Each path goes through ViewDataBinding, which builds the
 * concrete subclass for this layout and returns it cast to this type.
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
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlinePriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlinePriceAmount1;

  @NonNull
  public final TextView onlinePriceAmount2;

  @NonNull
  public final LinearLayout onlinePriceDisLayout;

  @NonNull
  public final TextView onlinePriceDisName;

  @NonNull
  public final TextView onlinePriceDisPrice;

  @NonNull
  public final TextView onlinePriceNormal;

  @NonNull
  public final MostRecyclerView onlinePriceRecycler;

  @NonNull
  public final LinearLayout onlinePriceReservedLayout;

  @NonNull
  public final TextView onlinePriceReservedTitle;

  @NonNull
  public final TextView onlinePriceRule;

  @NonNull
  public final TextView onlinePriceTitle1;

  @NonNull
  public final TitleView titlePriceEstimate;

  /**
   * The subclass passes the twelve views in this exact parameter order; because several share the
   * TextView type, a swapped argument would still compile but leave a field pointing at the wrong
   * view.
   */
  protected ActivityCarOnlinePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onlinePriceAmount1, TextView onlinePriceAmount2, LinearLayout onlinePriceDisLayout,
      TextView onlinePriceDisName, TextView onlinePriceDisPrice, TextView onlinePriceNormal,
      MostRecyclerView onlinePriceRecycler, LinearLayout onlinePriceReservedLayout,
      TextView onlinePriceReservedTitle, TextView onlinePriceRule, TextView onlinePriceTitle1,
      TitleView titlePriceEstimate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlinePriceAmount1 = onlinePriceAmount1;
    this.onlinePriceAmount2 = onlinePriceAmount2;
    this.onlinePriceDisLayout = onlinePriceDisLayout;
    this.onlinePriceDisName = onlinePriceDisName;
    this.onlinePriceDisPrice = onlinePriceDisPrice;
    this.onlinePriceNormal = onlinePriceNormal;
    this.onlinePriceRecycler = onlinePriceRecycler;
    this.onlinePriceReservedLayout = onlinePriceReservedLayout;
    this.onlinePriceReservedTitle = onlinePriceReservedTitle;
    this.onlinePriceRule = onlinePriceRule;
    this.onlinePriceTitle1 = onlinePriceTitle1;
    this.titlePriceEstimate = titlePriceEstimate;
  }

  @NonNull
  public static ActivityCarOnlinePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil; the overload that takes an explicit
    // component is marked deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot()
    // itself.
    return (ActivityCarOnlinePriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_price, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCarOnlinePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, keeping the root and attach choice made by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the new tree is added to root; when false, root only supplies
    // layout parameters.
    return (ActivityCarOnlinePriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_price, root, attachToRoot, bindingComponent);
  }

  public static ActivityCarOnlinePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlinePriceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast depends on the framework returning the binding registered for
    // activity_car_online_price; a view inflated from a different layout does not yield this type.
    return (ActivityCarOnlinePriceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_car_online_price);
  }
}
