/*
 * Exposes the eight views of the include_car_create_other layout as final public fields, including
 * a TextLabel, an ImageView and two LinearLayouts. Instances come either from the inflate
 * overloads, which inflate R.layout.include_car_create_other, or from bind, which wraps a view
 * that already holds that layout. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take it explicitly. A concrete
 * subclass finds the views and passes them to the protected constructor, which stores them once.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextLabel;

public abstract class IncludeCarCreateOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel createCouponView;

  @NonNull
  public final TextView createOtherBookProtocol;

  @NonNull
  public final TextView createOtherBrand;

  @NonNull
  public final TextView createOtherCarGap;

  @NonNull
  public final TextView createOtherCarProtocol;

  @NonNull
  public final ImageView createOtherCheck;

  @NonNull
  public final LinearLayout createOtherMemberTip;

  @NonNull
  public final LinearLayout createOtherProtocol;

  /**
   * Arguments follow the alphabetical order of the field names. The four consecutive TextViews can
   * be swapped without a compile error, so order must match the field list exactly.
   */
  protected IncludeCarCreateOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLabel createCouponView, TextView createOtherBookProtocol,
      TextView createOtherBrand, TextView createOtherCarGap, TextView createOtherCarProtocol,
      ImageView createOtherCheck, LinearLayout createOtherMemberTip,
      LinearLayout createOtherProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createCouponView = createCouponView;
    this.createOtherBookProtocol = createOtherBookProtocol;
    this.createOtherBrand = createOtherBrand;
    this.createOtherCarGap = createOtherCarGap;
    this.createOtherCarProtocol = createOtherCarProtocol;
    this.createOtherCheck = createOtherCheck;
    this.createOtherMemberTip = createOtherMemberTip;
    this.createOtherProtocol = createOtherProtocol;
  }

  @NonNull
  public static IncludeCarCreateOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root and must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCarCreateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCarCreateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for inflation; root governs layout params and attachToRoot decides whether
    // the tree is added to it.
    return ViewDataBinding.<IncludeCarCreateOtherBinding>inflateInternal(inflater, R.layout.include_car_create_other, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeCarCreateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCarCreateOtherBinding>inflateInternal(inflater, R.layout.include_car_create_other, null, false, component);
  }

  /**
   * Use this for a view already built from this layout, so no second inflation happens.
   */
  public static IncludeCarCreateOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCarCreateOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an include_car_create_other tree.
    return (IncludeCarCreateOtherBinding)bind(component, view, R.layout.include_car_create_other);
  }
}
