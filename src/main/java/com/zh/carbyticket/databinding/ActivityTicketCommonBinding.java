/*
 * Holds the three views of the activity_ticket_common layout, two TextLabel rows and a TitleView,
 * as final fields and offers the static ways to obtain them. Every inflate overload ends in
 * inflateInternal with that layout id, while bind wraps a tree already inflated from it. Overloads
 * without a component argument supply DataBindingUtil's default component.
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

public abstract class ActivityTicketCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel commonTicketAddress;

  @NonNull
  public final TextLabel commonTicketPassenger;

  @NonNull
  public final TitleView commonTicketTitle;

  /**
   * The views follow alphabetical field-name order, so the address label comes before the
   * passenger label and the title. A subclass passing two TextLabels in swapped order would still
   * compile but store each label in the wrong field.
   */
  protected ActivityTicketCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel commonTicketAddress, TextLabel commonTicketPassenger,
      TitleView commonTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTicketAddress = commonTicketAddress;
    this.commonTicketPassenger = commonTicketPassenger;
    this.commonTicketTitle = commonTicketTitle;
  }

  /**
   * Inflates with no parent and attachToRoot false, so nothing is attached.
   */
  @NonNull
  public static ActivityTicketCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketCommonBinding>inflateInternal(inflater, R.layout.activity_ticket_common, null, false, component);
  }

  /**
   * With attachToRoot true the tree is added to root. With a null root it stays unattached.
   */
  @NonNull
  public static ActivityTicketCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketCommonBinding>inflateInternal(inflater, R.layout.activity_ticket_common, root, attachToRoot, component);
  }

  /**
   * Wraps an existing tree inflated from activity_ticket_common instead of creating a new one.
   */
  public static ActivityTicketCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTicketCommonBinding)bind(component, view, R.layout.activity_ticket_common);
  }
}
