/*
 * Gives typed access to three views of the activity_temp layout: a TabMoreWidget and two
 * TextViews, held in final fields. bind wraps a view that is already inflated, and inflate creates
 * one. Overloads without a component pass DataBindingUtil's default component to the overload that
 * takes one, so each path reaches ViewDataBinding with R.layout.activity_temp.
 * ActivityTempBindingImpl finds the views and supplies them to the constructor.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.tabmore.TabMoreWidget;
import com.caltevan.ticket.client.R;

public abstract class ActivityTempBinding extends ViewDataBinding {
  @NonNull
  public final TabMoreWidget tempCarTab;

  @NonNull
  public final TextView tempTest;

  @NonNull
  public final TextView tempTest1;

  /**
   * Stores the views given by the subclass. _localFieldCount is the number of observable fields
   * ViewDataBinding should track.
   */
  protected ActivityTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabMoreWidget tempCarTab, TextView tempTest, TextView tempTest1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tempCarTab = tempCarTab;
    this.tempTest = tempTest;
    this.tempTest1 = tempTest1;
  }

  public static ActivityTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ActivityTempBinding holds only for a view inflated from activity_temp.
    return (ActivityTempBinding)bind(component, view, R.layout.activity_temp);
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityTempBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_temp, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return (ActivityTempBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_temp, null, false, component);
  }
}
