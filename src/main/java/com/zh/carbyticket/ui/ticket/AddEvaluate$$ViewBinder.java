/*
 * Attaches the evaluation screen's views to its fields. bind looks up each view by resource id
 * through the finder and casts it into the matching field of the target, and unbind sets all
 * fourteen of those fields back to null. bind has to run before the activity reads any of these
 * fields, and they must not be used after unbind. Each quoted description names its field, so a
 * missing view, or one of the wrong type, is reported against that field.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

/**
 * T is bounded by the activity so the code can assign its package-visible bound fields directly,
 * and the same binder serves any subclass of it.
 */
public class AddEvaluate$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.AddEvaluate> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches. Every lookup here is required, so one absent id
   * stops binding with an error instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_title, "field 'title'");
    target.title = finder.castView(view, R.id.evaluate_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.evaluate_start_city, "field 'startCity'");
    target.startCity = finder.castView(view, R.id.evaluate_start_city, "field 'startCity'");
    view = finder.findRequiredView(source, R.id.evaluate_start_station, "field 'startStation'");
    target.startStation = finder.castView(view, R.id.evaluate_start_station, "field 'startStation'");
    view = finder.findRequiredView(source, R.id.evaluate_end_city, "field 'endCity'");
    target.endCity = finder.castView(view, R.id.evaluate_end_city, "field 'endCity'");
    view = finder.findRequiredView(source, R.id.evaluate_end_station, "field 'endStation'");
    target.endStation = finder.castView(view, R.id.evaluate_end_station, "field 'endStation'");
    view = finder.findRequiredView(source, R.id.evaluate_date, "field 'date'");
    target.date = finder.castView(view, R.id.evaluate_date, "field 'date'");
    // The two shuttle layouts are bound as LinearLayout fields of their own, apart from the info
    // text views, so the activity can change the visibility of a whole side.
    view = finder.findRequiredView(source, R.id.evaluate_start, "field 'shuttleStartLayout'");
    target.shuttleStartLayout = finder.castView(view, R.id.evaluate_start, "field 'shuttleStartLayout'");
    view = finder.findRequiredView(source, R.id.evaluate_start_info, "field 'shuttleStartInfo'");
    target.shuttleStartInfo = finder.castView(view, R.id.evaluate_start_info, "field 'shuttleStartInfo'");
    view = finder.findRequiredView(source, R.id.evaluate_end, "field 'shuttleEndLayout'");
    target.shuttleEndLayout = finder.castView(view, R.id.evaluate_end, "field 'shuttleEndLayout'");
    view = finder.findRequiredView(source, R.id.evaluate_end_info, "field 'shuttleEndInfo'");
    target.shuttleEndInfo = finder.castView(view, R.id.evaluate_end_info, "field 'shuttleEndInfo'");
    view = finder.findRequiredView(source, R.id.evaluate_all, "field 'evaluateAll'");
    target.evaluateAll = finder.castView(view, R.id.evaluate_all, "field 'evaluateAll'");
    view = finder.findRequiredView(source, R.id.evaluate_give, "field 'evaluateGive'");
    target.evaluateGive = finder.castView(view, R.id.evaluate_give, "field 'evaluateGive'");
    view = finder.findRequiredView(source, R.id.evaluate_pick, "field 'evaluatePick'");
    target.evaluatePick = finder.castView(view, R.id.evaluate_pick, "field 'evaluatePick'");
    view = finder.findRequiredView(source, R.id.evaluate_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.evaluate_submit, "field 'submitButton'");
  }

  /**
   * Clears exactly the fields bind set, in the same order, so the activity no longer holds
   * references to its views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.startCity = null;
    target.startStation = null;
    target.endCity = null;
    target.endStation = null;
    target.date = null;
    target.shuttleStartLayout = null;
    target.shuttleStartInfo = null;
    target.shuttleEndLayout = null;
    target.shuttleEndInfo = null;
    target.evaluateAll = null;
    target.evaluateGive = null;
    target.evaluatePick = null;
    target.submitButton = null;
  }
}
