/*
 * Holds typed references to the id-carrying views of the activity_car_charter_day_create layout,
 * so callers reach them as fields instead of looking them up one by one. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the
 * base bind(component, view, layoutId). The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass hands the views to the protected constructor,
 * which only stores them, so every field is set once and never reassigned.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

/**
 * The constructor is protected, so callers get instances from the static inflate and bind methods
 * rather than by construction.
 */
public abstract class ActivityCarCharterDayCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView charterDayCreateCancelProtocol;

  @NonNull
  public final TextView charterDayCreateInfoDec;

  @NonNull
  public final ImageView charterDayCreateInfoIcon;

  @NonNull
  public final TextView charterDayCreateInfoLabel;

  @NonNull
  public final TextLabel charterDayCreateInfoName;

  @NonNull
  public final TextView charterDayCreateInfoPrice;

  @NonNull
  public final TextView charterDayCreateInfoTime;

  @NonNull
  public final LinearLayout charterDayCreatePassenger;

  @NonNull
  public final LinearLayout charterDayCreatePassengerButton;

  @NonNull
  public final ImageView charterDayCreatePassengerDelete;

  @NonNull
  public final LinearLayout charterDayCreatePassengerInfo;

  @NonNull
  public final TextView charterDayCreatePassengerName;

  @NonNull
  public final TextView charterDayCreatePassengerPhone;

  @NonNull
  public final TextView charterDayCreatePassengerText;

  @NonNull
  public final PriceView charterDayCreatePrice;

  @NonNull
  public final TextLabel charterDayCreateSeat;

  @NonNull
  public final TextView charterDayCreateTip;

  @NonNull
  public final TitleView charterDayCreateTitle;

  /**
   * The view parameters follow the alphabetical order of the field names, and the subclass's super
   * call passes them in exactly this order. Adding or removing a view means changing this list,
   * the assignments and that call together. _localFieldCount goes to the base class and gives the
   * number of observable fields it tracks.
   */
  protected ActivityCarCharterDayCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView charterDayCreateCancelProtocol, TextView charterDayCreateInfoDec,
      ImageView charterDayCreateInfoIcon, TextView charterDayCreateInfoLabel,
      TextLabel charterDayCreateInfoName, TextView charterDayCreateInfoPrice,
      TextView charterDayCreateInfoTime, LinearLayout charterDayCreatePassenger,
      LinearLayout charterDayCreatePassengerButton, ImageView charterDayCreatePassengerDelete,
      LinearLayout charterDayCreatePassengerInfo, TextView charterDayCreatePassengerName,
      TextView charterDayCreatePassengerPhone, TextView charterDayCreatePassengerText,
      PriceView charterDayCreatePrice, TextLabel charterDayCreateSeat, TextView charterDayCreateTip,
      TitleView charterDayCreateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterDayCreateCancelProtocol = charterDayCreateCancelProtocol;
    this.charterDayCreateInfoDec = charterDayCreateInfoDec;
    this.charterDayCreateInfoIcon = charterDayCreateInfoIcon;
    this.charterDayCreateInfoLabel = charterDayCreateInfoLabel;
    this.charterDayCreateInfoName = charterDayCreateInfoName;
    this.charterDayCreateInfoPrice = charterDayCreateInfoPrice;
    this.charterDayCreateInfoTime = charterDayCreateInfoTime;
    this.charterDayCreatePassenger = charterDayCreatePassenger;
    this.charterDayCreatePassengerButton = charterDayCreatePassengerButton;
    this.charterDayCreatePassengerDelete = charterDayCreatePassengerDelete;
    this.charterDayCreatePassengerInfo = charterDayCreatePassengerInfo;
    this.charterDayCreatePassengerName = charterDayCreatePassengerName;
    this.charterDayCreatePassengerPhone = charterDayCreatePassengerPhone;
    this.charterDayCreatePassengerText = charterDayCreatePassengerText;
    this.charterDayCreatePrice = charterDayCreatePrice;
    this.charterDayCreateSeat = charterDayCreateSeat;
    this.charterDayCreateTip = charterDayCreateTip;
    this.charterDayCreateTitle = charterDayCreateTitle;
  }

  @NonNull
  public static ActivityCarCharterDayCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag. With attachToRoot false, the parent only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCharterDayCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root is not attached anywhere and the caller decides where
    // it goes, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterDayCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this layout ends here with the same layout id. Only the parent, the
    // attach flag and the component vary.
    return ViewDataBinding.<ActivityCarCharterDayCreateBinding>inflateInternal(inflater, R.layout.activity_car_charter_day_create, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterDayCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with a fixed null parent and attachToRoot false.
    return ViewDataBinding.<ActivityCarCharterDayCreateBinding>inflateInternal(inflater, R.layout.activity_car_charter_day_create, null, false, component);
  }

  public static ActivityCarCharterDayCreateBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterDayCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, and the cast narrows it to this layout's
    // type. The cast relies on the view having come from activity_car_charter_day_create.
    return (ActivityCarCharterDayCreateBinding)bind(component, view, R.layout.activity_car_charter_day_create);
  }
}
