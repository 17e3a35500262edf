/*
 * Binds the reset-password screen's views into a ResetPassword instance. bind looks up each of
 * four required ids in the source and casts the view into the matching field, and unbind clears
 * those same four fields. bind has to run before the activity reads any of these fields, and the
 * fields are null again once unbind has run.
 */
package com.zh.carbyticket.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.InputPhoneEdit;
import com.zh.carbyticket.ui.widget.Title;

public class ResetPassword$$ViewBinder<T extends ResetPassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without one of these ids fails here at bind time instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.reset_password_title, "field 'title'");
    target.title = finder.castView(view, R.id.reset_password_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.input_set_new_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_set_new_password, "field 'inputPassword'");
    view = finder.findRequiredView(source, R.id.input_set_new_password_repeat, "field 'inputPasswordRepeat'");
    target.inputPasswordRepeat = finder.castView(view, R.id.input_set_new_password_repeat, "field 'inputPasswordRepeat'");
    view = finder.findRequiredView(source, R.id.click_reset_password, "field 'ensure'");
    target.ensure = finder.castView(view, R.id.click_reset_password, "field 'ensure'");
  }

  /**
   * Nulls every field that bind set, so the target stops holding the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.inputPassword = null;
    target.inputPasswordRepeat = null;
    target.ensure = null;
  }
}
