/*
 * Gives ChoiceAddress its search box, result list and location label for Butter Knife. bind finds
 * each required view by id and casts it into the target's field, and unbind clears the same three
 * fields.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class ChoiceAddress$$ViewBinder<T extends ChoiceAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // the layout must contain all three views.
    view = finder.findRequiredView(source, R.id.input_choice_address, "field 'inputSearch'");
    target.inputSearch = finder.castView(view, R.id.input_choice_address, "field 'inputSearch'");
    view = finder.findRequiredView(source, R.id.choice_address_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.choice_address_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.choice_address_location, "field 'location'");
    target.location = finder.castView(view, R.id.choice_address_location, "field 'location'");
  }

  @Override public void unbind(T target) {
    target.inputSearch = null;
    target.listView = null;
    target.location = null;
  }
}
