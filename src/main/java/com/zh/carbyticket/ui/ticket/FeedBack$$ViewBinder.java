/*
 * Binds the six views of the feedback screen to the fields of a FeedBack activity, and clears them
 * again. bind looks up each id in the source, casts the view to the field's widget type and
 * assigns it. unbind sets the same six fields to null so that the activity stops holding the
 * views.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.Title;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedBack$$ViewBinder<T extends FeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the given description when the id is absent
    // from the layout. castView does the same when the view has the wrong type. A layout change
    // therefore shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.feed_back_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.feed_back_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.input_feed_back_content, "field 'inputContent'");
    target.inputContent = (EditText) finder.castView(view, R.id.input_feed_back_content, "field 'inputContent'");
    view = finder.findRequiredView(source, R.id.feed_back_image, "field 'imageLayout'");
    target.imageLayout = (LinearLayout) finder.castView(view, R.id.feed_back_image, "field 'imageLayout'");
    view = finder.findRequiredView(source, R.id.feed_back_limit, "field 'inputLimit'");
    target.inputLimit = (TextView) finder.castView(view, R.id.feed_back_limit, "field 'inputLimit'");
    view = finder.findRequiredView(source, R.id.input_feed_back_phone, "field 'inputPhone'");
    target.inputPhone = (InputText) finder.castView(view, R.id.input_feed_back_phone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.input_feed_back_email, "field 'inputEmail'");
    target.inputEmail = (InputText) finder.castView(view, R.id.input_feed_back_email, "field 'inputEmail'");
  }

  /**
   * This must clear every field assigned in bind. A field added there but not cleared here keeps
   * its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.inputContent = null;
    target.imageLayout = null;
    target.inputLimit = null;
    target.inputPhone = null;
    target.inputEmail = null;
  }
}
