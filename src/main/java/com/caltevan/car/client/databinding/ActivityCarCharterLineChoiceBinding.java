/*
 * Exposes the id-carrying views of the activity_car_charter_line_choice layout as final fields,
 * including a horizontal calendar, a price view, a tab strip and the car details views. The static
 * inflate methods funnel into ViewDataBinding.inflateInternal with that layout id, and the bind
 * methods into the base bind with the same id. Variants without a component fill it in with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views and passes them
 * to the protected constructor, which stores each one once.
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
import com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TabFix;
import com.caltevan.lib.widget.TitleView;

/**
 * Obtained through the static factories. The protected constructor is only called by the subclass,
 * which has already located every view.
 */
public abstract class ActivityCarCharterLineChoiceBinding extends ViewDataBinding {
  /**
   * CalendarHorizontal comes from the app's own charter calendar package, while TabFix, PriceView
   * and TitleView come from the shared library packages.
   */
  @NonNull
  public final CalendarHorizontal charterLineChoiceCalendar;

  @NonNull
  public final TextView charterLineChoiceCarBrand;

  @NonNull
  public final TextView charterLineChoiceCarDec;

  @NonNull
  public final ImageView charterLineChoiceCarIcon;

  @NonNull
  public final TextView charterLineChoiceCarPrice;

  @NonNull
  public final TextView charterLineChoiceCarTip;

  @NonNull
  public final TextView charterLineChoiceCarType;

  @NonNull
  public final LinearLayout charterLineChoiceLayout;

  @NonNull
  public final LinearLayout charterLineChoiceNoData;

  @NonNull
  public final ImageView charterLineChoiceNoDataIcon;

  @NonNull
  public final PriceView charterLineChoicePriceView;

  @NonNull
  public final TabFix charterLineChoiceTabAlter;

  @NonNull
  public final TitleView charterLineChoiceTitle;

  /**
   * The view arguments follow the alphabetical order of the field names, starting with
   * charterLineChoiceCalendar. The subclass's super call lists its casts in that same order, so
   * both sides must change together. _localFieldCount goes to the base class and sets how many
   * observable fields it watches.
   */
  protected ActivityCarCharterLineChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarHorizontal charterLineChoiceCalendar,
      TextView charterLineChoiceCarBrand, TextView charterLineChoiceCarDec,
      ImageView charterLineChoiceCarIcon, TextView charterLineChoiceCarPrice,
      TextView charterLineChoiceCarTip, TextView charterLineChoiceCarType,
      LinearLayout charterLineChoiceLayout, LinearLayout charterLineChoiceNoData,
      ImageView charterLineChoiceNoDataIcon, PriceView charterLineChoicePriceView,
      TabFix charterLineChoiceTabAlter, TitleView charterLineChoiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLineChoiceCalendar = charterLineChoiceCalendar;
    this.charterLineChoiceCarBrand = charterLineChoiceCarBrand;
    this.charterLineChoiceCarDec = charterLineChoiceCarDec;
    this.charterLineChoiceCarIcon = charterLineChoiceCarIcon;
    this.charterLineChoiceCarPrice = charterLineChoiceCarPrice;
    this.charterLineChoiceCarTip = charterLineChoiceCarTip;
    this.charterLineChoiceCarType = charterLineChoiceCarType;
    this.charterLineChoiceLayout = charterLineChoiceLayout;
    this.charterLineChoiceNoData = charterLineChoiceNoData;
    this.charterLineChoiceNoDataIcon = charterLineChoiceNoDataIcon;
    this.charterLineChoicePriceView = charterLineChoicePriceView;
    this.charterLineChoiceTabAlter = charterLineChoiceTabAlter;
    this.charterLineChoiceTitle = charterLineChoiceTitle;
  }

  @NonNull
  public static ActivityCarCharterLineChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the caller's parent and attach flag. When attachToRoot is false, the parent only
    // contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarCharterLineChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common end point of the inflate overloads. The layout id is fixed here, so every path
    // inflates the same layout.
    return ViewDataBinding.<ActivityCarCharterLineChoiceBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_choice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterLineChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag are fixed here, which keeps the new view detached.
    return ViewDataBinding.<ActivityCarCharterLineChoiceBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_choice, null, false, component);
  }

  public static ActivityCarCharterLineChoiceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, this wraps it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterLineChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result to this layout's binding type, assuming the view came from
    // activity_car_charter_line_choice.
    return (ActivityCarCharterLineChoiceBinding)bind(component, view, R.layout.activity_car_charter_line_choice);
  }
}
