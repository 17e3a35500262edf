/*
 * Gives typed access to three views of the activity_car_online_proxy layout: a TitleView, a
 * TextEdit input and a confirm TextView. A new tree is built through the inflate overloads, or an
 * existing one is wrapped through bind. Each route calls ViewDataBinding with this layout id and
 * casts the binding it returns.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlineProxyBinding extends ViewDataBinding {
  @NonNull
  public final TextEdit onlineProxyEdit;

  @NonNull
  public final TextView onlineProxyEnsure;

  @NonNull
  public final TitleView onlineProxyTitle;

  /**
   * The subclass passes the edit field, the confirm text and the title in that order; the fields
   * keep those references for the life of the binding.
   */
  protected ActivityCarOnlineProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextEdit onlineProxyEdit, TextView onlineProxyEnsure, TitleView onlineProxyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineProxyEdit = onlineProxyEdit;
    this.onlineProxyEnsure = onlineProxyEnsure;
    this.onlineProxyTitle = onlineProxyTitle;
  }

  @NonNull
  public static ActivityCarOnlineProxyBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlineProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached tree, because the parent is null and attach is false.
    return (ActivityCarOnlineProxyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_proxy, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCarOnlineProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlineProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root is used only for layout parameters and the tree stays
    // detached.
    return (ActivityCarOnlineProxyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_proxy, root, attachToRoot, bindingComponent);
  }

  public static ActivityCarOnlineProxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlineProxyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks the binding class for a view inflated earlier from this layout.
    return (ActivityCarOnlineProxyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_car_online_proxy);
  }
}
