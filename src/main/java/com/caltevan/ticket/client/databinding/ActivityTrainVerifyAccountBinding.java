/*
 * Exposes the six views of the train account verification layout as typed final fields, including
 * the root LinearLayout itself, and offers static factories for
 * R.layout.activity_train_verify_account. Calls without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or the base class bind. The fields are filled only by the
 * protected constructor, so their values depend on the subclass handing the views over in
 * parameter order.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * Unlike the other layouts here, the root view is also a public field, trainVerifyAccountRoot,
 * next to the edit box, name, tip, submit and title views.
 */
public abstract class ActivityTrainVerifyAccountBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText trainVerifyAccountEdit;

  @NonNull
  public final TextView trainVerifyAccountName;

  @NonNull
  public final LinearLayout trainVerifyAccountRoot;

  @NonNull
  public final TextView trainVerifyAccountSubmit;

  @NonNull
  public final TextView trainVerifyAccountTip;

  @NonNull
  public final TitleView trainVerifyAccountTitle;

  /**
   * All six views arrive in this fixed order and are stored unchanged; _localFieldCount goes
   * straight to the base class.
   */
  protected ActivityTrainVerifyAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText trainVerifyAccountEdit, TextView trainVerifyAccountName,
      LinearLayout trainVerifyAccountRoot, TextView trainVerifyAccountSubmit,
      TextView trainVerifyAccountTip, TitleView trainVerifyAccountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainVerifyAccountEdit = trainVerifyAccountEdit;
    this.trainVerifyAccountName = trainVerifyAccountName;
    this.trainVerifyAccountRoot = trainVerifyAccountRoot;
    this.trainVerifyAccountSubmit = trainVerifyAccountSubmit;
    this.trainVerifyAccountTip = trainVerifyAccountTip;
    this.trainVerifyAccountTitle = trainVerifyAccountTitle;
  }

  @NonNull
  public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no container layout
    // params yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the next overload with the same layout id; only parent and
    // attach flag differ.
    return ViewDataBinding.<ActivityTrainVerifyAccountBinding>inflateInternal(inflater, R.layout.activity_train_verify_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainVerifyAccountBinding>inflateInternal(inflater, R.layout.activity_train_verify_account, null, false, component);
  }

  public static ActivityTrainVerifyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainVerifyAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type; any other type
    // throws ClassCastException.
    return (ActivityTrainVerifyAccountBinding)bind(component, view, R.layout.activity_train_verify_account);
  }
}
