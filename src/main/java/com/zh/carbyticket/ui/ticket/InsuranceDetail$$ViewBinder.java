/*
 * Binds the six views of the insurance detail screen to the fields of an InsuranceDetail activity,
 * and releases them again. bind looks up each id in the source, casts the view to the field's
 * widget type and assigns it. unbind sets the same six fields to null so that the activity stops
 * referencing its views.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.ChoiceText;

public class InsuranceDetail$$ViewBinder<T extends InsuranceDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted description is only the text used in the error when a lookup or cast fails. The
    // field that actually receives the view is the one on the left of the assignment.
    view = finder.findRequiredView(source, R.id.insurance_detail_company, "field 'company'");
    target.companyChoice = (ChoiceText) finder.castView(view, R.id.insurance_detail_company, "field 'company'");
    view = finder.findRequiredView(source, R.id.insurance_detail_name, "field 'nameText'");
    target.nameChoice = (ChoiceText) finder.castView(view, R.id.insurance_detail_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.insurance_detail_list, "field 'listView'");
    target.insuranceList = (ListView) finder.castView(view, R.id.insurance_detail_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.insurance_detail_phone, "field 'phoneText'");
    target.phoneText = (TextView) finder.castView(view, R.id.insurance_detail_phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.insurance_detail_url, "field 'urlText'");
    target.urlText = (TextView) finder.castView(view, R.id.insurance_detail_url, "field 'urlText'");
    view = finder.findRequiredView(source, R.id.scroll_insurance_detail, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scroll_insurance_detail, "field 'scrollView'");
  }

  /**
   * This must clear every field that bind assigns; any field missed here keeps its view referenced
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.companyChoice = null;
    target.nameChoice = null;
    target.insuranceList = null;
    target.phoneText = null;
    target.urlText = null;
    target.scrollView = null;
  }
}
