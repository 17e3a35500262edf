/*
 * Connects the Charter screen's view fields to the widgets in its content view, then releases them
 * again. bind looks up each of the 16 views by id on the given source and casts it to its field's
 * type, so Charter can use these fields only after bind has run. unbind sets the same 16 fields
 * back to null, so the screen no longer keeps those views reachable through them.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

/**
 * T is bounded to Charter so the binder can write directly to Charter's package-visible view
 * fields; the finder decides how ids are looked up on the source object.
 */
public class Charter$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.Charter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup is followed at once by its cast into the
    // matching field.
    View view;
    // Every view is required: findRequiredView fails instead of returning null when the id is
    // absent, and the quoted text names the field in that error; castView then converts the view
    // to the field's declared widget type.
    view = finder.findRequiredView(source, R.id.charter_title, "field 'title'");
    target.title = finder.castView(view, R.id.charter_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.input_carter_name, "field 'inputName'");
    target.inputName = finder.castView(view, R.id.input_carter_name, "field 'inputName'");
    view = finder.findRequiredView(source, R.id.input_carter_phone, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.input_carter_phone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.input_carter_time, "field 'inputTime'");
    target.inputTime = finder.castView(view, R.id.input_carter_time, "field 'inputTime'");
    view = finder.findRequiredView(source, R.id.input_carter_people, "field 'inputPeople'");
    target.inputPeople = finder.castView(view, R.id.input_carter_people, "field 'inputPeople'");
    view = finder.findRequiredView(source, R.id.input_carter_start, "field 'inputStartCity'");
    target.inputStartCity = finder.castView(view, R.id.input_carter_start, "field 'inputStartCity'");
    view = finder.findRequiredView(source, R.id.input_carter_end, "field 'inputEndCity'");
    target.inputEndCity = finder.castView(view, R.id.input_carter_end, "field 'inputEndCity'");
    view = finder.findRequiredView(source, R.id.input_carter_type, "field 'inputType'");
    target.inputType = finder.castView(view, R.id.input_carter_type, "field 'inputType'");
    view = finder.findRequiredView(source, R.id.input_carter_invoice, "field 'inputInvoice'");
    target.inputInvoice = finder.castView(view, R.id.input_carter_invoice, "field 'inputInvoice'");
    view = finder.findRequiredView(source, R.id.carter_read, "field 'isRead'");
    target.isRead = finder.castView(view, R.id.carter_read, "field 'isRead'");
    view = finder.findRequiredView(source, R.id.click_carter_service, "field 'submit'");
    target.submit = finder.castView(view, R.id.click_carter_service, "field 'submit'");
    // The invoice detail widgets are bound here as well, although Charter hides or shows them at
    // runtime; visibility does not affect lookup by id.
    view = finder.findRequiredView(source, R.id.input_carter_invoice_company, "field 'inputCompanyName'");
    target.inputCompanyName = finder.castView(view, R.id.input_carter_invoice_company, "field 'inputCompanyName'");
    view = finder.findRequiredView(source, R.id.input_carter_invoice_title, "field 'invoiceTitle'");
    target.invoiceTitle = finder.castView(view, R.id.input_carter_invoice_title, "field 'invoiceTitle'");
    view = finder.findRequiredView(source, R.id.layout_input_carter_invoice_company, "field 'layoutCompanyName'");
    target.layoutCompanyName = finder.castView(view, R.id.layout_input_carter_invoice_company, "field 'layoutCompanyName'");
    view = finder.findRequiredView(source, R.id.carter_invoice_detail, "field 'invoiceLayout'");
    target.invoiceLayout = finder.castView(view, R.id.carter_invoice_detail, "field 'invoiceLayout'");
    view = finder.findRequiredView(source, R.id.input_carter_invoice_address, "field 'inputInvoiceAddress'");
    target.inputInvoiceAddress = finder.castView(view, R.id.input_carter_invoice_address, "field 'inputInvoiceAddress'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned, in the same order, so a field added to bind
    // must also be nulled here.
    target.title = null;
    target.inputName = null;
    target.inputPhone = null;
    target.inputTime = null;
    target.inputPeople = null;
    target.inputStartCity = null;
    target.inputEndCity = null;
    target.inputType = null;
    target.inputInvoice = null;
    target.isRead = null;
    target.submit = null;
    target.inputCompanyName = null;
    target.invoiceTitle = null;
    target.layoutCompanyName = null;
    target.invoiceLayout = null;
    target.inputInvoiceAddress = null;
  }
}
