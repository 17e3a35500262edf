/*
 * A form row with a label from the XML text attribute and a single-line, borderless input that
 * fills the rest of the width, with its hint from the XML hint attribute. Pages read and write the
 * input as a string and can cap its length. They can also lock it, so that taps go to a click
 * listener instead of opening the keyboard.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入行：左侧名称（android:text），右侧输入框（android:hint为提示）
 */
public class InputText extends LinearLayout {

    private final EditText editText;

    public InputText(Context context) {
        this(context, null);
    }

    public InputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        TextView nameView = new TextView(context);
        nameView.setText(WidgetText.get(context, attrs, "text"));
        nameView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        editText = new EditText(context);
        editText.setHint(WidgetText.get(context, attrs, "hint"));
        editText.setSingleLine();
        // Removing the EditText background drops its underline, so the row looks like plain text.
        editText.setBackground(null);
        addView(nameView);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHintText(int resId) {
        editText.setHint(resId);
    }

    /**
     * 最多可输入的字数
     */
    public void setLimit(int length) {
        // Replaces any earlier filters with a single length cap; for example, setLimit(18) stops
        // input at 18 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * 不可编辑时点击交给listener
     */
    public void setEditAble(boolean editable, OnClickListener listener) {
        // Without focus the field cannot be typed into, but it still receives clicks.
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        // When the field is editable the listener is removed, so taps only place the cursor.
        editText.setOnClickListener(editable ? null : listener);
    }
}
