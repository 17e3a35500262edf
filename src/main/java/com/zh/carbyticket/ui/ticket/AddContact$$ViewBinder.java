/*
 * Connects the views of the add or edit passenger screen to the view fields of an AddContact
 * target, and later drops those references. bind looks up each of the 19 views by resource id
 * inside source through the Finder, casts it to the field's declared type and assigns it. unbind
 * sets the same 19 fields back to null. The activity calls ButterKnife.bind(this) right after
 * setContentView, and that call reaches this binder, so the fields are null before that point and
 * null again after unbind.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.Title;

/**
 * T may be AddContact or any subclass. Every field written here is package-private in AddContact,
 * so this class must stay in the same package.
 */
public class AddContact$$ViewBinder<T extends com.zh.carbyticket.ui.ticket.AddContact> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines below handles one field. The first line finds the view with that id under
   * source, and the second casts it to the field's type. The quoted text names the field and is
   * only used in the failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch variable reused for every lookup. It holds only the most recent view found.
    View view;
    // findRequiredView throws if the layout has no view with this id. Binding then stops at that
    // field, and every field after it stays unassigned.
    view = finder.findRequiredView(source, R.id.contact_add_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.contact_add_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.input_contact_phone, "field 'inputPhone'");
    target.inputPhone = (InputText) finder.castView(view, R.id.input_contact_phone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.input_contact_card_number, "field 'inputCardNumber'");
    target.inputCardNumber = (InputText) finder.castView(view, R.id.input_contact_card_number, "field 'inputCardNumber'");
    view = finder.findRequiredView(source, R.id.input_contact_type, "field 'choiceCardType'");
    target.choiceCardType = (ChoiceText) finder.castView(view, R.id.input_contact_type, "field 'choiceCardType'");
    view = finder.findRequiredView(source, R.id.input_contact_name, "field 'inputName'");
    target.inputName = (InputText) finder.castView(view, R.id.input_contact_name, "field 'inputName'");
    // This is the child tab's birthday chooser. The adult tab has its own chooser, bound further
    // down as inputContactBirthday; both are ChoiceText.
    view = finder.findRequiredView(source, R.id.input_contact_child_birthday, "field 'inputBirthday'");
    target.inputBirthday = (ChoiceText) finder.castView(view, R.id.input_contact_child_birthday, "field 'inputBirthday'");
    view = finder.findRequiredView(source, R.id.text_contact_type, "field 'textContact'");
    target.textContact = (TextView) finder.castView(view, R.id.text_contact_type, "field 'textContact'");
    // The line_ views are cast to TextView. The activity only recolours and resizes them as
    // underline bars under the two tabs.
    view = finder.findRequiredView(source, R.id.line_contact_type, "field 'lineContact'");
    target.lineContact = (TextView) finder.castView(view, R.id.line_contact_type, "field 'lineContact'");
    view = finder.findRequiredView(source, R.id.text_contact_child_type, "field 'textContactChild'");
    target.textContactChild = (TextView) finder.castView(view, R.id.text_contact_child_type, "field 'textContactChild'");
    view = finder.findRequiredView(source, R.id.line_contact_child_type, "field 'lineContactChild'");
    target.lineContactChild = (TextView) finder.castView(view, R.id.line_contact_child_type, "field 'lineContactChild'");
    view = finder.findRequiredView(source, R.id.input_contact_child_name, "field 'inputChildName'");
    target.inputChildName = (InputText) finder.castView(view, R.id.input_contact_child_name, "field 'inputChildName'");
    view = finder.findRequiredView(source, R.id.layout_contact_child, "field 'layoutContactChild'");
    target.layoutContactChild = (LinearLayout) finder.castView(view, R.id.layout_contact_child, "field 'layoutContactChild'");
    view = finder.findRequiredView(source, R.id.layout_contact, "field 'layoutContact'");
    target.layoutContact = (LinearLayout) finder.castView(view, R.id.layout_contact, "field 'layoutContact'");
    view = finder.findRequiredView(source, R.id.click_add_contact_ensure, "field 'clickEnsure'");
    target.clickEnsure = (TextView) finder.castView(view, R.id.click_add_contact_ensure, "field 'clickEnsure'");
    view = finder.findRequiredView(source, R.id.click_add_contact_child, "field 'childClickLayout'");
    target.childClickLayout = (LinearLayout) finder.castView(view, R.id.click_add_contact_child, "field 'childClickLayout'");
    view = finder.findRequiredView(source, R.id.click_add_contact_type, "field 'ContactClickLayout'");
    target.contactClickLayout = (LinearLayout) finder.castView(view, R.id.click_add_contact_type, "field 'ContactClickLayout'");
    view = finder.findRequiredView(source, R.id.layout_input_contact_birthday, "field 'layoutContactBirthday'");
    target.layoutContactBirthday = (LinearLayout) finder.castView(view, R.id.layout_input_contact_birthday, "field 'layoutContactBirthday'");
    view = finder.findRequiredView(source, R.id.input_contact_birthday, "field 'inputContactBirthday'");
    target.inputContactBirthday = (ChoiceText) finder.castView(view, R.id.input_contact_birthday, "field 'inputContactBirthday'");
    view = finder.findRequiredView(source, R.id.layout_add_contact_bar, "field 'titleBar'");
    target.titleBar = (LinearLayout) finder.castView(view, R.id.layout_add_contact_bar, "field 'titleBar'");
  }

  /**
   * Sets every field that bind assigned back to null. After this call, any code in the activity
   * that still reads one of these views gets null.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.inputPhone = null;
    target.inputCardNumber = null;
    target.choiceCardType = null;
    target.inputName = null;
    target.inputBirthday = null;
    target.textContact = null;
    target.lineContact = null;
    target.textContactChild = null;
    target.lineContactChild = null;
    target.inputChildName = null;
    target.layoutContactChild = null;
    target.layoutContact = null;
    target.clickEnsure = null;
    target.childClickLayout = null;
    target.contactClickLayout = null;
    target.layoutContactBirthday = null;
    target.inputContactBirthday = null;
    target.titleBar = null;
  }
}
