/*
 * Wires the four views of a ChoiceContact screen to its fields as a ButterKnife view binder, and
 * clears them again on unbind. Each view is looked up as a required view, so a layout missing any
 * of the ids fails at bind time. The view is then cast to the field's type.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.Title;

public class ChoiceContact$$ViewBinder<T extends ChoiceContact> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// The quoted names in the failure messages differ from the fields being set. An error for
		// titleBar reads 'title', searchInput reads 'inputSearch', and so on.
		target.titleBar = (Title) finder.castView((View) finder.findRequiredView(source, R.id.choice_contact_title, "field 'title'"), R.id.choice_contact_title, "field 'title'");
		target.searchInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.input_choice_contact, "field 'inputSearch'"), R.id.input_choice_contact, "field 'inputSearch'");
		target.contactListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.choice_contact, "field 'listView'"), R.id.choice_contact, "field 'listView'");
		target.noDataLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_contact_list_nodata, "field 'noData'"), R.id.layout_contact_list_nodata, "field 'noData'");
	}

	@Override public void unbind(T target) {
		target.titleBar = null;
		target.searchInput = null;
		target.contactListView = null;
		target.noDataLayout = null;
	}
}
