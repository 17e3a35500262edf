/*
 * Binds ChangePhone's title, phone input, code input and code button from the layout by id into
 * the target's fields, and unbind nulls the same four fields. The screen's submit and protocol
 * views are looked up separately in create.
 */
package com.zh.carbyticket.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.InputPhoneEdit;
import com.zh.carbyticket.ui.widget.Title;

public class ChangePhone$$ViewBinder<T extends ChangePhone> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_phone_title, "field 'title'");
    target.title = finder.castView(view, R.id.change_phone_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.input_change_phone, "field 'inputPhone'");
    target.phoneInput = finder.castView(view, R.id.input_change_phone, "field 'inputPhone'");
    // The view with id input_change_password fills codeInput, so the code field is found by this
    // id.
    view = finder.findRequiredView(source, R.id.input_change_password, "field 'inputCode'");
    target.codeInput = finder.castView(view, R.id.input_change_password, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.change_phone_code_query, "field 'getCode'");
    target.getCodeButton = finder.castView(view, R.id.change_phone_code_query, "field 'getCode'");
  }

  /**
   * Clears every field that bind set.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.phoneInput = null;
    target.codeInput = null;
    target.getCodeButton = null;
  }
}
