/*
 * Holds final references to the six views of the activity_car_charter_pay_finish layout: a
 * TitleView, an ImageView and four TextViews. Callers get an instance in one of two ways. The
 * static inflate methods build a new view tree from that layout. bind wraps a tree that was
 * already inflated. Both routes go through ViewDataBinding, and the object returned is a subclass
 * such as ActivityCarCharterPayFinishBindingImpl, which fills these fields by view id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarCharterPayFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView charterBackHome;

  @NonNull
  public final TextView charterBackOrder;

  @NonNull
  public final TextView charterPayDes;

  @NonNull
  public final ImageView charterPayIcon;

  @NonNull
  public final TextView charterPayText;

  @NonNull
  public final TitleView charterPayTitle;

  /**
   * Only subclasses call this, passing views they have already found in the tree; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected ActivityCarCharterPayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView charterBackHome, TextView charterBackOrder, TextView charterPayDes,
      ImageView charterPayIcon, TextView charterPayText, TitleView charterPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterBackHome = charterBackHome;
    this.charterBackOrder = charterBackOrder;
    this.charterPayDes = charterPayDes;
    this.charterPayIcon = charterPayIcon;
    this.charterPayText = charterPayText;
    this.charterPayTitle = charterPayTitle;
  }

  /**
   * Inflates with no parent, so the root view is left detached and the caller must place it, for
   * example as the activity's content view; the default DataBindingComponent, which may be null,
   * is passed along.
   */
  @NonNull
  public static ActivityCarCharterPayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the new view gets layout parameters made for that parent, and
   * attachToRoot true also adds it as a child.
   */
  @NonNull
  public static ActivityCarCharterPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, which differs only by forcing a null
   * parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCharterPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterPayFinishBinding>inflateInternal(inflater, R.layout.activity_car_charter_pay_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterPayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterPayFinishBinding>inflateInternal(inflater, R.layout.activity_car_charter_pay_finish, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_car_charter_pay_finish instead of inflating again,
   * so the view passed should be that layout's root.
   */
  public static ActivityCarCharterPayFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterPayFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding, hence the cast to this type.
    return (ActivityCarCharterPayFinishBinding)bind(component, view, R.layout.activity_car_charter_pay_finish);
  }
}
