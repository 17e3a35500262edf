/*
 * Holds the title bar and the next-step text view of the grab ticket layout. Static inflate
 * overloads create activity_grab_ticket, and bind overloads attach to a view already inflated from
 * it. Overloads without a component fill in DataBindingUtil's default and forward to the ones that
 * take one, which reach ViewDataBinding.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivityGrabTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView grabTicketNext;

  @NonNull
  public final TitleView grabTicketTitle;

  /**
   * Each view is assigned once here and cannot change afterwards, since both fields are final.
   */
  protected ActivityGrabTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView grabTicketNext, TitleView grabTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grabTicketNext = grabTicketNext;
    this.grabTicketTitle = grabTicketTitle;
  }

  @NonNull
  public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityGrabTicketBinding>inflateInternal(inflater, R.layout.activity_grab_ticket, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGrabTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrabTicketBinding>inflateInternal(inflater, R.layout.activity_grab_ticket, null, false, component);
  }

  public static ActivityGrabTicketBinding bind(@NonNull View view) {
    // For a view already inflated from activity_grab_ticket. The library looks the binding up
    // through the layout id and the root view's tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrabTicketBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrabTicketBinding)bind(component, view, R.layout.activity_grab_ticket);
  }
}
