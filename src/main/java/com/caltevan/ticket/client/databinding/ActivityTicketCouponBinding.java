/*
 * Declares the coupon screen's views as public final fields. They are set once in the protected
 * constructor, which a concrete data-binding subclass calls with the inflated root and each view.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TextImage;

/**
 * Holds the views of activity_ticket_coupon, each supplied non-null by the concrete binding.
 */
public abstract class ActivityTicketCouponBinding extends ViewDataBinding {
  @NonNull
  public final DefaultPage libCouponNoData;

  @NonNull
  public final RecyclerView libCouponRecycle;

  @NonNull
  public final TextImage libCouponRule;

  @NonNull
  public final TextView ticketCouponMemberButton;

  @NonNull
  public final LinearLayout ticketCouponMemberButtonLayout;

  @NonNull
  public final TextView ticketCouponMemberDec;

  @NonNull
  public final RelativeLayout ticketCouponMemberLayout;

  @NonNull
  public final LinearLayout ticketCouponMemberTipLayout;

  /**
   * ticketCouponMemberButton and ticketCouponMemberDec are both TextViews, and the button and tip
   * layouts are both LinearLayouts. A swapped order still compiles and binds the wrong view.
   */
  protected ActivityTicketCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultPage libCouponNoData, RecyclerView libCouponRecycle, TextImage libCouponRule,
      TextView ticketCouponMemberButton, LinearLayout ticketCouponMemberButtonLayout,
      TextView ticketCouponMemberDec, RelativeLayout ticketCouponMemberLayout,
      LinearLayout ticketCouponMemberTipLayout) {
    // The binding component, root view and local field count go to ViewDataBinding before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed, and the fields are final, so a binding instance keeps the
    // same views for its whole life.
    this.libCouponNoData = libCouponNoData;
    this.libCouponRecycle = libCouponRecycle;
    this.libCouponRule = libCouponRule;
    this.ticketCouponMemberButton = ticketCouponMemberButton;
    this.ticketCouponMemberButtonLayout = ticketCouponMemberButtonLayout;
    this.ticketCouponMemberDec = ticketCouponMemberDec;
    this.ticketCouponMemberLayout = ticketCouponMemberLayout;
    this.ticketCouponMemberTipLayout = ticketCouponMemberTipLayout;
  }
}
