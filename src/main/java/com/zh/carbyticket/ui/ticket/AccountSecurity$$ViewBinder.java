/*
 * Connects the account security screen's two fields to its layout. bind finds each required view
 * by id, casts it and stores it on the target, using the quoted name in error messages. unbind
 * sets both fields back to null.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.Title;

public class AccountSecurity$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.AccountSecurity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.security_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.security_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.security_change_phone, "field 'phone'");
    target.changePhoneChoice = (ChoiceText) finder.castView(view, R.id.security_change_phone, "field 'phone'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.changePhoneChoice = null;
  }
}
