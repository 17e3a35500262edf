/*
 * Holds typed references to the eighteen views of the activity_bus_run_refund layout and offers
 * static factories that either inflate that layout or attach to a tree that is already inflated.
 * Every factory passes through one overload to ViewDataBinding's inflateInternal or bind, together
 * with R.layout.activity_bus_run_refund. The concrete subclass then fills the final fields once,
 * through the protected constructor. Callers read the views from these fields instead of looking
 * each one up by id.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityBusRunRefundBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView runRefundBannerRecycler;

  @NonNull
  public final TextView runRefundBannerTitle;

  @NonNull
  public final ImageView runRefundCheckImg;

  @NonNull
  public final TextView runRefundCheckProtocol;

  @NonNull
  public final TextView runRefundCheckText;

  @NonNull
  public final PriceView runRefundPay;

  @NonNull
  public final TextView runRefundPriceAmount;

  @NonNull
  public final TextView runRefundPriceDec;

  @NonNull
  public final ImageView runRefundPriceDecIcon;

  @NonNull
  public final LinearLayout runRefundPriceDecLayout;

  @NonNull
  public final ConstraintLayout runRefundPriceDetail;

  @NonNull
  public final LinearLayout runRefundPriceDetailLayout;

  @NonNull
  public final MostRecyclerView runRefundPriceDetailRecycler;

  @NonNull
  public final TextView runRefundPriceTip;

  @NonNull
  public final TextView runRefundPriceTitle;

  @NonNull
  public final MostRecyclerView runRefundTicketRecycler;

  @NonNull
  public final TextView runRefundTicketTitle;

  @NonNull
  public final TitleView runRefundTitle;

  /**
   * Parameters are in alphabetical order by field name, and the subclass must pass its arguments
   * in exactly this order. Swapping two views of the same type, such as two TextViews, still
   * compiles but puts each view into the wrong field.
   */
  protected ActivityBusRunRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MostRecyclerView runRefundBannerRecycler, TextView runRefundBannerTitle,
      ImageView runRefundCheckImg, TextView runRefundCheckProtocol, TextView runRefundCheckText,
      PriceView runRefundPay, TextView runRefundPriceAmount, TextView runRefundPriceDec,
      ImageView runRefundPriceDecIcon, LinearLayout runRefundPriceDecLayout,
      ConstraintLayout runRefundPriceDetail, LinearLayout runRefundPriceDetailLayout,
      MostRecyclerView runRefundPriceDetailRecycler, TextView runRefundPriceTip,
      TextView runRefundPriceTitle, MostRecyclerView runRefundTicketRecycler,
      TextView runRefundTicketTitle, TitleView runRefundTitle) {
    // _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.runRefundBannerRecycler = runRefundBannerRecycler;
    this.runRefundBannerTitle = runRefundBannerTitle;
    this.runRefundCheckImg = runRefundCheckImg;
    this.runRefundCheckProtocol = runRefundCheckProtocol;
    this.runRefundCheckText = runRefundCheckText;
    this.runRefundPay = runRefundPay;
    this.runRefundPriceAmount = runRefundPriceAmount;
    this.runRefundPriceDec = runRefundPriceDec;
    this.runRefundPriceDecIcon = runRefundPriceDecIcon;
    this.runRefundPriceDecLayout = runRefundPriceDecLayout;
    this.runRefundPriceDetail = runRefundPriceDetail;
    this.runRefundPriceDetailLayout = runRefundPriceDetailLayout;
    this.runRefundPriceDetailRecycler = runRefundPriceDetailRecycler;
    this.runRefundPriceTip = runRefundPriceTip;
    this.runRefundPriceTitle = runRefundPriceTitle;
    this.runRefundTicketRecycler = runRefundTicketRecycler;
    this.runRefundTicketTitle = runRefundTicketTitle;
    this.runRefundTitle = runRefundTitle;
  }

  @NonNull
  public static ActivityBusRunRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the inflated root is detached and gets no
    // LayoutParams from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusRunRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, but the returned value is
    // still the binding for the inflated layout, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusRunRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bus_run_refund and returns the binding created
    // for its root, typed as this class.
    return ViewDataBinding.<ActivityBusRunRefundBinding>inflateInternal(inflater, R.layout.activity_bus_run_refund, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusRunRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root set to null and attachToRoot set to false.
    return ViewDataBinding.<ActivityBusRunRefundBinding>inflateInternal(inflater, R.layout.activity_bus_run_refund, null, false, component);
  }

  public static ActivityBusRunRefundBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_bus_run_refund tree; the default component is
    // filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusRunRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding registered for R.layout.activity_bus_run_refund and casts it
    // to this type.
    return (ActivityBusRunRefundBinding)bind(component, view, R.layout.activity_bus_run_refund);
  }
}
