/*
 * Gives typed access to the change_phone layout's ClearEditText input, next view and title. It
 * creates the binding by inflating that layout or by binding a view already inflated from it. The
 * overloads that omit a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those call ViewDataBinding.bind or inflateInternal with this layout id.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText changePhoneLibEdit;

  @NonNull
  public final TextView changePhoneLibNext;

  @NonNull
  public final TitleView changePhoneLibTitle;

  /**
   * The three views are stored once in final fields; the NonNull annotations expect each argument
   * to be present.
   */
  public ActivityLibChangePhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText changePhoneLibEdit, TextView changePhoneLibNext,
      TitleView changePhoneLibTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhoneLibEdit = changePhoneLibEdit;
    this.changePhoneLibNext = changePhoneLibNext;
    this.changePhoneLibTitle = changePhoneLibTitle;
  }

  public static ActivityLibChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must be the root of the change_phone layout.
    return (ActivityLibChangePhoneBinding) ViewDataBinding.bind(component, view, R.layout.activity_lib_change_phone);
  }

  @NonNull
  public static ActivityLibChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the view is added to root; otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_change_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false return a detached root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_change_phone, null, false, component);
  }
}
