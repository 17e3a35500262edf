/*
 * Holds typed references to the six views of the activity_sellers_login layout and supplies the
 * static entry points that create them. Every inflate overload ends in inflateInternal with that
 * layout id, while bind wraps a view tree that already exists. The overloads without a component
 * argument pass DataBindingUtil's default component on to the deprecated ones. The concrete
 * subclass finds each view and hands it to the protected constructor, so each field is set once
 * and never reassigned.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.app.sellers.widget.SellersProtocol;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivitySellersLoginBinding extends ViewDataBinding {
  @NonNull
  public final SellersProtocol sellersMerchantCheck;

  @NonNull
  public final TextView sellersMerchantGetCode;

  @NonNull
  public final ClearEditText sellersMerchantInputCode;

  @NonNull
  public final ClearEditText sellersMerchantInputPhone;

  @NonNull
  public final TextView sellersMerchantLogin;

  @NonNull
  public final TitleView sellersMerchantLoginTitle;

  /**
   * Views arrive in alphabetical field-name order, not layout order. A subclass must pass a view
   * of each declared type in this position. _localFieldCount goes to the base class as the number
   * of observed local fields.
   */
  protected ActivitySellersLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SellersProtocol sellersMerchantCheck, TextView sellersMerchantGetCode,
      ClearEditText sellersMerchantInputCode, ClearEditText sellersMerchantInputPhone,
      TextView sellersMerchantLogin, TitleView sellersMerchantLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellersMerchantCheck = sellersMerchantCheck;
    this.sellersMerchantGetCode = sellersMerchantGetCode;
    this.sellersMerchantInputCode = sellersMerchantInputCode;
    this.sellersMerchantInputPhone = sellersMerchantInputPhone;
    this.sellersMerchantLogin = sellersMerchantLogin;
    this.sellersMerchantLoginTitle = sellersMerchantLoginTitle;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
   * container.
   */
  @NonNull
  public static ActivitySellersLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellersLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySellersLoginBinding>inflateInternal(inflater, R.layout.activity_sellers_login, null, false, component);
  }

  /**
   * With attachToRoot true the inflated tree is added to root and the binding is still returned.
   * With a null root there is no parent to attach to.
   */
  @NonNull
  public static ActivitySellersLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellersLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellersLoginBinding>inflateInternal(inflater, R.layout.activity_sellers_login, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from activity_sellers_login instead of inflating a new one.
   */
  public static ActivitySellersLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellersLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellersLoginBinding)bind(component, view, R.layout.activity_sellers_login);
  }
}
