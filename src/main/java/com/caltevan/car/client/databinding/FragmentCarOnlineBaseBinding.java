/*
 * Binds the fragment_car_online_base layout to a typed object that exposes seven of its views: a
 * TitleView, two FrameLayouts, and a wifi group made of a RelativeLayout, a name TextView, a
 * button TextView and a close ImageView. The constructor fills the public fields once. Instances
 * come from inflate, which builds the view tree from the layout resource, or from bind, which
 * wraps a view already inflated from it. Overloads that take no component pass DataBindingUtil's
 * default component to the deprecated ones, which call the base class with this layout's resource
 * id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class FragmentCarOnlineBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout onlineHomeBusiness;

  @NonNull
  public final FrameLayout onlineHomeLayout;

  @NonNull
  public final TitleView onlineHomeTitle;

  @NonNull
  public final TextView onlineHomeWifiButton;

  @NonNull
  public final ImageView onlineHomeWifiClose;

  @NonNull
  public final RelativeLayout onlineHomeWifiLayout;

  @NonNull
  public final TextView onlineHomeWifiName;

  /**
   * Takes the views in a fixed parameter order, and the subclass must supply them in exactly that
   * order.
   */
  protected FragmentCarOnlineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout onlineHomeBusiness, FrameLayout onlineHomeLayout, TitleView onlineHomeTitle,
      TextView onlineHomeWifiButton, ImageView onlineHomeWifiClose,
      RelativeLayout onlineHomeWifiLayout, TextView onlineHomeWifiName) {
    // The local field count sizes the base class's tracking of observed fields; the subclass
    // passes 0 because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineHomeBusiness = onlineHomeBusiness;
    this.onlineHomeLayout = onlineHomeLayout;
    this.onlineHomeTitle = onlineHomeTitle;
    this.onlineHomeWifiButton = onlineHomeWifiButton;
    this.onlineHomeWifiClose = onlineHomeWifiClose;
    this.onlineHomeWifiLayout = onlineHomeWifiLayout;
    this.onlineHomeWifiName = onlineHomeWifiName;
  }

  @NonNull
  public static FragmentCarOnlineBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and delegates to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarOnlineBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent as well as being returned
    // inside the binding.
    return ViewDataBinding.<FragmentCarOnlineBaseBinding>inflateInternal(inflater, R.layout.fragment_car_online_base, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCarOnlineBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarOnlineBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the tree detached, leaving placement to the caller.
    return ViewDataBinding.<FragmentCarOnlineBaseBinding>inflateInternal(inflater, R.layout.fragment_car_online_base, null, false, component);
  }

  public static FragmentCarOnlineBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarOnlineBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id on the given view and casts it to this type.
    return (FragmentCarOnlineBaseBinding)bind(component, view, R.layout.fragment_car_online_base);
  }
}
