/*
 * Exposes the views of the activity_car_charter_line_create layout as typed final fields, plus
 * static factories that build an instance for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id. Each bind overload hands an already
 * inflated view to ViewDataBinding.bind with that id. Either way a concrete subclass fills the
 * fields once through the protected constructor, and callers read them after the factory returns.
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

import com.caltevan.car.client.R;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

/**
 * Abstract because the view lookup and the rebind cycle belong to the subclass; this type only
 * holds the view references and the entry points.
 */
public abstract class ActivityCarCharterLineCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel charterLineCreateAddress;

  @NonNull
  public final TextImage charterLineCreateInfoName;

  @NonNull
  public final TextImage charterLineCreateInfoTime;

  @NonNull
  public final TextImage charterLineCreateInfoType;

  @NonNull
  public final LinearLayout charterLineCreatePassenger;

  @NonNull
  public final LinearLayout charterLineCreatePassengerButton;

  @NonNull
  public final LinearLayout charterLineCreatePassengerInfo;

  @NonNull
  public final TextView charterLineCreatePassengerName;

  @NonNull
  public final TextView charterLineCreatePassengerPhone;

  @NonNull
  public final TextView charterLineCreatePassengerText;

  @NonNull
  public final PriceView charterLineCreatePriceView;

  @NonNull
  public final TextView charterLineCreateProtocol;

  @NonNull
  public final TextLabel charterLineCreateTime;

  @NonNull
  public final TitleView charterLineCreateTitle;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0. Each view argument goes into the field of the same name. The three TextImage
   * arguments (info name, time, type) share a type, so swapping them in a caller would compile but
   * put views in the wrong fields.
   */
  protected ActivityCarCharterLineCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLabel charterLineCreateAddress, TextImage charterLineCreateInfoName,
      TextImage charterLineCreateInfoTime, TextImage charterLineCreateInfoType,
      LinearLayout charterLineCreatePassenger, LinearLayout charterLineCreatePassengerButton,
      LinearLayout charterLineCreatePassengerInfo, TextView charterLineCreatePassengerName,
      TextView charterLineCreatePassengerPhone, TextView charterLineCreatePassengerText,
      PriceView charterLineCreatePriceView, TextView charterLineCreateProtocol,
      TextLabel charterLineCreateTime, TitleView charterLineCreateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLineCreateAddress = charterLineCreateAddress;
    this.charterLineCreateInfoName = charterLineCreateInfoName;
    this.charterLineCreateInfoTime = charterLineCreateInfoTime;
    this.charterLineCreateInfoType = charterLineCreateInfoType;
    this.charterLineCreatePassenger = charterLineCreatePassenger;
    this.charterLineCreatePassengerButton = charterLineCreatePassengerButton;
    this.charterLineCreatePassengerInfo = charterLineCreatePassengerInfo;
    this.charterLineCreatePassengerName = charterLineCreatePassengerName;
    this.charterLineCreatePassengerPhone = charterLineCreatePassengerPhone;
    this.charterLineCreatePassengerText = charterLineCreatePassengerText;
    this.charterLineCreatePriceView = charterLineCreatePriceView;
    this.charterLineCreateProtocol = charterLineCreateProtocol;
    this.charterLineCreateTime = charterLineCreateTime;
    this.charterLineCreateTitle = charterLineCreateTitle;
  }

  /**
   * Passes the default component to the two-argument overload. That overload inflates with a null
   * parent and attachToRoot false, so the caller must attach the root view itself, for example
   * with setContentView.
   */
  @NonNull
  public static ActivityCarCharterLineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use when a parent is known, so the root's XML layout params are resolved against it. With
   * attachToRoot true the inflated tree is also added to root.
   */
  @NonNull
  public static ActivityCarCharterLineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the parented inflation. The explicit generic argument types the binding that
   * inflateInternal returns for this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityCarCharterLineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineCreateBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_create, root, attachToRoot, component);
  }

  /**
   * Parentless variant: root is null and attachToRoot is false, so no parent resolves the root's
   * XML layout params.
   */
  @Deprecated
  @NonNull
  public static ActivityCarCharterLineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineCreateBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_create, null, false, component);
  }

  /**
   * For a view tree that was inflated elsewhere; uses the default component.
   */
  public static ActivityCarCharterLineCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to bind decides which binding class is built, which is what the cast to
   * this type relies on.
   */
  @Deprecated
  public static ActivityCarCharterLineCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarCharterLineCreateBinding)bind(component, view, R.layout.activity_car_charter_line_create);
  }
}
