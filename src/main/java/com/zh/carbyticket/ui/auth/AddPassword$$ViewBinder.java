/*
 * Wires the five AddPassword view fields to views in the given source by resource id, and clears
 * them again on unbind.
 */
package com.zh.carbyticket.ui.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class AddPassword$$ViewBinder<T extends AddPassword> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, citing the quoted description, when an id is absent from the source;
   * castView then assigns the view to the field's declared widget type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_password_title, "field 'title'");
    target.titleBar = finder.castView(view, R.id.add_password_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.input_password_add, "field 'inputPassword'");
    target.passwordInput = finder.castView(view, R.id.input_password_add, "field 'inputPassword'");
    view = finder.findRequiredView(source, R.id.input_password_add_repeat, "field 'inputPasswordRepeat'");
    target.repeatInput = finder.castView(view, R.id.input_password_add_repeat, "field 'inputPasswordRepeat'");
    view = finder.findRequiredView(source, R.id.click_add_password, "field 'ensure'");
    target.ensureButton = finder.castView(view, R.id.click_add_password, "field 'ensure'");
    view = finder.findRequiredView(source, R.id.click_pass_add_password, "field 'pass'");
    target.passButton = finder.castView(view, R.id.click_pass_add_password, "field 'pass'");
  }

  /**
   * Nulls the same five fields, so the target keeps no view references once unbound.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.passwordInput = null;
    target.repeatInput = null;
    target.ensureButton = null;
    target.passButton = null;
  }
}
