/*
 * Exposes the RecyclerView and TitleView of the activity_car_common_address layout through final
 * fields. The static inflate methods create the tree from that layout, and bind attaches to a tree
 * that already exists. Both go through ViewDataBinding, which returns a subclass that locates the
 * two views by id. Anything the list shows comes from code that sets an adapter on
 * commonAddressRecycler; the binding itself supplies none.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarCommonAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commonAddressRecycler;

  @NonNull
  public final TitleView commonAddressTitle;

  /**
   * A subclass supplies both views; they are stored once and stay fixed for the binding's
   * lifetime.
   */
  protected ActivityCarCommonAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commonAddressRecycler, TitleView commonAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAddressRecycler = commonAddressRecycler;
    this.commonAddressTitle = commonAddressTitle;
  }

  /**
   * The root comes back with no parent, so the caller must attach binding.getRoot() itself; the
   * default component is used.
   */
  @NonNull
  public static ActivityCarCommonAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the intended parent as root so the new view's layout parameters are resolved against it,
   * even when attachToRoot is false.
   */
  @NonNull
  public static ActivityCarCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload funnels into this method or the next, always with the
   * activity_car_common_address layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityCarCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCommonAddressBinding>inflateInternal(inflater, R.layout.activity_car_common_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCommonAddressBinding>inflateInternal(inflater, R.layout.activity_car_common_address, null, false, component);
  }

  /**
   * Wraps an existing view tree without inflating; the view given should be the layout's root.
   */
  public static ActivityCarCommonAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCommonAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base-class result to this layout's binding type.
    return (ActivityCarCommonAddressBinding)bind(component, view, R.layout.activity_car_common_address);
  }
}
