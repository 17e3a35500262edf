/*
 * Typed data-binding holder for the include_lib_add_adult_view layout, exposing its name and phone
 * TextEdits, a MostRecyclerView and two TextViews as final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads cast the library
 * bind result. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). A
 * subclass locates the views and passes them to the constructor.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TextEdit;

public abstract class IncludeLibAddAdultViewBinding extends ViewDataBinding {
  @NonNull
  public final TextEdit addAdultName;

  @NonNull
  public final TextEdit addAdultPhone;

  @NonNull
  public final MostRecyclerView addAdultRecycler;

  @NonNull
  public final TextView addDisableTip;

  @NonNull
  public final TextView addIdType;

  /**
   * Subclasses must pass the views in this order: name, phone, recycler, disable tip, then id
   * type.
   */
  public IncludeLibAddAdultViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextEdit addAdultName, TextEdit addAdultPhone,
      MostRecyclerView addAdultRecycler, TextView addDisableTip, TextView addIdType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAdultName = addAdultName;
    this.addAdultPhone = addAdultPhone;
    this.addAdultRecycler = addAdultRecycler;
    this.addDisableTip = addDisableTip;
    this.addIdType = addIdType;
  }

  @NonNull
  public static IncludeLibAddAdultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLibAddAdultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a caller that needs a custom component must use the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLibAddAdultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeLibAddAdultViewBinding>inflateInternal(inflater, R.layout.include_lib_add_adult_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeLibAddAdultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view unattached, leaving the caller
    // to add it to a parent.
    return ViewDataBinding.<IncludeLibAddAdultViewBinding>inflateInternal(inflater, R.layout.include_lib_add_adult_view, null, false, component);
  }

  public static IncludeLibAddAdultViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLibAddAdultViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (IncludeLibAddAdultViewBinding)bind(component, view, R.layout.include_lib_add_adult_view);
  }
}
