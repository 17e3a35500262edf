/*
 * Declares typed, non-null references to the views of the activity_bus_pay layout, among them a
 * PriceView bottom bar, a TimeView time limit, a PayInfo ticket block and two MostRecyclerView
 * lists. It has no bindable variables. A caller gets an instance from inflate or bind, and the
 * data binding library then supplies a concrete subclass that finds the views and passes them to
 * the protected constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TimeView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.pay.widget.PayInfo;
import com.zh.carbyticket.R;

public abstract class ActivityBusPayBinding extends ViewDataBinding {
  @NonNull
  public final PriceView layoutPayBottom;

  @NonNull
  public final LinearLayout layoutPayCallServicePhone;

  @NonNull
  public final TextView payCallService;

  @NonNull
  public final MostRecyclerView payChoiceModel;

  @NonNull
  public final MostRecyclerView payInfoTicket;

  @NonNull
  public final PayInfo payTicketInfo;

  @NonNull
  public final TimeView payTimeLimit;

  @NonNull
  public final LinearLayout payTipLayout;

  @NonNull
  public final TitleView payTitle;

  /**
   * Views come in this exact parameter order; _localFieldCount is handed to ViewDataBinding as is.
   */
  protected ActivityBusPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PriceView layoutPayBottom, LinearLayout layoutPayCallServicePhone, TextView payCallService,
      MostRecyclerView payChoiceModel, MostRecyclerView payInfoTicket, PayInfo payTicketInfo,
      TimeView payTimeLimit, LinearLayout payTipLayout, TitleView payTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPayBottom = layoutPayBottom;
    this.layoutPayCallServicePhone = layoutPayCallServicePhone;
    this.payCallService = payCallService;
    this.payChoiceModel = payChoiceModel;
    this.payInfoTicket = payInfoTicket;
    this.payTicketInfo = payTicketInfo;
    this.payTimeLimit = payTimeLimit;
    this.payTipLayout = payTipLayout;
    this.payTitle = payTitle;
  }

  /**
   * Uses the default component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, so the caller adds getRoot() to the screen.
   */
  @NonNull
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate overloads converge here on inflateInternal with R.layout.activity_bus_pay.
   */
  @NonNull
  @Deprecated
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusPayBinding>inflateInternal(inflater, R.layout.activity_bus_pay, root, attachToRoot, component);
  }

  /**
   * Null parent and attachToRoot false, otherwise like the four-argument form.
   */
  @NonNull
  @Deprecated
  public static ActivityBusPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusPayBinding>inflateInternal(inflater, R.layout.activity_bus_pay, null, false, component);
  }

  /**
   * Binds a root inflated from activity_bus_pay using the default component.
   */
  public static ActivityBusPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for this layout id.
   */
  @Deprecated
  public static ActivityBusPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusPayBinding)bind(component, view, R.layout.activity_bus_pay);
  }
}
