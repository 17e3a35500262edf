/*
 * Declares the typed view fields for the sellers business form layout: four ClearEditText inputs,
 * a TextView and a TitleView, plus the static ways to inflate or bind that layout. The public
 * overloads add DataBindingUtil's default component and forward to the component-taking overloads,
 * which pass R.layout.activity_sellers_business to ViewDataBinding. A concrete subclass supplies
 * the found views through the protected constructor, and the fields stay fixed after that.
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

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivitySellersBusinessBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText sellersBusinessChargeName;

  @NonNull
  public final ClearEditText sellersBusinessChargePhone;

  @NonNull
  public final ClearEditText sellersBusinessManagerEmail;

  @NonNull
  public final ClearEditText sellersBusinessManagerName;

  @NonNull
  public final TextView sellersBusinessNext;

  @NonNull
  public final TitleView sellersBusinessTitle;

  /**
   * The four ClearEditText parameters come in alphabetical order of field name: charge name,
   * charge phone, manager email, manager name. Swapping any two compiles but binds the wrong input
   * to the field.
   */
  protected ActivitySellersBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText sellersBusinessChargeName,
      ClearEditText sellersBusinessChargePhone, ClearEditText sellersBusinessManagerEmail,
      ClearEditText sellersBusinessManagerName, TextView sellersBusinessNext,
      TitleView sellersBusinessTitle) {
    // _localFieldCount is the number of observable fields tracked; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.sellersBusinessChargeName = sellersBusinessChargeName;
    this.sellersBusinessChargePhone = sellersBusinessChargePhone;
    this.sellersBusinessManagerEmail = sellersBusinessManagerEmail;
    this.sellersBusinessManagerName = sellersBusinessManagerName;
    this.sellersBusinessNext = sellersBusinessNext;
    this.sellersBusinessTitle = sellersBusinessTitle;
  }

  @NonNull
  public static ActivitySellersBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySellersBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySellersBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellersBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here ties every inflate overload to activity_sellers_business.
    return ViewDataBinding.<ActivitySellersBusinessBinding>inflateInternal(inflater, R.layout.activity_sellers_business, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySellersBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false attach, so the view has no container layout params.
    return ViewDataBinding.<ActivitySellersBusinessBinding>inflateInternal(inflater, R.layout.activity_sellers_business, null, false, component);
  }

  @Deprecated
  public static ActivitySellersBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only for a view inflated from
    // activity_sellers_business.
    return (ActivitySellersBusinessBinding)bind(component, view, R.layout.activity_sellers_business);
  }
}
