/*
 * Attaches the detail screen's title bar and its three text views to the activity's fields by
 * resource id through the finder, and unbind sets those four fields back to null. bind must run
 * before the activity uses these fields, and a missing view is reported against the quoted field
 * name.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class AdvertDetail$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.AdvertDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advert_detail_title, "field 'title'");
    target.title = finder.castView(view, R.id.advert_detail_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.advert_detail_content_title, "field 'contentTitle'");
    target.contentTitle = finder.castView(view, R.id.advert_detail_content_title, "field 'contentTitle'");
    view = finder.findRequiredView(source, R.id.advert_detail_time, "field 'time'");
    target.time = finder.castView(view, R.id.advert_detail_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.advert_detail_content, "field 'content'");
    target.content = finder.castView(view, R.id.advert_detail_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.contentTitle = null;
    target.time = null;
    target.content = null;
  }
}
