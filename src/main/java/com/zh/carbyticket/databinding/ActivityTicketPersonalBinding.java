/*
 * Exposes the views of R.layout.activity_ticket_personal as typed fields, building the binding
 * either by inflating that layout or by attaching to a root that is already inflated. Each factory
 * routes to ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id and casts
 * the result. Overloads without a component supply DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

/**
 * Holds the id-bearing views of R.layout.activity_ticket_personal. TextLabel and TitleView come
 * from the com.caltevan.lib widget library. Fields are assigned once and are never reassigned.
 */
public abstract class ActivityTicketPersonalBinding extends ViewDataBinding {
  @NonNull
  public final TextView personalTicketExitLogin;

  @NonNull
  public final RelativeLayout personalTicketHead;

  @NonNull
  public final ImageView personalTicketHeadIcon;

  @NonNull
  public final TextLabel personalTicketMobileNumber;

  @NonNull
  public final TextView personalTicketNext;

  @NonNull
  public final TextLabel personalTicketRealName;

  @NonNull
  public final TextLabel personalTicketSex;

  @NonNull
  public final TitleView personalTicketTitle;

  /**
   * A subclass must pass each view in the slot matching its name. The three TextLabel parameters,
   * and the two TextView parameters, share types, so swapping them compiles and silently mislabels
   * the fields.
   */
  protected ActivityTicketPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView personalTicketExitLogin, RelativeLayout personalTicketHead,
      ImageView personalTicketHeadIcon, TextLabel personalTicketMobileNumber,
      TextView personalTicketNext, TextLabel personalTicketRealName, TextLabel personalTicketSex,
      TitleView personalTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalTicketExitLogin = personalTicketExitLogin;
    this.personalTicketHead = personalTicketHead;
    this.personalTicketHeadIcon = personalTicketHeadIcon;
    this.personalTicketMobileNumber = personalTicketMobileNumber;
    this.personalTicketNext = personalTicketNext;
    this.personalTicketRealName = personalTicketRealName;
    this.personalTicketSex = personalTicketSex;
    this.personalTicketTitle = personalTicketTitle;
  }

  public static ActivityTicketPersonalBinding bind(@NonNull View view) {
    // Delegates with the default component. The view must be the root of activity_ticket_personal
    // for the cast in the other overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an inflated view and casts it to this type.
    return (ActivityTicketPersonalBinding)ViewDataBinding.bind(component, view, R.layout.activity_ticket_personal);
  }

  @NonNull
  public static ActivityTicketPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false through the component overload. The returned
    // root is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated root even when attachToRoot is
    // false. With attachToRoot true, the root view is also added to root.
    return (ActivityTicketPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_personal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTicketPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (ActivityTicketPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_personal, null, false, component);
  }
}
