/*
 * Holds typed references to the five views of the change_password layout: three TextEdit inputs
 * for the old password, the new password and its repeat, plus a next view and a title. It also
 * provides factories that inflate the layout or bind a view already inflated from it. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those finish in ViewDataBinding.bind or inflateInternal with this layout
 * id.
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
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextEdit loginLibChangeNewPwd;

  @NonNull
  public final TextEdit loginLibChangeNewPwdAgain;

  @NonNull
  public final TextEdit loginLibChangeOldPwd;

  @NonNull
  public final TextView loginLibChangePasswordNext;

  @NonNull
  public final TitleView loginLibChangePasswordTitle;

  /**
   * All five views are stored once and never reassigned. The argument order (new, new again, old,
   * next, title) is not the on-screen order, so callers must match it exactly.
   */
  public ActivityLibChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextEdit loginLibChangeNewPwd, TextEdit loginLibChangeNewPwdAgain,
      TextEdit loginLibChangeOldPwd, TextView loginLibChangePasswordNext,
      TitleView loginLibChangePasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLibChangeNewPwd = loginLibChangeNewPwd;
    this.loginLibChangeNewPwdAgain = loginLibChangeNewPwdAgain;
    this.loginLibChangeOldPwd = loginLibChangeOldPwd;
    this.loginLibChangePasswordNext = loginLibChangePasswordNext;
    this.loginLibChangePasswordTitle = loginLibChangePasswordTitle;
  }

  public static ActivityLibChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of the change_password layout.
    return (ActivityLibChangePasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_lib_change_password);
  }

  @NonNull
  public static ActivityLibChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLibChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater rules, a non-null root with attachToRoot true receives the new view;
    // otherwise root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLibChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_change_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLibChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached root view without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lib_change_password, null, false, component);
  }
}
