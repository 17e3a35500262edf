/*
 * Exposes the thirteen views of the activity_bus_shift_detail layout, from the TitleView and
 * PriceView to the passenger, insurance, coupon and protocol-tip widgets. It also provides static
 * factories that inflate that layout or bind to an existing tree. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_bus_shift_detail. The subclass
 * fills each final field once through the protected constructor. The layout's root is exposed as
 * well, as busShiftDetailRoot.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailPassenger;
import com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftInfoView;
import com.caltevan.ticket.expand.bus.widget.BusShiftTipView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;

public abstract class ActivityBusShiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final TicketAddPhone busShiftDetailAddPhone;

  @NonNull
  public final TextLabel busShiftDetailCoupon;

  @NonNull
  public final BusShiftInfoView busShiftDetailInfo;

  @NonNull
  public final BusShiftDetailInsurance busShiftDetailInsurance;

  @NonNull
  public final ScrollView busShiftDetailLayout;

  @NonNull
  public final MemberShiftDetailView busShiftDetailMember;

  @NonNull
  public final BusShiftDetailPassenger busShiftDetailPassenger;

  @NonNull
  public final PriceView busShiftDetailPrice;

  /**
   * The layout's root view, which the subclass fills from slot 0 of its bindings array instead of
   * keeping a separate private reference.
   */
  @NonNull
  public final RelativeLayout busShiftDetailRoot;

  @NonNull
  public final TitleView busShiftDetailTitle;

  @NonNull
  public final BusShiftFreeInsurance busShiftFreeInsurance;

  @NonNull
  public final TextView busShiftImportantTip;

  @NonNull
  public final BusShiftTipView busShiftProtocolTip;

  /**
   * Parameters are in alphabetical order by field name, and the subclass's argument list must
   * match this order exactly.
   */
  protected ActivityBusShiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TicketAddPhone busShiftDetailAddPhone, TextLabel busShiftDetailCoupon,
      BusShiftInfoView busShiftDetailInfo, BusShiftDetailInsurance busShiftDetailInsurance,
      ScrollView busShiftDetailLayout, MemberShiftDetailView busShiftDetailMember,
      BusShiftDetailPassenger busShiftDetailPassenger, PriceView busShiftDetailPrice,
      RelativeLayout busShiftDetailRoot, TitleView busShiftDetailTitle,
      BusShiftFreeInsurance busShiftFreeInsurance, TextView busShiftImportantTip,
      BusShiftTipView busShiftProtocolTip) {
    // The subclass passes 0 local fields, so the base class observes nothing for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.busShiftDetailAddPhone = busShiftDetailAddPhone;
    this.busShiftDetailCoupon = busShiftDetailCoupon;
    this.busShiftDetailInfo = busShiftDetailInfo;
    this.busShiftDetailInsurance = busShiftDetailInsurance;
    this.busShiftDetailLayout = busShiftDetailLayout;
    this.busShiftDetailMember = busShiftDetailMember;
    this.busShiftDetailPassenger = busShiftDetailPassenger;
    this.busShiftDetailPrice = busShiftDetailPrice;
    this.busShiftDetailRoot = busShiftDetailRoot;
    this.busShiftDetailTitle = busShiftDetailTitle;
    this.busShiftFreeInsurance = busShiftFreeInsurance;
    this.busShiftImportantTip = busShiftImportantTip;
    this.busShiftProtocolTip = busShiftProtocolTip;
  }

  @NonNull
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the inflated root is detached and gets no
    // LayoutParams from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root, but the binding for the inflated layout
    // is still what comes back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bus_shift_detail and returns the binding created
    // for its root, typed as this class.
    return ViewDataBinding.<ActivityBusShiftDetailBinding>inflateInternal(inflater, R.layout.activity_bus_shift_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root set to null and attachToRoot set to false.
    return ViewDataBinding.<ActivityBusShiftDetailBinding>inflateInternal(inflater, R.layout.activity_bus_shift_detail, null, false, component);
  }

  public static ActivityBusShiftDetailBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_bus_shift_detail tree; the default component
    // is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusShiftDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding registered for R.layout.activity_bus_shift_detail and casts
    // it to this type.
    return (ActivityBusShiftDetailBinding)bind(component, view, R.layout.activity_bus_shift_detail);
  }
}
