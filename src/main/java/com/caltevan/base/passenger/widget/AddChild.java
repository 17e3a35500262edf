/*
 * Child-passenger form inflated from include_lib_add_child_view, with a filtered name field, an
 * ID-type label, a filtered card-number field and a phone field. In secret mode the phone and card
 * fields show masked text while the real values are kept in the phone and cardNo fields. The focus
 * listeners clear the mask when a field is entered and restore it when the field is left empty.
 * getCardNo and getChildPhone return the stored value whenever the field still shows the mask.
 * initView must run before anything touches the views, and only the Activity constructor calls it.
 */
package com.caltevan.base.passenger.widget;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.util.fliter.IdCardNoFilter;
import com.caltevan.base.util.fliter.PassengerNameFilter;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;

/**
 * 添加儿童
 */
public class AddChild extends LinearLayout{
    public Activity activity;
    public TextEdit nameEdit,cardNoEdit,phoneEdit;
    public TextLabel typeLabel;
    /**
     * Starts as ID_CARD, and setData replaces it only when the first card is an ID card.
     */
    public IdType cardType = IdType.ID_CARD;
    public String cardNo ="";
    public String phone ="";
    public  boolean secretMode = false;


    public AddChild(Activity context) {
        super(context);
        initView(context);
    }

    /**
     * Does not call initView, so the views and activity stay null until initView is called.
     */
    public AddChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initView(Activity activity){
        this.activity = activity;
        // Attaches the inflated layout to this view, which is the view that the findViewById calls
        // below search.
        LayoutInflater.from(activity).inflate(R.layout.include_lib_add_child_view,this,true);
        nameEdit = findViewById(R.id.add_child_name);
        nameEdit.getEditText().setFilters(new InputFilter[]{new PassengerNameFilter()});
        typeLabel = findViewById(R.id.add_child_type);
        cardNoEdit = findViewById(R.id.add_child_number);
        cardNoEdit.getEditText().setFilters(new InputFilter[]{new IdCardNoFilter()});
        phoneEdit = findViewById(R.id.add_child_phone);
        // Shows the alias of the default type, whereas setData later shows getFullName instead.
        typeLabel.setCenterText(cardType.getAlias());
        bindFocusListeners();
    }

    public void onDestroy(){
        // The null checks cover a view whose initView never ran.
        if(phoneEdit != null){
            SoftInput.hideSoftInput(activity,phoneEdit.getEditText());
        }

        if(cardNoEdit != null){
            SoftInput.hideSoftInput(activity,cardNoEdit.getEditText());
        }
    }


    /**
     * 绑定焦点事件（电话与证件号专用）
     */
    public final void bindFocusListeners() {
        phoneEdit.getEditText().setOnFocusListener((v, hasFocus) -> AddChild.this.onPhoneFocusChanged(v, hasFocus));
        cardNoEdit.getEditText().setOnFocusListener((v, hasFocus) -> AddChild.this.onCardNoFocusChanged(v, hasFocus));
    }

    private void onCardNoFocusChanged(View view, boolean hasFocus) {
        // Outside secret mode the field holds plain text and needs no masking.
        if (!secretMode) return;
        String text = cardNoEdit.getEditString();
        // 失去焦点且输入为空
        if (!hasFocus && TextUtil.isEmptyString(text) && !TextUtil.isEmptyString(cardNo)) {
            cardNoEdit.getEditText().setText(TextUtil.getSecretCardNo(cardNo));
            return;
        }
        // 获得焦点且仍是脱敏格式
        if (hasFocus && text.equals(TextUtil.getSecretCardNo(cardNo))) {
            cardNoEdit.getEditText().setText("");
        }
    }

    private void onPhoneFocusChanged(View view, boolean hasFocus) {
        if (!secretMode) return;
        String text = phoneEdit.getEditString();
        // 失去焦点且输入为空
        if (!hasFocus && TextUtil.isEmptyString(text) && !TextUtil.isEmptyString(phone)) {
            phoneEdit.getEditText().setText(TextUtil.getSecretPhone(phone));
            return;
        }
        // 获得焦点且仍是脱敏格式
        if (hasFocus && text.equals(TextUtil.getSecretPhone(phone))) {
            phoneEdit.getEditText().setText("");
        }
    }

    /**
     * Writes the card number unmasked and leaves cardNo unchanged, so in secret mode getCardNo
     * returns the new text unless it equals the mask of the old number.
     */
    public void setCardInfo(String name, PassengerResultG.CardInfo info){
        nameEdit.setText(name);
        cardNoEdit.setText(info.getCardNo());
    }

    public String getCardNo() {
        // 当前输入是否仍是脱敏格式
        String input = cardNoEdit.getEditString();
        // For example, with secret mode on and the field still as setData left it, the input
        // equals the mask and cardNo is returned. Once the user types a new number, that input is
        // returned instead.
        return secretMode && input.equals(TextUtil.getSecretCardNo(cardNo)) ? cardNo:input;
    }

    public IdType getCardType() { return cardType; }

    public String getName(){
        return nameEdit.getEditString();
    }

    public String getChildPhone(){
        String input = phoneEdit.getEditString();
        // 当前输入是否仍是脱敏格式
        return secretMode && input.equals(TextUtil.getSecretPhone(phone)) ? phone:input;
    }

    public void setData(PassengerResultG data, boolean isSecret){
        // A null passenger leaves every field and secretMode unchanged.
        if(data == null){
            return;
        }
        secretMode = isSecret;
        nameEdit.setText(data.getUserName());
        phone = data.getPhone();
        phoneEdit.setText(isSecret ? TextUtil.getSecretPhone(data.getPhone()):data.getPhone());
        // Only the first card is used, and only if it is an ID card; otherwise the card type,
        // number and label keep their previous values.
        if(data.getCardInfo().size() > 0){
            PassengerResultG.CardInfo cardInfo = data.getCardInfo().get(0);
            if(cardInfo.isIdCard()){
                typeLabel.setCenterText(cardInfo.getCardTypeEnum().getFullName());
                cardType = cardInfo.getCardTypeEnum();
                cardNo = cardInfo.getCardNo();
                cardNoEdit.setText(isSecret ? TextUtil.getSecretCardNo(cardInfo.getCardNo()):cardInfo.getCardNo());
            }

        }

    }
}
