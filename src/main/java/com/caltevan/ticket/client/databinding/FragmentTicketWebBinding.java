/*
 * Exposes the error layout, retry text and web widget of the fragment_ticket_web layout as final
 * fields, and offers static factories that inflate that layout or bind an existing view tree. Each
 * factory ends in ViewDataBinding's inflateInternal or bind, which build the concrete subclass.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.ticket.client.R;

/**
 * Abstract, so instances come only through the factories below. Each field is set once in the
 * constructor and can't be replaced later.
 */
public abstract class FragmentTicketWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ticketWebErrorView;

  @NonNull
  public final TextView ticketWebRetry;

  @NonNull
  public final BstWebWidget ticketWebViewWidget;

  /**
   * Subclasses pass views already found in the inflated tree. _localFieldCount sizes the
   * observable-field slots that ViewDataBinding keeps.
   */
  protected FragmentTicketWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ticketWebErrorView, TextView ticketWebRetry,
      BstWebWidget ticketWebViewWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketWebErrorView = ticketWebErrorView;
    this.ticketWebRetry = ticketWebRetry;
    this.ticketWebViewWidget = ticketWebViewWidget;
  }

  @NonNull
  public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and attachToRoot false.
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
    // With attachToRoot false, a non-null root only supplies layout parameters, and the new view
    // is not added to it.
    return ViewDataBinding.<FragmentTicketWebBinding>inflateInternal(inflater, R.layout.fragment_ticket_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTicketWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentTicketWebBinding>inflateInternal(inflater, R.layout.fragment_ticket_web, null, false, component);
  }

  public static FragmentTicketWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view. The cast assumes
    // that the view came from fragment_ticket_web.
    return (FragmentTicketWebBinding)bind(component, view, R.layout.fragment_ticket_web);
  }
}
