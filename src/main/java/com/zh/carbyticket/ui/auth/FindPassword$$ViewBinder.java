/*
 * Fills FindPassword's four bound view fields from a layout: bind looks up each view by ID in the
 * source and casts it to the field's type, and unbind clears the same four fields.
 */
package com.zh.carbyticket.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.ClearEditText;
import com.zh.carbyticket.ui.widget.InputPhoneEdit;
import com.zh.carbyticket.ui.widget.Title;

public class FindPassword$$ViewBinder<T extends com.zh.carbyticket.ui.auth.FindPassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.find_password_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.find_password_title, "field 'title'");
    // The quoted descriptions are used only in error messages, and from here on they say
    // 'inputPhone', 'inputCode' and 'queryCode' rather than the Java field names.
    view = (View) finder.findRequiredView(source, R.id.input_register_phone, "field 'inputPhone'");
    target.phoneInput = (InputPhoneEdit) finder.castView(view, R.id.input_register_phone, "field 'inputPhone'");
    view = (View) finder.findRequiredView(source, R.id.input_find_password_code, "field 'inputCode'");
    target.codeInput = (ClearEditText) finder.castView(view, R.id.input_find_password_code, "field 'inputCode'");
    view = (View) finder.findRequiredView(source, R.id.click_find_password_code, "field 'queryCode'");
    target.codeButton = (TextView) finder.castView(view, R.id.click_find_password_code, "field 'queryCode'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no references to the views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.phoneInput = null;
    target.codeInput = null;
    target.codeButton = null;
  }
}
