/*
 * Gives typed access to the five id-bearing views of the intercity detail layout, held as final
 * public fields that a subclass fills once through the protected constructor. Static inflate and
 * bind overloads create or attach a binding for that one layout resource. Every overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component, so
 * all paths end in inflateInternal or the base bind.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.OrderPay;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityDetailBinding extends ViewDataBinding {
    @NonNull
    public final TxAdventWidget intercityDetailAdvent;
    @NonNull
    public final LinearLayout intercityDetailLayout;
    @NonNull
    public final OrderPay intercityDetailPay;
    @NonNull
    public final TitleView intercityDetailTitle;
    @NonNull
    public final TextView intercityOrderRefund;
    /**
     * Subclasses must pass the views in this parameter order, each already cast to its field type.
     */
    protected ActivityCarIntercityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TxAdventWidget intercityDetailAdvent, LinearLayout intercityDetailLayout, OrderPay intercityDetailPay
        , TitleView intercityDetailTitle, TextView intercityOrderRefund) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityDetailAdvent = intercityDetailAdvent;
        this.intercityDetailLayout = intercityDetailLayout;
        this.intercityDetailPay = intercityDetailPay;
        this.intercityDetailTitle = intercityDetailTitle;
        this.intercityOrderRefund = intercityOrderRefund;
    }

  //// Static Methods
        @Deprecated
  @NonNull
      public static ActivityCarIntercityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params are applied and
    // the caller adds the root view itself.
    return ViewDataBinding.<ActivityCarIntercityDetailBinding>inflateInternal(inflater, R.layout.activity_car_intercity_detail, null, false, component);
  }
  @NonNull
      public static ActivityCarIntercityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

              @Deprecated
  @NonNull
      public static ActivityCarIntercityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With a non-null root and attachToRoot false, root only supplies layout parameters; with
      // true, the inflated view is added to it.
      return ViewDataBinding.<ActivityCarIntercityDetailBinding>inflateInternal(inflater, R.layout.activity_car_intercity_detail, root, attachToRoot, component);
      }

        @NonNull
  public static ActivityCarIntercityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
      public static ActivityCarIntercityDetailBinding bind(@NonNull View view, @Nullable Object component) {
      // Works on a view already inflated from this layout; the cast assumes the binding found for
      // this layout id is of this class.
      return (ActivityCarIntercityDetailBinding)bind(component, view, R.layout.activity_car_intercity_detail);
      }

        @NonNull
  public static ActivityCarIntercityDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  }
