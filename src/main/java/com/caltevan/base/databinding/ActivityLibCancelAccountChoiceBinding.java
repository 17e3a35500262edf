/*
 * Exposes the title, recycler and next views of the cancel_account_choice layout as final fields,
 * and offers factories that inflate that layout or bind an existing view from it. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take a component. Those end in ViewDataBinding.bind or inflateInternal with this layout id.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibCancelAccountChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelChoiceNext;

  @NonNull
  public final RecyclerView cancelChoiceRecycler;

  @NonNull
  public final TitleView cancelChoiceTitle;

  /**
   * Each view is stored once and never reassigned; the NonNull annotations expect all three
   * arguments to be present.
   */
  public ActivityLibCancelAccountChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelChoiceNext, RecyclerView cancelChoiceRecycler,
      TitleView cancelChoiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelChoiceNext = cancelChoiceNext;
    this.cancelChoiceRecycler = cancelChoiceRecycler;
    this.cancelChoiceTitle = cancelChoiceTitle;
  }

  public static ActivityLibCancelAccountChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibCancelAccountChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this class, so the view must come from the
    // cancel_account_choice layout.
    return (ActivityLibCancelAccountChoiceBinding) ViewDataBinding.bind(component, view, R.layout.activity_lib_cancel_account_choice);
  }

  @NonNull
  public static ActivityLibCancelAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibCancelAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the view is added to root; if attachToRoot is
    // false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibCancelAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_cancel_account_choice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibCancelAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_cancel_account_choice, null, false, component);
  }
}
