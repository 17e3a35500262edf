/*
 * Holds typed references to the 27 views of the e-ticket fragment layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_eticket, the shorter ones first
 * supplying DataBindingUtil's default component, and both bind overloads reach the base bind with
 * that same id. Nothing here writes text, images or visibility. The final fields only expose the
 * views, set once by the protected constructor that a concrete subclass calls after it has found
 * them.
 */
package com.zh.carbyticket.databinding;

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

import com.zh.carbyticket.R;

public abstract class FragmentEticketBinding extends ViewDataBinding {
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

  /**
   * The two ConstraintLayout fields let callers use constraint APIs on these containers without a
   * cast.
   */
  @NonNull
  public final ConstraintLayout vInvoiceCode;

  @NonNull
  public final LinearLayout vPassengerInfo;

  @NonNull
  public final LinearLayout vPassengerInfoHead;

  /**
   * Declared as plain View, so callers get only the base View API, such as visibility, without a
   * cast.
   */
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
   * Parameters run in case-sensitive alphabetical order of the field names. For example,
   * tvDestStation comes before tvDestination because uppercase S sorts before lowercase i, and
   * tvStartStation comes before tvStation because r comes before t. A subclass must supply views
   * in exactly this order, since many share a type and a swap would still compile.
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

  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, so callers
    // need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's component, which may be null; the layout id decides which binding class
    // inflateInternal builds.
    return ViewDataBinding.<FragmentEticketBinding>inflateInternal(inflater, R.layout.fragment_eticket, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters and stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentEticketBinding>inflateInternal(inflater, R.layout.fragment_eticket, null, false, component);
  }

  public static FragmentEticketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEticketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_eticket, since the layout id picks the
    // binding class that is built.
    return (FragmentEticketBinding)bind(component, view, R.layout.fragment_eticket);
  }
}
