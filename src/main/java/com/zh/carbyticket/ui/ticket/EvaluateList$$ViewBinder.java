/*
 * Connects the title and three rating views of the order evaluation screen to the fields of an
 * EvaluateList, and clears them again. Each view is found by id with findRequiredView and cast to
 * its field type. The quoted names 'ticket', 'give' and 'pick' only label errors; they fill
 * ticketEvaluate, giveEvaluate and pickEvaluate.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.EvaluateView;
import com.zh.carbyticket.ui.widget.Title;

public class EvaluateList$$ViewBinder<T extends EvaluateList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_list_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.evaluate_list_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.evaluate_list_ticket, "field 'ticket'");
    target.ticketEvaluate = (EvaluateView) finder.castView(view, R.id.evaluate_list_ticket, "field 'ticket'");
    view = finder.findRequiredView(source, R.id.evaluate_list_give, "field 'give'");
    target.giveEvaluate = (EvaluateView) finder.castView(view, R.id.evaluate_list_give, "field 'give'");
    view = finder.findRequiredView(source, R.id.evaluate_list_pick, "field 'pick'");
    target.pickEvaluate = (EvaluateView) finder.castView(view, R.id.evaluate_list_pick, "field 'pick'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ticketEvaluate = null;
    target.giveEvaluate = null;
    target.pickEvaluate = null;
  }
}
