/*
 * Exposes eight views of activity_train_other_childs as typed, non-null fields: text and label
 * widgets, a clearable edit field, an image, a container and a title. Callers get an instance
 * through inflate, which builds the view tree from the layout, or through bind, which wraps a view
 * tree that already exists. The overloads without a component all fall back to
 * DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the fields
 * are set.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityTrainOtherChildsBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel trainOtherChildBirthday;

  @NonNull
  public final TextView trainOtherChildDesc;

  @NonNull
  public final ClearEditText trainOtherChildNameEdit;

  @NonNull
  public final ImageView trainOtherChildNameRule;

  @NonNull
  public final TextEdit trainOtherChildPhone;

  @NonNull
  public final TextView trainOtherChildSave;

  @NonNull
  public final TitleView trainOtherChildTitle;

  @NonNull
  public final LinearLayout trainOtherName;

  /**
   * The parameters are ordered by field name, and the subclass must pass its casts in exactly this
   * order. Two parameters, desc and save, share the TextView type, so a swap would still compile
   * and put each view in the wrong field.
   */
  protected ActivityTrainOtherChildsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLabel trainOtherChildBirthday, TextView trainOtherChildDesc,
      ClearEditText trainOtherChildNameEdit, ImageView trainOtherChildNameRule,
      TextEdit trainOtherChildPhone, TextView trainOtherChildSave, TitleView trainOtherChildTitle,
      LinearLayout trainOtherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainOtherChildBirthday = trainOtherChildBirthday;
    this.trainOtherChildDesc = trainOtherChildDesc;
    this.trainOtherChildNameEdit = trainOtherChildNameEdit;
    this.trainOtherChildNameRule = trainOtherChildNameRule;
    this.trainOtherChildPhone = trainOtherChildPhone;
    this.trainOtherChildSave = trainOtherChildSave;
    this.trainOtherChildTitle = trainOtherChildTitle;
    this.trainOtherName = trainOtherName;
  }

  @NonNull
  public static ActivityTrainOtherChildsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainOtherChildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainOtherChildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the XML to inflate and the binding class the library returns.
    return ViewDataBinding.<ActivityTrainOtherChildsBinding>inflateInternal(inflater, R.layout.activity_train_other_childs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTrainOtherChildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainOtherChildsBinding>inflateInternal(inflater, R.layout.activity_train_other_childs, null, false, component);
  }

  public static ActivityTrainOtherChildsBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainOtherChildsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (ActivityTrainOtherChildsBinding)bind(component, view, R.layout.activity_train_other_childs);
  }
}
