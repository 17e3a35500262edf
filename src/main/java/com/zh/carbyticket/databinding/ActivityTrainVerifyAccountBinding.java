/*
 * Holds typed references to the views of the activity_train_verify_account layout: a clearable
 * edit field, name, tip and submit text views, a title bar and the root linear layout. Callers get
 * an instance through a static inflate method, which inflates that layout, or through bind, which
 * wraps a view that is already inflated. Every entry point passes the same layout resource, so the
 * result matches these fields. Overloads without a component argument take the default component
 * from DataBindingUtil and delegate to the deprecated overloads that accept one explicitly.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTrainVerifyAccountBinding extends ViewDataBinding {
    @NonNull
    public final com.caltevan.lib.layout.ClearEditText trainVerifyAccountEdit;
    @NonNull
    public final android.widget.TextView trainVerifyAccountName;
    @NonNull
    public final android.widget.LinearLayout trainVerifyAccountRoot;
    @NonNull
    public final android.widget.TextView trainVerifyAccountSubmit;
    @NonNull
    public final android.widget.TextView trainVerifyAccountTip;
    @NonNull
    public final com.caltevan.lib.widget.TitleView trainVerifyAccountTitle;

  /**
   * Only subclasses can call this. Each view is stored once in a final field, so these references
   * stay fixed for the life of the binding.
   */
  protected ActivityTrainVerifyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.caltevan.lib.layout.ClearEditText trainVerifyAccountEdit
        , android.widget.TextView trainVerifyAccountName
        , android.widget.LinearLayout trainVerifyAccountRoot
        , android.widget.TextView trainVerifyAccountSubmit
        , android.widget.TextView trainVerifyAccountTip
        , com.caltevan.lib.widget.TitleView trainVerifyAccountTitle
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainVerifyAccountEdit = trainVerifyAccountEdit;
    this.trainVerifyAccountName = trainVerifyAccountName;
    this.trainVerifyAccountRoot = trainVerifyAccountRoot;
    this.trainVerifyAccountSubmit = trainVerifyAccountSubmit;
    this.trainVerifyAccountTip = trainVerifyAccountTip;
    this.trainVerifyAccountTitle = trainVerifyAccountTitle;
  }

  @NonNull
  public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it. With true, the view is attached to root.
    return androidx.databinding.ViewDataBinding.<ActivityTrainVerifyAccountBinding>inflateInternal(inflater, com.zh.carbyticket.R.layout.activity_train_verify_account, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTrainVerifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false mean the inflated view gets no parent layout parameters and stays
    // detached until the caller adds it.
    return androidx.databinding.ViewDataBinding.<ActivityTrainVerifyAccountBinding>inflateInternal(inflater, com.zh.carbyticket.R.layout.activity_train_verify_account, null, false, component);
  }
  public static ActivityTrainVerifyAccountBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityTrainVerifyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to, and the result is cast
    // to this type.
    return (ActivityTrainVerifyAccountBinding)bind(component, view, com.zh.carbyticket.R.layout.activity_train_verify_account);
  }
}
