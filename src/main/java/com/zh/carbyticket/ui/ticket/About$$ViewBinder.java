/*
 * Connects the About screen's fields to its layout views. bind finds each required view by id in
 * the given source, casts it to the field's type and stores it on the target, using the quoted
 * field name in error messages. unbind sets the same three fields back to null.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.Title;

public class About$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.About> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.about_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.about_version, "field 'version'");
    target.versionText = (TextView) finder.castView(view, R.id.about_version, "field 'version'");
    view = finder.findRequiredView(source, R.id.about_update, "field 'aboutVersion'");
    target.updateChoice = (ChoiceText) finder.castView(view, R.id.about_update, "field 'aboutVersion'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.versionText = null;
    target.updateChoice = null;
  }
}
