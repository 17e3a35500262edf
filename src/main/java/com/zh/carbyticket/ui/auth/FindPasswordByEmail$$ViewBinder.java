/*
 * Fills FindPasswordByEmail's title, email input and submit button fields by ID, casting each view
 * to its type; unbind clears them again.
 */
package com.zh.carbyticket.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.InputPhoneEdit;
import com.zh.carbyticket.ui.widget.Title;

public class FindPasswordByEmail$$ViewBinder<T extends com.zh.carbyticket.ui.auth.FindPasswordByEmail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.find_password_by_emial_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.find_password_by_emial_title, "field 'title'");
    // The email field is bound as an InputPhoneEdit, and the activity switches its input type
    // after binding.
    view = (View) finder.findRequiredView(source, R.id.input_register_email, "field 'inputEmail'");
    target.emailInput = (InputPhoneEdit) finder.castView(view, R.id.input_register_email, "field 'inputEmail'");
    view = (View) finder.findRequiredView(source, R.id.click_find_password_by_email, "field 'submit'");
    target.submitButton = (TextView) finder.castView(view, R.id.click_find_password_by_email, "field 'submit'");
  }

  /**
   * Clears the three fields that bind set, so the activity stops referring to its views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.emailInput = null;
    target.submitButton = null;
  }
}
