/*
 * Gives typed access to three views of the activity_car_online_price_carpool layout: a TitleView,
 * a name TextView and a TabWidget. Callers get an instance by inflating the layout with an inflate
 * overload or by wrapping an existing tree with bind. Each route calls ViewDataBinding with this
 * layout id, and the binding it builds is cast to this type.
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
import com.caltevan.lib.widget.TabWidget;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlinePriceCarpoolBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceCarpoolName;

  @NonNull
  public final TabWidget priceCarpoolTabWidget;

  @NonNull
  public final TitleView priceCarpoolTitle;

  /**
   * Field order matches the constructor parameters; the subclass supplies the views already cast.
   */
  protected ActivityCarOnlinePriceCarpoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceCarpoolName, TabWidget priceCarpoolTabWidget, TitleView priceCarpoolTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceCarpoolName = priceCarpoolName;
    this.priceCarpoolTabWidget = priceCarpoolTabWidget;
    this.priceCarpoolTitle = priceCarpoolTitle;
  }

  @NonNull
  public static ActivityCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so no component argument is required.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false means the tree is returned detached, and the caller must attach the
    // root.
    return (ActivityCarOnlinePriceCarpoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_price_carpool, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the caller's root and attach flag together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePriceCarpoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the tree is added to root; otherwise root only shapes the layout
    // parameters.
    return (ActivityCarOnlinePriceCarpoolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_price_carpool, root, attachToRoot, bindingComponent);
  }

  public static ActivityCarOnlinePriceCarpoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlinePriceCarpoolBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a tree already inflated from this layout; the layout id selects which binding class is
    // built.
    return (ActivityCarOnlinePriceCarpoolBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_car_online_price_carpool);
  }
}
