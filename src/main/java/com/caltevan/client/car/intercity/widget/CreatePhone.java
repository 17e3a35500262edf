/*
 * Compound LinearLayout that wraps a single TextEdit for a phone number. The caller prefills it
 * with setPhone, reads it back with getPhone, and hooks the editor's next-button listener through
 * setContactListener.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextEdit;

/**
 * 手机号
 *
 */

public class CreatePhone extends LinearLayout {

    private TextEdit phoneEdit;

    public CreatePhone(Context context) {
        super(context);
        initView(context);
    }

    public CreatePhone(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_create_phone, this, true);
        phoneEdit = findViewById(R.id.create_phone_view);
    }

    /**
     * Returns what the editor holds right now, with no format check at this level.
     */
    public String getPhone() {
        return phoneEdit.getEditString();
    }

    public void setContactListener(OnClickListener clickListener){
        phoneEdit.setNextListener(clickListener);
    }

    /**
     * Empty input, as TextUtil.isEmptyString judges it, is ignored, so prefilling with null or ""
     * keeps any number already in the field instead of clearing it.
     */
    public void setPhone(String phone) {
        if (!TextUtil.isEmptyString(phone))
            phoneEdit.setText(phone);
    }

}
