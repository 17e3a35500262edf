/*
 * Fills the three view fields of an Agreements screen from the given source when bind runs, and
 * sets them back to null in unbind. Each field is found by its layout id and cast to the field's
 * declared type.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.RefreshListView;
import com.zh.carbyticket.ui.widget.Title;

public class Agreements$$ViewBinder<T extends Agreements> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails when the id is absent from source, and the quoted text names the
		// field in that failure; castView then converts the view to the target field's type.
		target.titleBar = finder.castView(
			(View) finder.findRequiredView(source, R.id.message_center_title, "field 'title'"),
			R.id.message_center_title, "field 'title'");
		target.listView = finder.castView(
			(View) finder.findRequiredView(source, R.id.message_center_list, "field 'listView'"),
			R.id.message_center_list, "field 'listView'");
		target.noDataView = finder.castView(
			(View) finder.findRequiredView(source, R.id.message_center_no_data, "field 'noData'"),
			R.id.message_center_no_data, "field 'noData'");
	}

	@Override
	public void unbind(T target) {

		// Nulling the fields drops the target's references to the bound views once the screen no
		// longer needs them.
		target.titleBar = null;
		target.listView = null;
		target.noDataView = null;
	}
}
