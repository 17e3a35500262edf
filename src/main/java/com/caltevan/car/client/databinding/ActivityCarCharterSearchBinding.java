/*
 * Gives typed access to the three views of the activity_car_charter_search layout: a TitleView, a
 * CarMapChoice widget and a FrameLayout. Instances come from the static inflate methods, which
 * create the tree from that layout, or from bind, which wraps a tree that already exists. The
 * concrete subclass fills the final fields once, and they never change afterwards.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarCharterSearchBinding extends ViewDataBinding {
  @NonNull
  public final CarMapChoice charterSearchChoice;

  @NonNull
  public final FrameLayout charterSearchMap;

  @NonNull
  public final TitleView charterSearchTitle;

  /**
   * Subclasses pass the three views they found in the tree; the base constructor receives the
   * binding component, the root and the count of observed fields.
   */
  protected ActivityCarCharterSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarMapChoice charterSearchChoice, FrameLayout charterSearchMap,
      TitleView charterSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterSearchChoice = charterSearchChoice;
    this.charterSearchMap = charterSearchMap;
    this.charterSearchTitle = charterSearchTitle;
  }

  /**
   * Produces a detached root with the default component, so the caller must attach the view, for
   * instance through setContentView.
   */
  @NonNull
  public static ActivityCarCharterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters for the new view; attachToRoot true also adds the
   * view to it, and the returned binding still holds the layout's own root.
   */
  @NonNull
  public static ActivityCarCharterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed to activity_car_charter_search here, so every inflate call on this type
   * yields that same view tree.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCharterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterSearchBinding>inflateInternal(inflater, R.layout.activity_car_charter_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCharterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCharterSearchBinding>inflateInternal(inflater, R.layout.activity_car_charter_search, null, false, component);
  }

  /**
   * Use this when the search layout was inflated elsewhere; the view given should be that layout's
   * root.
   */
  public static ActivityCarCharterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCharterSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Converts the generic result of the base-class lookup to this binding type.
    return (ActivityCarCharterSearchBinding)bind(component, view, R.layout.activity_car_charter_search);
  }
}
