/*
 * Exposes the views of the activity_car_charter_order_detail layout as typed final fields. These
 * include a swipe refresh container with its hint, title and tip views, info rows, passenger and
 * price lines, a TxAdventWidget, and a button row. Static inflate overloads converge on
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads pass an inflated view to
 * ViewDataBinding.bind. The concrete subclass assigns each field once through the protected
 * constructor, after which the references do not change.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

/**
 * Abstract so the subclass can supply the id lookup and the dirty-flag cycle; this type holds the
 * eighteen view references and the factories.
 */
public abstract class ActivityCarCharterOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TxAdventWidget charterAdventBanner;

  @NonNull
  public final TextLabel charterDetailAddress;

  @NonNull
  public final TextView charterDetailButton;

  @NonNull
  public final LinearLayout charterDetailButtonLayout;

  @NonNull
  public final TextView charterDetailCancelText;

  @NonNull
  public final TextImage charterDetailInfoAddress;

  @NonNull
  public final TextImage charterDetailInfoName;

  @NonNull
  public final TextImage charterDetailInfoProduct;

  @NonNull
  public final TextImage charterDetailInfoTime;

  @NonNull
  public final TextImage charterDetailInfoType;

  @NonNull
  public final TextView charterDetailPassengerName;

  @NonNull
  public final TextView charterDetailPassengerPhone;

  @NonNull
  public final TextLabel charterDetailPrice;

  @NonNull
  public final TextLabel charterDetailTime;

  @NonNull
  public final TextView charterDetailTip;

  @NonNull
  public final TitleView charterDetailTitle;

  @NonNull
  public final SwipeRefreshLayout orderCharterRefresh;

  @NonNull
  public final TextView orderCharterRefreshHint;

  /**
   * Eighteen view arguments arrive in a fixed order and each is copied into the field of the same
   * name. Five consecutive TextImage arguments (info address, name, product, time, type) and three
   * TextLabel ones (address, price, time) share types. Reordering them would still compile but
   * would put the wrong view in a field. _localFieldCount is the number of observable fields,
   * which the subclass sets to 0.
   */
  protected ActivityCarCharterOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TxAdventWidget charterAdventBanner, TextLabel charterDetailAddress,
      TextView charterDetailButton, LinearLayout charterDetailButtonLayout,
      TextView charterDetailCancelText, TextImage charterDetailInfoAddress,
      TextImage charterDetailInfoName, TextImage charterDetailInfoProduct,
      TextImage charterDetailInfoTime, TextImage charterDetailInfoType,
      TextView charterDetailPassengerName, TextView charterDetailPassengerPhone,
      TextLabel charterDetailPrice, TextLabel charterDetailTime, TextView charterDetailTip,
      TitleView charterDetailTitle, SwipeRefreshLayout orderCharterRefresh,
      TextView orderCharterRefreshHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterAdventBanner = charterAdventBanner;
    this.charterDetailAddress = charterDetailAddress;
    this.charterDetailButton = charterDetailButton;
    this.charterDetailButtonLayout = charterDetailButtonLayout;
    this.charterDetailCancelText = charterDetailCancelText;
    this.charterDetailInfoAddress = charterDetailInfoAddress;
    this.charterDetailInfoName = charterDetailInfoName;
    this.charterDetailInfoProduct = charterDetailInfoProduct;
    this.charterDetailInfoTime = charterDetailInfoTime;
    this.charterDetailInfoType = charterDetailInfoType;
    this.charterDetailPassengerName = charterDetailPassengerName;
    this.charterDetailPassengerPhone = charterDetailPassengerPhone;
    this.charterDetailPrice = charterDetailPrice;
    this.charterDetailTime = charterDetailTime;
    this.charterDetailTip = charterDetailTip;
    this.charterDetailTitle = charterDetailTitle;
    this.orderCharterRefresh = orderCharterRefresh;
    this.orderCharterRefreshHint = orderCharterRefreshHint;
  }

  /**
   * Takes the parentless route with the default component. The returned root is not attached
   * anywhere until the caller does it.
   */
  @NonNull
  public static ActivityCarCharterOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass a parent so the root's XML layout params resolve against it. attachToRoot true also
   * inserts the tree into root.
   */
  @NonNull
  public static ActivityCarCharterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parented inflation; the explicit generic argument types the result of inflateInternal for this
   * layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityCarCharterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterOrderDetailBinding>inflateInternal(inflater, R.layout.activity_car_charter_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with root null and attachToRoot false, so the root's layout params are not resolved
   * against any parent.
   */
  @Deprecated
  @NonNull
  public static ActivityCarCharterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterOrderDetailBinding>inflateInternal(inflater, R.layout.activity_car_charter_order_detail, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated, using the default component.
   */
  public static ActivityCarCharterOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id choosing which binding class bind returns.
   */
  @Deprecated
  public static ActivityCarCharterOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarCharterOrderDetailBinding)bind(component, view, R.layout.activity_car_charter_order_detail);
  }
}
