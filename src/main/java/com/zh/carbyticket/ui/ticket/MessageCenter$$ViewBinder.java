/*
 * Connects a MessageCenter to its layout: bind looks up the title bar, the list, the empty-data
 * panel and the refresh container by resource id, casts each one and stores it in the matching
 * field, and unbind sets those fields back to null.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class MessageCenter$$ViewBinder<T extends MessageCenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so a layout missing any of these four views cannot be bound.
    view = finder.findRequiredView(source, R.id.message_center_title, "field 'title'");
    target.title = finder.castView(view, R.id.message_center_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message_center_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.message_center_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.message_center_no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.message_center_no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.layout_list_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.layout_list_refresh, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.listView = null;
    target.noData = null;
    target.refreshLayout = null;
  }
}
