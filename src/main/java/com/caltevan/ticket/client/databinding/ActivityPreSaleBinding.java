/*
 * Gives typed access to the seven views of the activity_pre_sale layout: four TextViews, a
 * NoticeView, a TitleView and a GrabTicketOrderInfoView, held in final fields. Callers either wrap
 * an inflated view with bind or create the hierarchy with inflate. Each overload that lacks a
 * component fills in DataBindingUtil.getDefaultComponent() and delegates, so every entry point
 * reaches ViewDataBinding with R.layout.activity_pre_sale. ActivityPreSaleBindingImpl locates the
 * views and supplies them to the constructor in field-name order.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.NoticeView;
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;

public abstract class ActivityPreSaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView preSaleClick;

  @NonNull
  public final NoticeView preSaleNotice;

  @NonNull
  public final TextView preSalePriceExplain;

  @NonNull
  public final TextView preSaleTimeExplain;

  @NonNull
  public final TitleView preSaleTitle;

  @NonNull
  public final GrabTicketOrderInfoView preSaleTitleDetailInfo;

  @NonNull
  public final TextView preShiftTimeDec;

  /**
   * Stores the views passed in by the subclass. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected ActivityPreSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView preSaleClick, NoticeView preSaleNotice, TextView preSalePriceExplain,
      TextView preSaleTimeExplain, TitleView preSaleTitle,
      GrabTicketOrderInfoView preSaleTitleDetailInfo, TextView preShiftTimeDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preSaleClick = preSaleClick;
    this.preSaleNotice = preSaleNotice;
    this.preSalePriceExplain = preSalePriceExplain;
    this.preSaleTimeExplain = preSaleTimeExplain;
    this.preSaleTitle = preSaleTitle;
    this.preSaleTitleDetailInfo = preSaleTitleDetailInfo;
    this.preShiftTimeDec = preShiftTimeDec;
  }

  public static ActivityPreSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, and this cast to ActivityPreSaleBinding relies
    // on the view coming from activity_pre_sale.
    return (ActivityPreSaleBinding)bind(component, view, R.layout.activity_pre_sale);
  }

  @NonNull
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // is used only if the inflater needs it for layout params.
    return (ActivityPreSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_sale, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root stays detached.
    return (ActivityPreSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_sale, null, false, component);
  }
}
