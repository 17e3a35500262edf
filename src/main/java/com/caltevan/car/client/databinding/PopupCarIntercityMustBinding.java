/*
 * Gives typed access to the six views of the popup_car_intercity_must layout and provides the
 * static ways to create that access. The inflate overloads and bind delegate to ViewDataBinding
 * with R.layout.popup_car_intercity_must. When the caller gives no component, they supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views, which
 * PopupCarIntercityMustBindingImpl looks up and passes in.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.CheckLeft;

/**
 * Holds the views of popup_car_intercity_must. CheckLeft and MostRecyclerView come from
 * com.caltevan.lib, so the layout must declare those exact classes for the fields to be filled.
 */
public abstract class PopupCarIntercityMustBinding extends ViewDataBinding {
  /**
   * intercityMustButton and intercityMustProtocol share the TextView type, so they are told apart
   * only by their ids in the layout.
   */
  @NonNull
  public final TextView intercityMustButton;

  @NonNull
  public final CheckLeft intercityMustCheck;

  @NonNull
  public final LinearLayout intercityMustContent;

  @NonNull
  public final FrameLayout intercityMustLayout;

  @NonNull
  public final TextView intercityMustProtocol;

  @NonNull
  public final MostRecyclerView intercityMustRecycler;

  /**
   * Parameters follow field-name order. The subclass maps its lookup slots onto this order, and it
   * passes 0 as the local field count because it watches no observable fields.
   */
  protected PopupCarIntercityMustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView intercityMustButton, CheckLeft intercityMustCheck,
      LinearLayout intercityMustContent, FrameLayout intercityMustLayout,
      TextView intercityMustProtocol, MostRecyclerView intercityMustRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityMustButton = intercityMustButton;
    this.intercityMustCheck = intercityMustCheck;
    this.intercityMustContent = intercityMustContent;
    this.intercityMustLayout = intercityMustLayout;
    this.intercityMustProtocol = intercityMustProtocol;
    this.intercityMustRecycler = intercityMustRecycler;
  }

  @NonNull
  public static PopupCarIntercityMustBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, no attaching, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCarIntercityMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument overload, adding only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.popup_car_intercity_must into parent, attaching it when
    // attachToParent is true, and returns the binding built for that layout.
    return ViewDataBinding.<PopupCarIntercityMustBinding>inflateInternal(inflater, R.layout.popup_car_intercity_must, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PopupCarIntercityMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with parent fixed to null and attachToParent false, so the view
    // comes back detached.
    return ViewDataBinding.<PopupCarIntercityMustBinding>inflateInternal(inflater, R.layout.popup_car_intercity_must, null, false, component);
  }

  public static PopupCarIntercityMustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarIntercityMustBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view under the popup_car_intercity_must layout id and
    // casts it to this type.
    return (PopupCarIntercityMustBinding)bind(component, view, R.layout.popup_car_intercity_must);
  }
}
