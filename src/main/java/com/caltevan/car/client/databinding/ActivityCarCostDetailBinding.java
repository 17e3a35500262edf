/*
 * Gives typed access to 34 views of the activity_car_cost_detail layout through final fields. The
 * fields include text views, layout containers, a ScrollView, a FrameLayout, a MostRecyclerView
 * from lib.layout and the custom OrderDriverView and OrderAmountView widgets. Callers build the
 * tree with the static inflate methods, or wrap an existing tree with bind. Either way,
 * ViewDataBinding returns a subclass that fills every field from the tree. The binding only holds
 * these references, and screen code reads and changes the views through them.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderAmountView;
import com.caltevan.client.car.online.widget.OrderDriverView;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarCostDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlineCostAmountClick;

  /**
   * Declared as plain View, so only base View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View onlineCostAmountClickGap;

  @NonNull
  public final LinearLayout onlineCostCarLayout;

  @NonNull
  public final LinearLayout onlineCostClickLayout;

  @NonNull
  public final TextView onlineCostDriverClick;

  @NonNull
  public final ConstraintLayout onlineCostDriverLayout;

  /**
   * Also a plain View, with the same limit on the methods reachable through this reference.
   */
  @NonNull
  public final View onlineCostDriverLine;

  /**
   * MostRecyclerView comes from the shared lib.layout package; its sizing and scrolling rules live
   * in that class, not here.
   */
  @NonNull
  public final MostRecyclerView onlineCostDriverRecycler;

  @NonNull
  public final TextView onlineCostDriverTitle;

  /**
   * A custom widget held only by reference; the binding sets no data on it, so callers must fill
   * it themselves.
   */
  @NonNull
  public final OrderDriverView onlineCostDriverView;

  @NonNull
  public final TextView onlineCostOrderClick;

  @NonNull
  public final TextView onlineCostPreTrip;

  @NonNull
  public final TextView onlineCostPriceAmount;

  @NonNull
  public final TextView onlineCostPriceDec;

  @NonNull
  public final LinearLayout onlineCostPriceLayout;

  /**
   * The offline and online price containers have different types, LinearLayout here and
   * ConstraintLayout below, so code that casts them or builds layout parameters for children must
   * use the matching type.
   */
  @NonNull
  public final LinearLayout onlineCostPriceOffline;

  @NonNull
  public final ConstraintLayout onlineCostPriceOnline;

  @NonNull
  public final TextView onlineCostPriceRefund;

  @NonNull
  public final TextView onlineCostPriceRule;

  @NonNull
  public final TextView onlineCostPriceTitle;

  @NonNull
  public final TextView onlineCostPriceUnit;

  /**
   * Like onlineCostDriverView, this custom widget gets no values from the binding.
   */
  @NonNull
  public final OrderAmountView onlineCostPriceView;

  @NonNull
  public final TextView onlineCostProvider;

  @NonNull
  public final ImageView onlineCostProviderLogo;

  @NonNull
  public final TextView onlineCostRealTrip;

  /**
   * A ScrollView reference, so scroll position can be read or set directly through it.
   */
  @NonNull
  public final ScrollView onlineCostScroll;

  @NonNull
  public final TextView onlineCostState;

  @NonNull
  public final TitleView onlineCostTitle;

  @NonNull
  public final TextView onlineCostTripClick;

  @NonNull
  public final TextView onlineCostTripDec;

  @NonNull
  public final FrameLayout onlineCostTripMap;

  @NonNull
  public final TextView onlineCostTripType;

  @NonNull
  public final ImageView onlineCostZoom;

  @NonNull
  public final TextView onlineOrderOfflineTip;

  /**
   * Parameters run in alphabetical order of the field names, ending with onlineOrderOfflineTip.
   * Long runs share one type, such as consecutive TextViews, so a subclass that passes two of them
   * in swapped order still compiles but wires the wrong views. Keep callers in the same order as
   * this list.
   */
  protected ActivityCarCostDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView onlineCostAmountClick, View onlineCostAmountClickGap,
      LinearLayout onlineCostCarLayout, LinearLayout onlineCostClickLayout,
      TextView onlineCostDriverClick, ConstraintLayout onlineCostDriverLayout,
      View onlineCostDriverLine, MostRecyclerView onlineCostDriverRecycler,
      TextView onlineCostDriverTitle, OrderDriverView onlineCostDriverView,
      TextView onlineCostOrderClick, TextView onlineCostPreTrip, TextView onlineCostPriceAmount,
      TextView onlineCostPriceDec, LinearLayout onlineCostPriceLayout,
      LinearLayout onlineCostPriceOffline, ConstraintLayout onlineCostPriceOnline,
      TextView onlineCostPriceRefund, TextView onlineCostPriceRule, TextView onlineCostPriceTitle,
      TextView onlineCostPriceUnit, OrderAmountView onlineCostPriceView,
      TextView onlineCostProvider, ImageView onlineCostProviderLogo, TextView onlineCostRealTrip,
      ScrollView onlineCostScroll, TextView onlineCostState, TitleView onlineCostTitle,
      TextView onlineCostTripClick, TextView onlineCostTripDec, FrameLayout onlineCostTripMap,
      TextView onlineCostTripType, ImageView onlineCostZoom, TextView onlineOrderOfflineTip) {
    // Each parameter is stored as given without checks, so the @NonNull on these fields holds only
    // if the subclass found every view in the tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineCostAmountClick = onlineCostAmountClick;
    this.onlineCostAmountClickGap = onlineCostAmountClickGap;
    this.onlineCostCarLayout = onlineCostCarLayout;
    this.onlineCostClickLayout = onlineCostClickLayout;
    this.onlineCostDriverClick = onlineCostDriverClick;
    this.onlineCostDriverLayout = onlineCostDriverLayout;
    this.onlineCostDriverLine = onlineCostDriverLine;
    this.onlineCostDriverRecycler = onlineCostDriverRecycler;
    this.onlineCostDriverTitle = onlineCostDriverTitle;
    this.onlineCostDriverView = onlineCostDriverView;
    this.onlineCostOrderClick = onlineCostOrderClick;
    this.onlineCostPreTrip = onlineCostPreTrip;
    this.onlineCostPriceAmount = onlineCostPriceAmount;
    this.onlineCostPriceDec = onlineCostPriceDec;
    this.onlineCostPriceLayout = onlineCostPriceLayout;
    this.onlineCostPriceOffline = onlineCostPriceOffline;
    this.onlineCostPriceOnline = onlineCostPriceOnline;
    this.onlineCostPriceRefund = onlineCostPriceRefund;
    this.onlineCostPriceRule = onlineCostPriceRule;
    this.onlineCostPriceTitle = onlineCostPriceTitle;
    this.onlineCostPriceUnit = onlineCostPriceUnit;
    this.onlineCostPriceView = onlineCostPriceView;
    this.onlineCostProvider = onlineCostProvider;
    this.onlineCostProviderLogo = onlineCostProviderLogo;
    this.onlineCostRealTrip = onlineCostRealTrip;
    this.onlineCostScroll = onlineCostScroll;
    this.onlineCostState = onlineCostState;
    this.onlineCostTitle = onlineCostTitle;
    this.onlineCostTripClick = onlineCostTripClick;
    this.onlineCostTripDec = onlineCostTripDec;
    this.onlineCostTripMap = onlineCostTripMap;
    this.onlineCostTripType = onlineCostTripType;
    this.onlineCostZoom = onlineCostZoom;
    this.onlineOrderOfflineTip = onlineOrderOfflineTip;
  }

  /**
   * Inflates with no parent, so the returned root is detached and must be attached by the caller;
   * the default component is used.
   */
  @NonNull
  public static ActivityCarCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the new view's layout parameters are built for that parent; attachToRoot
   * true also makes it a child of root.
   */
  @NonNull
  public static ActivityCarCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths reach this method or the next one with the fixed layout id
   * activity_car_cost_detail, so the tree always has all 34 views.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCostDetailBinding>inflateInternal(inflater, R.layout.activity_car_cost_detail, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, with the parent forced to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCostDetailBinding>inflateInternal(inflater, R.layout.activity_car_cost_detail, null, false, component);
  }

  /**
   * Use when the cost-detail layout was already inflated, for example by another inflater; the
   * view should be that layout's root.
   */
  public static ActivityCarCostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCostDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns a generic binding, hence the cast to this type.
    return (ActivityCarCostDetailBinding)bind(component, view, R.layout.activity_car_cost_detail);
  }
}
