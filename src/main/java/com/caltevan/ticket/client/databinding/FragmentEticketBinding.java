/*
 * Holds typed references to the views of the fragment_eticket layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() to a deprecated
 * overload that takes one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_eticket and return the binding the data binding
 * library creates for that layout. The protected constructor sets every field once, so one
 * instance always refers to the views of a single inflated tree.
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

import com.caltevan.ticket.client.R;

/**
 * Abstract so that a layout-specific subclass does the id lookup and passes the found views in;
 * callers only read the public final fields declared here.
 */
public abstract class FragmentEticketBinding extends ViewDataBinding {
  /**
   * Each field's declared type must match the class of the view with that id in the layout,
   * because the subclass casts the looked-up view to this type before passing it in.
   */
  @NonNull
  public final ImageView ivEticketBarcode;

  @NonNull
  public final ImageView ivEticketQrcode;

  @NonNull
  public final ImageView ivInvoiceQrcode;

  @NonNull
  public final ImageView ivPassengerHintArrow;

  @NonNull
  public final ImageView ivRulesHintArrow;

  @NonNull
  public final TextView tvDestStation;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvEticketNo;

  @NonNull
  public final TextView tvEticketNotice;

  @NonNull
  public final TextView tvInvoiceCodeHint;

  @NonNull
  public final TextView tvPassengerHint;

  @NonNull
  public final TextView tvPassengerHintDesc;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvRulesHint;

  @NonNull
  public final TextView tvRulesHintDesc;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvTicketSchedule;

  @NonNull
  public final ConstraintLayout vInvoiceCode;

  @NonNull
  public final LinearLayout vPassengerInfo;

  @NonNull
  public final LinearLayout vPassengerInfoHead;

  @NonNull
  public final View vPassengerInfoLine;

  @NonNull
  public final ConstraintLayout vRulesInfo;

  @NonNull
  public final LinearLayout vRulesInfoHead;

  @NonNull
  public final View vRulesInfoLine;

  @NonNull
  public final LinearLayout vTicketSchedule;

  @NonNull
  public final LinearLayout widgetEticketPassengerInfo;

  /**
   * Parameters are filled by position, so reordering them without changing the subclass call would
   * put the wrong view in a field or fail a cast; _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentEticketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEticketBarcode, ImageView ivEticketQrcode, ImageView ivInvoiceQrcode,
      ImageView ivPassengerHintArrow, ImageView ivRulesHintArrow, TextView tvDestStation,
      TextView tvDestination, TextView tvEticketNo, TextView tvEticketNotice,
      TextView tvInvoiceCodeHint, TextView tvPassengerHint, TextView tvPassengerHintDesc,
      TextView tvRules, TextView tvRulesHint, TextView tvRulesHintDesc, TextView tvStartStation,
      TextView tvStation, TextView tvTicketSchedule, ConstraintLayout vInvoiceCode,
      LinearLayout vPassengerInfo, LinearLayout vPassengerInfoHead, View vPassengerInfoLine,
      ConstraintLayout vRulesInfo, LinearLayout vRulesInfoHead, View vRulesInfoLine,
      LinearLayout vTicketSchedule, LinearLayout widgetEticketPassengerInfo) {
    // Java requires the superclass call first; it records the root view and binding component
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEticketBarcode = ivEticketBarcode;
    this.ivEticketQrcode = ivEticketQrcode;
    this.ivInvoiceQrcode = ivInvoiceQrcode;
    this.ivPassengerHintArrow = ivPassengerHintArrow;
    this.ivRulesHintArrow = ivRulesHintArrow;
    this.tvDestStation = tvDestStation;
    this.tvDestination = tvDestination;
    this.tvEticketNo = tvEticketNo;
    this.tvEticketNotice = tvEticketNotice;
    this.tvInvoiceCodeHint = tvInvoiceCodeHint;
    this.tvPassengerHint = tvPassengerHint;
    this.tvPassengerHintDesc = tvPassengerHintDesc;
    this.tvRules = tvRules;
    this.tvRulesHint = tvRulesHint;
    this.tvRulesHintDesc = tvRulesHintDesc;
    this.tvStartStation = tvStartStation;
    this.tvStation = tvStation;
    this.tvTicketSchedule = tvTicketSchedule;
    this.vInvoiceCode = vInvoiceCode;
    this.vPassengerInfo = vPassengerInfo;
    this.vPassengerInfoHead = vPassengerInfoHead;
    this.vPassengerInfoLine = vPassengerInfoLine;
    this.vRulesInfo = vRulesInfo;
    this.vRulesInfoHead = vRulesInfoHead;
    this.vRulesInfoLine = vRulesInfoLine;
    this.vTicketSchedule = vTicketSchedule;
    this.widgetEticketPassengerInfo = widgetEticketPassengerInfo;
  }

  /**
   * Inflates with no parent, so the returned root carries no parent layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: a non-null root with attachToRoot
   * false only supplies layout params, while true also adds the inflated tree to root.
   */
  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library maps to
    // that layout id, typed here as this class.
    return ViewDataBinding.<FragmentEticketBinding>inflateInternal(inflater, R.layout.fragment_eticket, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentEticketBinding>inflateInternal(inflater, R.layout.fragment_eticket, null, false, component);
  }

  /**
   * Use when the view tree already exists, for example a fragment's view inflated elsewhere,
   * instead of inflating a second copy.
   */
  public static FragmentEticketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEticketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_eticket, since the binding is
    // resolved by that layout id.
    return (FragmentEticketBinding)bind(component, view, R.layout.fragment_eticket);
  }
}
