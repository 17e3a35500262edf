/*
 * Abstract data-binding class for the activity_lib_add_emergency layout, holding a final reference
 * to each of its eight views that have ids, so callers can reach them directly. Every static
 * inflate and bind method ends in ViewDataBinding's inflateInternal or bind with that same layout
 * id, and the concrete subclass fills the fields. The non-deprecated overloads differ only in
 * supplying DataBindingUtil's default binding component.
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
import com.caltevan.lib.widget.SwitchView;
import com.caltevan.lib.widget.TextImageEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibAddEmergencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView libAddEmergencyEnsure;

  @NonNull
  public final View libAddEmergencyLine;

  @NonNull
  public final TextImageEdit libAddEmergencyName;

  @NonNull
  public final TextImageEdit libAddEmergencyPhone;

  @NonNull
  public final SwitchView libAddEmergencyShare;

  @NonNull
  public final TextView libAddEmergencyShareTitle;

  @NonNull
  public final TextLabel libAddEmergencyTime;

  @NonNull
  public final TitleView libAddEmergencyTitle;

  /**
   * The base class receives the binding component, the root view and the number of observed local
   * fields; the eight views arrive already found and cast by the subclass, in this parameter
   * order.
   */
  public ActivityLibAddEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView libAddEmergencyEnsure, View libAddEmergencyLine, TextImageEdit libAddEmergencyName,
      TextImageEdit libAddEmergencyPhone, SwitchView libAddEmergencyShare,
      TextView libAddEmergencyShareTitle, TextLabel libAddEmergencyTime,
      TitleView libAddEmergencyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libAddEmergencyEnsure = libAddEmergencyEnsure;
    this.libAddEmergencyLine = libAddEmergencyLine;
    this.libAddEmergencyName = libAddEmergencyName;
    this.libAddEmergencyPhone = libAddEmergencyPhone;
    this.libAddEmergencyShare = libAddEmergencyShare;
    this.libAddEmergencyShareTitle = libAddEmergencyShareTitle;
    this.libAddEmergencyTime = libAddEmergencyTime;
    this.libAddEmergencyTitle = libAddEmergencyTitle;
  }

  @NonNull
  public static ActivityLibAddEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibAddEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibAddEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // ViewGroup.
    return inflateInternal(inflater, R.layout.activity_lib_add_emergency, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibAddEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, and the binding still wraps
    // the inflated layout.
    return inflateInternal(inflater, R.layout.activity_lib_add_emergency, root, attachToRoot, component);
  }

  public static ActivityLibAddEmergencyBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibAddEmergencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_lib_add_emergency.
    return (ActivityLibAddEmergencyBinding)bind(component, view, R.layout.activity_lib_add_emergency);
  }
}
