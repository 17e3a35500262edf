/*
 * Exposes the background, close, title, three option rows and two action texts of the
 * popup_bus_revenue layout as final fields. Static factories either inflate that layout or attach
 * to a view already inflated from it. Each factory reaches ViewDataBinding.inflateInternal or bind
 * with R.layout.popup_bus_revenue, and those calls produce the concrete subclass. Overloads with
 * no component argument use DataBindingUtil.getDefaultComponent(), which may return null.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;

/**
 * Abstract, so instances come only from the factories. The eight view fields are final and fixed
 * at construction.
 */
public abstract class PopupBusRevenueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView popupRevenueBg;

  @NonNull
  public final AppCompatTextView popupRevenueCancel;

  @NonNull
  public final AppCompatImageView popupRevenueClose;

  @NonNull
  public final AppCompatTextView popupRevenueEnsure;

  @NonNull
  public final TextImage popupRevenueInsure;

  @NonNull
  public final TextImage popupRevenueRapid;

  @NonNull
  public final TextImage popupRevenueService;

  @NonNull
  public final AppCompatTextView popupRevenueTitle;

  /**
   * Parameters are listed in field-name order, not layout order, and the concrete subclass must
   * pass the views in exactly this sequence. _localFieldCount sets how many observable-field slots
   * ViewDataBinding reserves.
   */
  protected PopupBusRevenueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView popupRevenueBg, AppCompatTextView popupRevenueCancel,
      AppCompatImageView popupRevenueClose, AppCompatTextView popupRevenueEnsure,
      TextImage popupRevenueInsure, TextImage popupRevenueRapid, TextImage popupRevenueService,
      AppCompatTextView popupRevenueTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupRevenueBg = popupRevenueBg;
    this.popupRevenueCancel = popupRevenueCancel;
    this.popupRevenueClose = popupRevenueClose;
    this.popupRevenueEnsure = popupRevenueEnsure;
    this.popupRevenueInsure = popupRevenueInsure;
    this.popupRevenueRapid = popupRevenueRapid;
    this.popupRevenueService = popupRevenueService;
    this.popupRevenueTitle = popupRevenueTitle;
  }

  @NonNull
  public static PopupBusRevenueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupBusRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBusRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the popup view is added to root. Otherwise root, if non-null, only
    // supplies layout parameters.
    return ViewDataBinding.<PopupBusRevenueBinding>inflateInternal(inflater, R.layout.popup_bus_revenue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupBusRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the popup root is inflated detached and without container layout
    // parameters.
    return ViewDataBinding.<PopupBusRevenueBinding>inflateInternal(inflater, R.layout.popup_bus_revenue, null, false, component);
  }

  public static PopupBusRevenueBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBusRevenueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view. The cast assumes
    // the view was inflated from popup_bus_revenue.
    return (PopupBusRevenueBinding)bind(component, view, R.layout.popup_bus_revenue);
  }
}
