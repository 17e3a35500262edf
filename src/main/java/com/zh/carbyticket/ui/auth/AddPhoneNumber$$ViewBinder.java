/*
 * Connects the AddPhoneNumber screen's fields to views in its inflated layout. bind looks up each
 * required view by id in source and casts it into the matching field of target, and unbind clears
 * those same six fields. bind must run before the activity uses any bound view.
 */
package com.zh.carbyticket.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.ClearEditText;
import com.zh.carbyticket.ui.widget.InputPhoneEdit;
import com.zh.carbyticket.ui.widget.Title;

public class AddPhoneNumber$$ViewBinder<T extends AddPhoneNumber> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these ids fails here
   * with the quoted description instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_title, "field 'title'");
    target.title = finder.castView(view, R.id.register_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.click_register, "field 'login'");
    target.registerButton = finder.castView(view, R.id.click_register, "field 'login'");
    view = finder.findRequiredView(source, R.id.click_verification_code, "field 'getCode'");
    target.getCodeButton = finder.castView(view, R.id.click_verification_code, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.input_register_name, "field 'inputName'");
    target.phoneInput = finder.castView(view, R.id.input_register_name, "field 'inputName'");
    view = finder.findRequiredView(source, R.id.input_register_code, "field 'inputCode'");
    target.codeInput = finder.castView(view, R.id.input_register_code, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.notice_verification_code, "field 'warning'");
    target.warningView = finder.castView(view, R.id.notice_verification_code, "field 'warning'");
  }

  /**
   * Drops the view references so the target no longer holds onto views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.registerButton = null;
    target.getCodeButton = null;
    target.phoneInput = null;
    target.codeInput = null;
    target.warningView = null;
  }
}
