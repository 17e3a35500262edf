/*
 * Exposes the title bar and WebView of the ticket_bus_pdf_web layout as final fields, with static
 * factories to inflate that layout or bind an existing view. Every factory reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.ticket_bus_pdf_web. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * Abstract, so instances come only through the factories below. Both view fields are final.
 */
public abstract class TicketBusPdfWebBinding extends ViewDataBinding {
  @NonNull
  public final TitleView busPdfTitle;

  @NonNull
  public final WebView busPdfWebView;

  /**
   * The concrete subclass passes the title first and the WebView second. _localFieldCount sizes
   * ViewDataBinding's observable-field slots.
   */
  protected TicketBusPdfWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView busPdfTitle, WebView busPdfWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busPdfTitle = busPdfTitle;
    this.busPdfWebView = busPdfWebView;
  }

  @NonNull
  public static TicketBusPdfWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates the layout detached with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketBusPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketBusPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view stays
    // detached.
    return ViewDataBinding.<TicketBusPdfWebBinding>inflateInternal(inflater, R.layout.ticket_bus_pdf_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketBusPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without container layout parameters.
    return ViewDataBinding.<TicketBusPdfWebBinding>inflateInternal(inflater, R.layout.ticket_bus_pdf_web, null, false, component);
  }

  public static TicketBusPdfWebBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketBusPdfWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the base class creates. The cast relies on the view having
    // come from ticket_bus_pdf_web.
    return (TicketBusPdfWebBinding)bind(component, view, R.layout.ticket_bus_pdf_web);
  }
}
