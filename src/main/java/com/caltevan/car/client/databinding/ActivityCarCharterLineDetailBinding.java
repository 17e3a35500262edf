/*
 * Exposes the views of the activity_car_charter_line_detail layout as typed final fields, plus
 * static factories that build an instance for that layout. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads route an existing view
 * through ViewDataBinding.bind with the same id. A concrete subclass sets the fields once through
 * the protected constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.CharterInfiniteBanner;
import com.caltevan.client.car.charter.widget.CharterLineTabScroll;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds references to the coordinator, app bar, banner, tab slider and text views; the subclass
 * locates them.
 */
public abstract class ActivityCarCharterLineDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout charterLineDetailAppbar;

  @NonNull
  public final CharterInfiniteBanner charterLineDetailBanner;

  @NonNull
  public final TextView charterLineDetailButton;

  @NonNull
  public final CoordinatorLayout charterLineDetailCoordinatorLayout;

  @NonNull
  public final TextView charterLineDetailName;

  @NonNull
  public final TextView charterLineDetailPrice;

  @NonNull
  public final CharterLineTabScroll charterLineDetailSlider;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The button, name
   * and price arguments are all TextView, so a misordered call compiles but mixes those three
   * fields.
   */
  protected ActivityCarCharterLineDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout charterLineDetailAppbar,
      CharterInfiniteBanner charterLineDetailBanner, TextView charterLineDetailButton,
      CoordinatorLayout charterLineDetailCoordinatorLayout, TextView charterLineDetailName,
      TextView charterLineDetailPrice, CharterLineTabScroll charterLineDetailSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLineDetailAppbar = charterLineDetailAppbar;
    this.charterLineDetailBanner = charterLineDetailBanner;
    this.charterLineDetailButton = charterLineDetailButton;
    this.charterLineDetailCoordinatorLayout = charterLineDetailCoordinatorLayout;
    this.charterLineDetailName = charterLineDetailName;
    this.charterLineDetailPrice = charterLineDetailPrice;
    this.charterLineDetailSlider = charterLineDetailSlider;
  }

  /**
   * Uses the default component and the parentless path, so the caller must attach the returned
   * root itself.
   */
  @NonNull
  public static ActivityCarCharterLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a known parent the root's layout params resolve against it. attachToRoot true also adds
   * the tree to root.
   */
  @NonNull
  public static ActivityCarCharterLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the parented inflation; the generic argument types the binding returned for this
   * layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityCarCharterLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineDetailBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityCarCharterLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterLineDetailBinding>inflateInternal(inflater, R.layout.activity_car_charter_line_detail, null, false, component);
  }

  /**
   * Binds a view tree inflated elsewhere, using the default component.
   */
  public static ActivityCarCharterLineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id decides which binding class is produced, which the cast depends on.
   */
  @Deprecated
  public static ActivityCarCharterLineDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarCharterLineDetailBinding)bind(component, view, R.layout.activity_car_charter_line_detail);
  }
}
