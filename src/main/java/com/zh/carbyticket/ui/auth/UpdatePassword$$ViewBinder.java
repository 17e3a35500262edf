/*
 * Binds the change-password screen's three input fields and its title into an UpdatePassword
 * instance. bind looks up each id in the source and casts the view into its field, and unbind
 * clears them again. The confirm button is not bound here; the activity finds it by id itself.
 */
package com.zh.carbyticket.ui.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.Title;

public class UpdatePassword$$ViewBinder<T extends UpdatePassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once with the quoted field description if the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.update_password_title, "field 'title'");
    target.title = finder.castView(view, R.id.update_password_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.input_old_password, "field 'inputOldPassword'");
    target.inputOldPassword = finder.castView(view, R.id.input_old_password, "field 'inputOldPassword'");
    view = finder.findRequiredView(source, R.id.input_new_password, "field 'inputNewPassword'");
    target.inputNewPassword = finder.castView(view, R.id.input_new_password, "field 'inputNewPassword'");
    view = finder.findRequiredView(source, R.id.input_new_password_repeat, "field 'inputNewPasswordRepeat'");
    target.inputNewPasswordRepeat = finder.castView(view, R.id.input_new_password_repeat, "field 'inputNewPasswordRepeat'");
  }

  /**
   * Clears the four fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.inputOldPassword = null;
    target.inputNewPassword = null;
    target.inputNewPasswordRepeat = null;
  }
}
