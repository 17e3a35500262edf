/*
 * Gives typed access to the four id-bearing views of R.layout.activity_ticket_security, either by
 * inflating that layout or by attaching to an existing root. Each factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id and casts the
 * result. Overloads lacking a component use DataBindingUtil.getDefaultComponent(). A subclass
 * finds the views and passes them to the protected constructor, which sets the final fields once.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivityTicketSecurityBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel securityTicketChangePassword;

  @NonNull
  public final TextLabel securityTicketChangePhone;

  @NonNull
  public final TextLabel securityTicketOff;

  @NonNull
  public final TitleView securityTicketTitle;

  /**
   * The three TextLabel parameters share a type, so a subclass that passes them out of order still
   * compiles but mislabels the fields.
   */
  protected ActivityTicketSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLabel securityTicketChangePassword,
      TextLabel securityTicketChangePhone, TextLabel securityTicketOff,
      TitleView securityTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.securityTicketChangePassword = securityTicketChangePassword;
    this.securityTicketChangePhone = securityTicketChangePhone;
    this.securityTicketOff = securityTicketOff;
    this.securityTicketTitle = securityTicketTitle;
  }

  public static ActivityTicketSecurityBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of activity_ticket_security for the
    // cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTicketSecurityBinding)ViewDataBinding.bind(component, view, R.layout.activity_ticket_security);
  }

  @NonNull
  public static ActivityTicketSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with a null parent and attachToRoot false, so the root
    // comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTicketSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false. With attachToRoot
    // true, the root is also added to root.
    return (ActivityTicketSecurityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_security, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTicketSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (ActivityTicketSecurityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_security, null, false, component);
  }
}
