/*
 * Holds direct, typed references to the twelve views of the fragment_car_online_price_carpool
 * layout, so screen code can reach them without looking each one up by id. The static inflate
 * overloads build a new view tree from that layout and return a binding whose fields point into
 * it. The bind overloads wrap a tree that already exists instead. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads, so
 * every path ends in inflateInternal or the base bind with this layout's resource id. The fields
 * are final and are set once, in the protected constructor that a concrete subclass calls after
 * locating the views.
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

public abstract class FragmentCarOnlinePriceCarpoolBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceCarpoolAmount;

  @NonNull
  public final TextView priceCarpoolAmountReal;

  @NonNull
  public final TextView priceCarpoolAmountTitle;

  @NonNull
  public final LinearLayout priceCarpoolDisLayout;

  @NonNull
  public final TextView priceCarpoolDisName;

  @NonNull
  public final TextView priceCarpoolDisPrice;

  @NonNull
  public final LinearLayout priceCarpoolLayout;

  @NonNull
  public final TextView priceCarpoolNo;

  @NonNull
  public final MostRecyclerView priceCarpoolRecycler;

  @NonNull
  public final LinearLayout priceCarpoolReserved;

  @NonNull
  public final TextView priceCarpoolRule;

  @NonNull
  public final TextView priceCarpoolTip;

  /**
   * Views arrive in the same order as the field names sort alphabetically. Several neighbouring
   * parameters share a type, so a caller that swaps two of them still compiles but points the
   * fields at the wrong views.
   */
  protected FragmentCarOnlinePriceCarpoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView priceCarpoolAmount, TextView priceCarpoolAmountReal,
      TextView priceCarpoolAmountTitle, LinearLayout priceCarpoolDisLayout,
      TextView priceCarpoolDisName, TextView priceCarpoolDisPrice, LinearLayout priceCarpoolLayout,
      TextView priceCarpoolNo, MostRecyclerView priceCarpoolRecycler,
      LinearLayout priceCarpoolReserved, TextView priceCarpoolRule, TextView priceCarpoolTip) {
    // _localFieldCount tells the base class how many observable fields to track. The Impl subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.priceCarpoolAmount = priceCarpoolAmount;
    this.priceCarpoolAmountReal = priceCarpoolAmountReal;
    this.priceCarpoolAmountTitle = priceCarpoolAmountTitle;
    this.priceCarpoolDisLayout = priceCarpoolDisLayout;
    this.priceCarpoolDisName = priceCarpoolDisName;
    this.priceCarpoolDisPrice = priceCarpoolDisPrice;
    this.priceCarpoolLayout = priceCarpoolLayout;
    this.priceCarpoolNo = priceCarpoolNo;
    this.priceCarpoolRecycler = priceCarpoolRecycler;
    this.priceCarpoolReserved = priceCarpoolReserved;
    this.priceCarpoolRule = priceCarpoolRule;
    this.priceCarpoolTip = priceCarpoolTip;
  }

  @NonNull
  public static FragmentCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, which inflates with no parent and does not attach,
    // so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches the tree to root only when attachToRoot is
    // true. With a null root, the tree gets no parent layout params.
    return ViewDataBinding.<FragmentCarOnlinePriceCarpoolBinding>inflateInternal(inflater, R.layout.fragment_car_online_price_carpool, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarOnlinePriceCarpoolBinding>inflateInternal(inflater, R.layout.fragment_car_online_price_carpool, null, false, component);
  }

  /**
   * Use this when the layout was already inflated elsewhere, for example as a fragment's view, and
   * only the field references are needed.
   */
  public static FragmentCarOnlinePriceCarpoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarOnlinePriceCarpoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a
    // fragment_car_online_price_carpool tree.
    return (FragmentCarOnlinePriceCarpoolBinding)bind(component, view, R.layout.fragment_car_online_price_carpool);
  }
}
