/*
 * Abstract data-binding class for activity_lib_add_passenger, exposing its six views with ids as
 * final fields. Every static inflate or bind overload ends in ViewDataBinding's inflateInternal or
 * bind with that layout id, and the non-deprecated ones first supply DataBindingUtil's default
 * component. The subclass does the actual view lookup and passes the results to the constructor.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibAddPassengerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addPassengerLayout;

  @NonNull
  public final LinearLayout addPassengerOcr;

  @NonNull
  public final LinearLayout addPassengerRoot;

  @NonNull
  public final TextView addPassengerSubmit;

  @NonNull
  public final TitleView addPassengerTitle;

  @NonNull
  public final TextLabel addPassengerType;

  /**
   * The six views arrive already cast by the subclass, in this parameter order, which must match
   * the argument order of the subclass's super call.
   */
  public ActivityLibAddPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addPassengerLayout, LinearLayout addPassengerOcr,
      LinearLayout addPassengerRoot, TextView addPassengerSubmit, TitleView addPassengerTitle,
      TextLabel addPassengerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPassengerLayout = addPassengerLayout;
    this.addPassengerOcr = addPassengerOcr;
    this.addPassengerRoot = addPassengerRoot;
    this.addPassengerSubmit = addPassengerSubmit;
    this.addPassengerTitle = addPassengerTitle;
    this.addPassengerType = addPassengerType;
  }

  @NonNull
  public static ActivityLibAddPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibAddPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibAddPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is not attached to any
    // ViewGroup.
    return inflateInternal(inflater, R.layout.activity_lib_add_passenger, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibAddPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root.
    return inflateInternal(inflater, R.layout.activity_lib_add_passenger, root, attachToRoot, component);
  }

  public static ActivityLibAddPassengerBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibAddPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_lib_add_passenger.
    return (ActivityLibAddPassengerBinding)bind(component, view, R.layout.activity_lib_add_passenger);
  }
}
