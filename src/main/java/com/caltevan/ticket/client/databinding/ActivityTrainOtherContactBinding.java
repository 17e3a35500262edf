/*
 * Gives typed, non-null access to eight views of activity_train_other_contact, among them a name
 * container, a clearable edit field, two TextEdit widgets, a label and a title. The inflate
 * overloads build the tree from that layout, and bind wraps an existing tree. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the one that takes it, which
 * makes the single library call. The fields are final and set only in the protected constructor.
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

public abstract class ActivityTrainOtherContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout trainOtherName;

  @NonNull
  public final ClearEditText trainOtherNameEdit;

  @NonNull
  public final ImageView trainOtherNameRule;

  @NonNull
  public final TextEdit trainOtherNo;

  @NonNull
  public final TextEdit trainOtherPhone;

  @NonNull
  public final TextView trainOtherSave;

  @NonNull
  public final TitleView trainOtherTitle;

  @NonNull
  public final TextLabel trainOtherType;

  /**
   * trainOtherNo and trainOtherPhone share the TextEdit type, so the subclass keeps them apart
   * only by argument position, and the order follows the field names.
   */
  protected ActivityTrainOtherContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout trainOtherName, ClearEditText trainOtherNameEdit,
      ImageView trainOtherNameRule, TextEdit trainOtherNo, TextEdit trainOtherPhone,
      TextView trainOtherSave, TitleView trainOtherTitle, TextLabel trainOtherType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainOtherName = trainOtherName;
    this.trainOtherNameEdit = trainOtherNameEdit;
    this.trainOtherNameRule = trainOtherNameRule;
    this.trainOtherNo = trainOtherNo;
    this.trainOtherPhone = trainOtherPhone;
    this.trainOtherSave = trainOtherSave;
    this.trainOtherTitle = trainOtherTitle;
    this.trainOtherType = trainOtherType;
  }

  @NonNull
  public static ActivityTrainOtherContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainOtherContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the component overload so there is one call into inflateInternal for this signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainOtherContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainOtherContactBinding>inflateInternal(inflater, R.layout.activity_train_other_contact, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTrainOtherContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<ActivityTrainOtherContactBinding>inflateInternal(inflater, R.layout.activity_train_other_contact, null, false, component);
  }

  public static ActivityTrainOtherContactBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainOtherContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this class.
    return (ActivityTrainOtherContactBinding)bind(component, view, R.layout.activity_train_other_contact);
  }
}
