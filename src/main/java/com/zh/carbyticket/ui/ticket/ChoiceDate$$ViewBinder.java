/*
 * Binds the ChoiceDate title bar and date list from the layout as required views, so a missing id
 * fails at bind time; unbind sets both fields back to null.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.Title;

public class ChoiceDate$$ViewBinder<T extends ChoiceDate> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.titleBar = (Title) finder.castView((View) finder.findRequiredView(source, R.id.choice_date_title, "field 'title'"), R.id.choice_date_title, "field 'title'");
		target.dateList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.date_list, "field 'dateList'"), R.id.date_list, "field 'dateList'");
	}

	@Override public void unbind(T target) {
		target.titleBar = null;
		target.dateList = null;
	}
}
