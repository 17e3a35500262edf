/*
 * Gives typed access to the two views of the activity_splash layout, a TextView and a ViewPager,
 * along with the static ways to obtain them. inflate creates a new tree through inflateInternal
 * with that layout id, and bind wraps one that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zh.carbyticket.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView splashButtonTime;

  @NonNull
  public final ViewPager splashViewPager;

  /**
   * The text view comes before the pager because parameters follow alphabetical field-name order,
   * and the subclass must pass its slots in that order.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView splashButtonTime, ViewPager splashViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashButtonTime = splashButtonTime;
    this.splashViewPager = splashViewPager;
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * With attachToRoot true the new tree is added to root. With a null root it stays unattached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Wraps an existing tree inflated from activity_splash instead of inflating again.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
