/*
 * Connects the ten annotated view fields of UpdatePersonalInfo to views in its layout, and clears
 * them again later. bind looks up each id with findRequiredView and casts the view to the field's
 * type with castView. The quoted field name is the label ButterKnife uses in its error messages.
 * unbind sets the same ten fields back to null, and the activity must not use them after that.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.Title;

public class UpdatePersonalInfo$$ViewBinder<T extends UpdatePersonalInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up one field at a time in layout order. A missing id or a wrong view type fails inside
   * the finder instead of leaving a field null, so every field is set once this returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_personal_info_title, "field 'title'");
    target.title = (Title) finder.castView(view, R.id.update_personal_info_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.personal_head, "field 'head'");
    target.head = (ImageView) finder.castView(view, R.id.personal_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.input_username, "field 'inputName'");
    target.inputName = (InputText) finder.castView(view, R.id.input_username, "field 'inputName'");
    view = finder.findRequiredView(source, R.id.input_true_name, "field 'inputTrueName'");
    target.inputTrueName = (InputText) finder.castView(view, R.id.input_true_name, "field 'inputTrueName'");
    view = finder.findRequiredView(source, R.id.input_user_sex, "field 'inputSex'");
    target.inputSex = (ChoiceText) finder.castView(view, R.id.input_user_sex, "field 'inputSex'");
    view = finder.findRequiredView(source, R.id.input_user_card_type, "field 'inputCardType'");
    target.inputCardType = (ChoiceText) finder.castView(view, R.id.input_user_card_type, "field 'inputCardType'");
    view = finder.findRequiredView(source, R.id.input_user_idcard_number, "field 'inputCardNumber'");
    target.inputCardNumber = (InputText) finder.castView(view, R.id.input_user_idcard_number, "field 'inputCardNumber'");
    view = finder.findRequiredView(source, R.id.input_user_phone, "field 'inputPhone'");
    target.inputPhone = (ChoiceText) finder.castView(view, R.id.input_user_phone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.input_user_birthday, "field 'inputBirthday'");
    target.inputBirthday = (ChoiceText) finder.castView(view, R.id.input_user_birthday, "field 'inputBirthday'");
    // This is the birthday row that showUserInfo and showIdTypePopup hide or show depending on the
    // ID type.
    view = finder.findRequiredView(source, R.id.layout_user_birthday, "field 'layoutBirthday'");
    target.birthdayLayout = (LinearLayout) finder.castView(view, R.id.layout_user_birthday, "field 'layoutBirthday'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding these views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.head = null;
    target.inputName = null;
    target.inputTrueName = null;
    target.inputSex = null;
    target.inputCardType = null;
    target.inputCardNumber = null;
    target.inputPhone = null;
    target.inputBirthday = null;
    target.birthdayLayout = null;
  }
}
