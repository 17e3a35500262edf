/*
 * Declares the typed view fields for the about screen layout and the static entry points that
 * create a binding for it. The public inflate and bind overloads add DataBindingUtil's default
 * component and forward to the overloads that take a component. Those overloads pass
 * R.layout.activity_about to ViewDataBinding, and a concrete subclass hands each found view to the
 * protected constructor. The view fields are final, so each binding keeps the same views for its
 * lifetime.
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

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel aboutTicketAgreements;

  @NonNull
  public final TextView aboutTicketAppName;

  @NonNull
  public final TextLabel aboutTicketAptitude;

  @NonNull
  public final TextLabel aboutTicketIcp;

  @NonNull
  public final TextLabel aboutTicketOwn;

  @NonNull
  public final TextLabel aboutTicketSecret;

  @NonNull
  public final TextLabel aboutTicketSoft;

  @NonNull
  public final TitleView aboutTicketTitle;

  @NonNull
  public final TextLabel aboutTicketUpdate;

  @NonNull
  public final TextView aboutTicketVersion;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout.
   * Seven of them are TextLabel, so a subclass that swaps two labels still compiles but wires the
   * wrong label to the field.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel aboutTicketAgreements, TextView aboutTicketAppName, TextLabel aboutTicketAptitude,
      TextLabel aboutTicketIcp, TextLabel aboutTicketOwn, TextLabel aboutTicketSecret,
      TextLabel aboutTicketSoft, TitleView aboutTicketTitle, TextLabel aboutTicketUpdate,
      TextView aboutTicketVersion) {
    // _localFieldCount is the number of observable fields the runtime tracks for this binding; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTicketAgreements = aboutTicketAgreements;
    this.aboutTicketAppName = aboutTicketAppName;
    this.aboutTicketAptitude = aboutTicketAptitude;
    this.aboutTicketIcp = aboutTicketIcp;
    this.aboutTicketOwn = aboutTicketOwn;
    this.aboutTicketSecret = aboutTicketSecret;
    this.aboutTicketSoft = aboutTicketSoft;
    this.aboutTicketTitle = aboutTicketTitle;
    this.aboutTicketUpdate = aboutTicketUpdate;
    this.aboutTicketVersion = aboutTicketVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, so R.layout.activity_about is the
    // only layout this class produces.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without container layout
    // params, so the caller must attach the root itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when view came from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
