/*
 * Gives typed access to the one recycler in the widget_bus_hot_line layout, either by inflating
 * that layout or by wrapping a view already inflated from it. Each public inflate overload fills
 * in the default binding component and hands off to a deprecated overload, which passes this
 * layout's id to ViewDataBinding.inflateInternal. The bind pair works the same way through
 * ViewDataBinding.bind.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public abstract class WidgetBusHotLineBinding extends ViewDataBinding {
  @NonNull
  public final MostRecyclerView busLineRecycler;

  protected WidgetBusHotLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MostRecyclerView busLineRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, so the reference stays valid for the life of this
    // binding.
    this.busLineRecycler = busLineRecycler;
  }

  @NonNull
  public static WidgetBusHotLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBusHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params; the
    // inflated view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetBusHotLineBinding>inflateInternal(inflater, R.layout.widget_bus_hot_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetBusHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetBusHotLineBinding>inflateInternal(inflater, R.layout.widget_bus_hot_line, null, false, component);
  }

  public static WidgetBusHotLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBusHotLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first in the library's bind signature; the general ViewDataBinding it
    // returns is narrowed to this type by the cast.
    return (WidgetBusHotLineBinding)bind(component, view, R.layout.widget_bus_hot_line);
  }
}
