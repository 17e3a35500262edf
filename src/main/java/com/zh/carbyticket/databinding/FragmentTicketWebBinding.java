/*
 * Gives typed fields for the three views of the fragment_ticket_web layout: an error container, a
 * retry text and a WebWidget. Instances come from the inflate overloads, which build the tree, or
 * from bind, which wraps an existing tree. Both use the fixed layout id through ViewDataBinding. A
 * subclass supplies the views through the protected constructor, and the overloads without a
 * component use DataBindingUtil's default.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.WebWidget;
import com.zh.carbyticket.R;

public abstract class FragmentTicketWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ticketWebErrorView;

  @NonNull
  public final TextView ticketWebRetry;

  @NonNull
  public final WebWidget ticketWebViewWidget;

  /**
   * Parameters follow the alphabetical order of the fields, so a subclass must pass the error
   * view, the retry text and the web widget in that order.
   */
  protected FragmentTicketWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ticketWebErrorView, TextView ticketWebRetry, WebWidget ticketWebViewWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketWebErrorView = ticketWebErrorView;
    this.ticketWebRetry = ticketWebRetry;
    this.ticketWebViewWidget = ticketWebViewWidget;
  }

  @NonNull
  public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, unattached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ticket_web and returns its binding; with attachToRoot true the tree is
    // added to root.
    return ViewDataBinding.<FragmentTicketWebBinding>inflateInternal(inflater, R.layout.fragment_ticket_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketWebBinding>inflateInternal(inflater, R.layout.fragment_ticket_web, null, false, component);
  }

  public static FragmentTicketWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (FragmentTicketWebBinding)bind(component, view, R.layout.fragment_ticket_web);
  }
}
