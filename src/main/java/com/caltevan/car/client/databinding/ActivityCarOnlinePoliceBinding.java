/*
 * Gives typed access to four views of the activity_car_online_police layout: a ShadowLayout
 * container, a TitleView header, a location TextView and a button TextView. A caller gets an
 * instance in one of two ways: inflate a new view tree with an inflate overload, or attach to a
 * tree that is already inflated with bind. Every path ends in a ViewDataBinding call that builds
 * the concrete subclass for this layout id, and the result is cast to this type.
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
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarOnlinePoliceBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout onlineDetailLayout;

  @NonNull
  public final TextView onlinePoliceButton;

  @NonNull
  public final TextView onlinePoliceLocation;

  @NonNull
  public final TitleView onlinePoliceTitle;

  /**
   * Only a subclass calls this, passing views it has already found; the fields are final, so each
   * reference stays the same for the life of the binding.
   */
  protected ActivityCarOnlinePoliceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout onlineDetailLayout, TextView onlinePoliceButton, TextView onlinePoliceLocation,
      TitleView onlinePoliceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineDetailLayout = onlineDetailLayout;
    this.onlinePoliceButton = onlinePoliceButton;
    this.onlinePoliceLocation = onlinePoliceLocation;
    this.onlinePoliceTitle = onlinePoliceTitle;
  }

  @NonNull
  public static ActivityCarOnlinePoliceBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the process-wide default component, so callers that have none can use this
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the new tree is not attached to any parent and the caller
    // must add binding.getRoot() to a window or container.
    return (ActivityCarOnlinePoliceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_police, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCarOnlinePoliceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOnlinePoliceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the tree is added to root; with false, root only
    // supplies layout parameters.
    return (ActivityCarOnlinePoliceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_online_police, root, attachToRoot, bindingComponent);
  }

  public static ActivityCarOnlinePoliceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOnlinePoliceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the framework which binding class to build for a view already inflated
    // from this layout.
    return (ActivityCarOnlinePoliceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_car_online_police);
  }
}
