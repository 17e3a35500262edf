/*
 * Exposes five views of the choice_contact layout as final fields: an add-customer view, a
 * LinearLayout background, a RecyclerView, a title and an ensure view. It also provides factories
 * that inflate that layout or bind an existing view from it. The overloads without a component
 * insert DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those end in
 * ViewDataBinding.bind or inflateInternal with this layout id.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibChoiceContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityAddCustomer;

  @NonNull
  public final LinearLayout activityContactBg;

  @NonNull
  public final RecyclerView activityContactRecycler;

  @NonNull
  public final TitleView activityContactTitle;

  @NonNull
  public final TextView popupContactEnsure;

  /**
   * Each view is assigned once and never changed. The argument order must match exactly, because
   * two parameters share the TextView type and a swap would still compile.
   */
  public ActivityLibChoiceContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityAddCustomer, LinearLayout activityContactBg,
      RecyclerView activityContactRecycler, TitleView activityContactTitle,
      TextView popupContactEnsure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddCustomer = activityAddCustomer;
    this.activityContactBg = activityContactBg;
    this.activityContactRecycler = activityContactRecycler;
    this.activityContactTitle = activityContactTitle;
    this.popupContactEnsure = popupContactEnsure;
  }

  public static ActivityLibChoiceContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibChoiceContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of the choice_contact layout.
    return (ActivityLibChoiceContactBinding) ViewDataBinding.bind(component, view, R.layout.activity_lib_choice_contact);
  }

  @NonNull
  public static ActivityLibChoiceContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibChoiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater rules, a non-null root with attachToRoot true receives the new view;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChoiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_choice_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibChoiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view with no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_choice_contact, null, false, component);
  }
}
