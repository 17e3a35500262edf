/*
 * Binds each of a passenger's cards to an editable row with a delete icon, a type label and a
 * number field limited by IdCardNoFilter. A text watcher writes typed text back into the card. In
 * secret mode, a secret-type card whose number still equals its stored secret is shown masked. The
 * watcher and a focus listener translate between that masked text and the real secret, finding the
 * field through a key kept both as the view tag and in a shared map.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.util.fliter.IdCardNoFilter;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAdultAdapter extends BaseQuickAdapter<PassengerResultG.CardInfo, BaseViewHolder> {

    /**
     * Read when a row is bound and again inside each watcher and focus event, so a change affects
     * those events at once but the displayed text only on the next bind.
     */
    private boolean secretMode = false;
    private final Typeface iconTypeface;
    /**
     * Keyed by card number followed by card type. Two rows with the same number and type share a
     * key, so the field bound later replaces the earlier one.
     */
    private final Map<String, ClearEditText> editTextMap = new HashMap<>(5);

    public AddAdultAdapter(Context context, List<PassengerResultG.CardInfo> adultList) {
        super(R.layout.item_lib_add_adult_type, adultList);
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final PassengerResultG.CardInfo item) {
        TextView tv = helper.getView(R.id.item_add_adult_delete);
        tv.setTypeface(iconTypeface);
        tv.setText(R.string.icon_delete);

        TextEdit textEdit = helper.getView(R.id.item_add_adult_number);
        textEdit.getEditText().setFilters(new InputFilter[]{
                new IdCardNoFilter()
        });

        ClearEditText editText = textEdit.getEditText();
        String key = item.getCardNo() + item.getCardType();
        editText.setTag(key);
        editTextMap.put(key, editText);
        // The watcher is attached before the text is set below, so setting the masked text fires
        // it, and the watcher then stores the secret rather than the masked characters as the card
        // number.
        bindTextWatcher(editText, item);

        if (!TextUtil.isEmptyString(item.getCardNo())) {
            if (secretMode && item.isSecretType() && item.getCardNo().equals(item.getCardSecret()))
                textEdit.setText(TextUtil.getSecretCardNo(item.getCardSecret()));
            else
                textEdit.setText(item.getCardNo());
        }

        TextLabel textLabel = helper.getView(R.id.item_add_adult_type);
        textLabel.setCenterText(item.getCardTypeEnum().getFullName());
        helper.addOnClickListener(R.id.item_add_adult_delete).
                addOnClickListener(R.id.item_add_adult_type);

        textLabel.getLeftView().setOnClickListener(v -> onTitleClick(v));
        // Holders are not recycled, so the watcher and listeners added above stay tied to this
        // row's item instead of being carried over to another item's data.
        helper.setIsRecyclable(false);
    }

    private static void onTitleClick(View view) {
        LogF.e("AddAdultAdapter", "title click");
    }

    // Clears the masked card number on focus and restores it when the field is left empty.
    private void onSecretFocusChange(PassengerResultG.CardInfo item, View view, boolean hasFocus) {
        // Outside secret mode, or for cards that are not secret type, focus changes do nothing.
        if (!secretMode || !item.isSecretType())
            return;

        // The tag is the key from bind time, and editing the number later does not change it, so
        // the lookup still finds the field.
        String key = view.getTag().toString();
        ClearEditText editText = editTextMap.get(key);
        if (null == editText)
            return;

        if (hasFocus) {
            // Only an unedited number is cleared: a card whose number equals its secret gets an
            // empty field to type into, while a number the user already changed is kept.
            if (item.getCardNo().equals(item.getCardSecret())) {
                item.setCardNo("");
                editText.setText("");
            }
        } else {
            // Leaving the field empty restores the secret as the card number and shows it masked
            // again; that setText fires the watcher, which maps the masked text back to the
            // secret.
            if (TextUtil.isEmptyString(editText.getText().toString()) && !TextUtil.isEmptyString(item.getCardSecret())) {
                item.setCardNo(item.getCardSecret());
                editText.setText(TextUtil.getSecretCardNo(item.getCardSecret()));
            }
        }
    }

    private void bindTextWatcher(ClearEditText editText, PassengerResultG.CardInfo item) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, and any text outside secret mode, is stored exactly as typed.
                String content = s.toString();
                boolean hasFocus = secretMode && !TextUtil.isEmptyString(content);
                // The masked text stands for the stored secret number
                if (hasFocus && item.isSecretType() && content.equals(TextUtil.getSecretCardNo(item.getCardSecret())))
                    item.setCardNo(item.getCardSecret());
                else
                    item.setCardNo(content);
            }
        });

        editText.setOnFocusListener((view, hasFocus) -> onSecretFocusChange(item, view, hasFocus));
    }

    public void setSecret(boolean secret) {
        this.secretMode = secret;
    }

}
