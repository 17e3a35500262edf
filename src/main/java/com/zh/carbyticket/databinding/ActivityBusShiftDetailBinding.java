/*
 * Holds typed references to the thirteen id-bearing views of the bus shift detail layout, and
 * offers static ways to inflate that layout or attach to a view already inflated from it. The
 * inflate and bind overloads that take no component fill in DataBindingUtil's default component.
 * They then forward to the overloads that do take one, and only those reach ViewDataBinding with
 * the activity_bus_shift_detail layout id. Every field is final and is set once by the protected
 * constructor, so a subclass must have resolved every view before it calls that constructor.
 */
package com.zh.carbyticket.databinding;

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
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailPassenger;
import com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance;
import com.caltevan.ticket.expand.bus.widget.BusShiftInfoView;
import com.caltevan.ticket.expand.bus.widget.BusShiftTipView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.zh.carbyticket.R;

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
   * The root RelativeLayout of the layout. The subclass fills it from slot 0 of its bindings
   * array, the slot kept for the root view, rather than from the id table.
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
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
   * no fields. The view parameters come in alphabetical order, not layout order, so callers must
   * match them by name.
   */
  protected ActivityBusShiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TicketAddPhone busShiftDetailAddPhone, TextLabel busShiftDetailCoupon,
      BusShiftInfoView busShiftDetailInfo, BusShiftDetailInsurance busShiftDetailInsurance,
      ScrollView busShiftDetailLayout, MemberShiftDetailView busShiftDetailMember,
      BusShiftDetailPassenger busShiftDetailPassenger, PriceView busShiftDetailPrice,
      RelativeLayout busShiftDetailRoot, TitleView busShiftDetailTitle,
      BusShiftFreeInsurance busShiftFreeInsurance, TextView busShiftImportantTip,
      BusShiftTipView busShiftProtocolTip) {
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
    // Reaches the overload that inflates with no parent and without attaching. With a null parent,
    // LayoutInflater drops the root element's layout params, so the caller must add the root view
    // itself, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The returned object is
    // whichever binding class the library maps to this layout id, cast to this type.
    return ViewDataBinding.<ActivityBusShiftDetailBinding>inflateInternal(inflater, R.layout.activity_bus_shift_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusShiftDetailBinding>inflateInternal(inflater, R.layout.activity_bus_shift_detail, null, false, component);
  }

  public static ActivityBusShiftDetailBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_bus_shift_detail. The library finds the
    // binding through the layout id and the root view's tag, so a view from another layout does
    // not yield this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusShiftDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBusShiftDetailBinding)bind(component, view, R.layout.activity_bus_shift_detail);
  }
}
