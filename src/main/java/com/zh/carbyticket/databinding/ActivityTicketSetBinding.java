/*
 * Exposes the seven id-bearing views of R.layout.activity_ticket_set as typed fields, building the
 * binding by inflating that layout or by attaching to a root already inflated. Every factory
 * reaches ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id and casts
 * the result. The component-free overloads pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views and supplies them to the protected constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.SwitchView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

/**
 * Holds the id-bearing views of R.layout.activity_ticket_set. setTicketAccountSecurityLine is
 * typed only as View. The other fields use com.caltevan.lib widgets.
 */
public abstract class ActivityTicketSetBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel setTicketAccountSecurity;

  @NonNull
  public final View setTicketAccountSecurityLine;

  @NonNull
  public final TextLabel setTicketClear;

  @NonNull
  public final TextLabel setTicketPush;

  @NonNull
  public final SwitchView setTicketPushSwitch;

  @NonNull
  public final TextLabel setTicketSystemPermission;

  @NonNull
  public final TitleView setTicketTitle;

  /**
   * A subclass must match each view to its named slot. The four TextLabel parameters share a type,
   * and setTicketAccountSecurityLine accepts any View, so a misordered call compiles and mislabels
   * the fields.
   */
  protected ActivityTicketSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel setTicketAccountSecurity, View setTicketAccountSecurityLine,
      TextLabel setTicketClear, TextLabel setTicketPush, SwitchView setTicketPushSwitch,
      TextLabel setTicketSystemPermission, TitleView setTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setTicketAccountSecurity = setTicketAccountSecurity;
    this.setTicketAccountSecurityLine = setTicketAccountSecurityLine;
    this.setTicketClear = setTicketClear;
    this.setTicketPush = setTicketPush;
    this.setTicketPushSwitch = setTicketPushSwitch;
    this.setTicketSystemPermission = setTicketSystemPermission;
    this.setTicketTitle = setTicketTitle;
  }

  public static ActivityTicketSetBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of activity_ticket_set for the cast in
    // the other overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an inflated view and casts it to this type.
    return (ActivityTicketSetBinding)ViewDataBinding.bind(component, view, R.layout.activity_ticket_set);
  }

  @NonNull
  public static ActivityTicketSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false through the component overload, so the root is
    // returned detached with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false. With attachToRoot
    // true, the root is also added to root.
    return (ActivityTicketSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTicketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (ActivityTicketSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_set, null, false, component);
  }
}
