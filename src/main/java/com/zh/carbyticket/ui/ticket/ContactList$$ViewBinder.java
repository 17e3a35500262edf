/*
 * Connects the four views of the contact list screen to the fields of a ContactList instance, and
 * clears them again. bind looks up each id with findRequiredView, which fails if the layout lacks
 * that view. castView then converts it to the field's type, and the quoted text names the field in
 * any error. unbind nulls the same four fields, so the activity stops holding the views once it is
 * unbound.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.ClearEditText;
import com.zh.carbyticket.ui.widget.Title;

public class ContactList$$ViewBinder<T extends ContactList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_list_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.contact_list_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.input_contact, "field 'inputSearch'");
    target.inputSearch = (ClearEditText) finder.castView(view, R.id.input_contact, "field 'inputSearch'");
    view = finder.findRequiredView(source, R.id.contact_list, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.contact_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_contact_list_nodata, "field 'noData'");
    target.noData = (LinearLayout) finder.castView(view, R.id.layout_contact_list_nodata, "field 'noData'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.inputSearch = null;
    target.listView = null;
    target.noData = null;
  }
}
