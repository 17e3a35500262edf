/*
 * Exposes the four identified views of the navigation layout as final fields: two TextViews, a
 * ViewPager and a LinearLayout. It also supplies the static inflate and bind entry points. The
 * public overloads add DataBindingUtil's default component and forward to the component-taking
 * overloads, which pass R.layout.activity_navigation to ViewDataBinding. A concrete subclass hands
 * the found views to the protected constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zh.carbyticket.R;

public abstract class ActivityNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TextView navigationJump;

  @NonNull
  public final TextView navigationNext;

  @NonNull
  public final ViewPager navigationPager;

  @NonNull
  public final LinearLayout navigationPoint;

  /**
   * navigationJump and navigationNext are both TextView, so swapping them in a subclass call
   * compiles but binds them the wrong way round. The order is alphabetical: jump, next, pager,
   * point.
   */
  protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView navigationJump, TextView navigationNext, ViewPager navigationPager,
      LinearLayout navigationPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationJump = navigationJump;
    this.navigationNext = navigationNext;
    this.navigationPager = navigationPager;
    this.navigationPoint = navigationPoint;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers don't have to; attachToRoot decides whether the
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root view, so the caller must attach it, for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here means this class only ever inflates activity_navigation.
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the view gets no layout params from a container.
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
  }

  @Deprecated
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_navigation.
    return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation);
  }
}
