/*
 * Connects the ten view fields of a ShiftList screen to their views in a layout and clears them
 * again. bind looks up each view by its resource id and stores it in the matching field. unbind
 * sets those same fields back to null so the screen no longer holds the views.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class ShiftList$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.ShiftList> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView and then castView, in that order. If a view is absent,
   * or has the wrong type for its field, the quoted field description is what identifies the field
   * in the failure. All ten lookups run before the screen uses any field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shift_list_title, "field 'title'");
    target.title = finder.castView(view, R.id.shift_list_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shift_list_time_today, "field 'today'");
    target.today = finder.castView(view, R.id.shift_list_time_today, "field 'today'");
    view = finder.findRequiredView(source, R.id.shift_list_time_former, "field 'former'");
    target.former = finder.castView(view, R.id.shift_list_time_former, "field 'former'");
    view = finder.findRequiredView(source, R.id.shift_list_time_latter, "field 'latter'");
    target.latter = finder.castView(view, R.id.shift_list_time_latter, "field 'latter'");
    view = finder.findRequiredView(source, R.id.shift_sort_time, "field 'sortTime'");
    target.sortTime = finder.castView(view, R.id.shift_sort_time, "field 'sortTime'");
    view = finder.findRequiredView(source, R.id.shift_sort_price, "field 'sortPrice'");
    target.sortPrice = finder.castView(view, R.id.shift_sort_price, "field 'sortPrice'");
    view = finder.findRequiredView(source, R.id.shift_sort_station, "field 'sortStation'");
    target.sortStation = finder.castView(view, R.id.shift_sort_station, "field 'sortStation'");
    view = finder.findRequiredView(source, R.id.shift_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.shift_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.shift_list_no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.shift_list_no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.layout_shift_sort, "field 'layoutSort'");
    target.layoutSort = finder.castView(view, R.id.layout_shift_sort, "field 'layoutSort'");
  }

  /**
   * Sets every field that bind filled back to null and removes nothing else. After this call, the
   * target must not touch its views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.today = null;
    target.former = null;
    target.latter = null;
    target.sortTime = null;
    target.sortPrice = null;
    target.sortStation = null;
    target.listView = null;
    target.noData = null;
    target.layoutSort = null;
  }
}
