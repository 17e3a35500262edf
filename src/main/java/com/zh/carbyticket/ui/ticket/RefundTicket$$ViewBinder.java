/*
 * Binds RefundTicket's passenger list and confirm button from the layout by id into its fields,
 * and clears both on unbind; findRequiredView fails with the quoted description when a view is
 * absent.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class RefundTicket$$ViewBinder<T extends RefundTicket> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_ticket_info_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.refund_ticket_info_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refund_ticket_ensure, "field 'backEnsure'");
    target.backEnsureButton = finder.castView(view, R.id.refund_ticket_ensure, "field 'backEnsure'");
  }

  /**
   * Nulls both bound fields so the activity stops referring to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.backEnsureButton = null;
  }
}
