/*
 * A phone number box: an EditText limited to 11 characters. It tells the listener each time the
 * text crosses between exactly 11 characters and any other length. The complete flag remembers the
 * last reported state, so the listener hears only changes, not every keystroke. setInputType can
 * switch the box to other input, which also removes the length cap.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 手机号输入框（android:hint为提示）：输入满11位或不足11位时通知页面
 */
public class InputPhoneEdit extends LinearLayout {

    private static final int PHONE_LENGTH = 11;

    private final EditText editText;
    private OnTextInputCompleteListener listener;
    /**
     * Starts false, so nothing is reported until the text first reaches 11 characters.
     */
    private boolean complete;

    public InputPhoneEdit(Context context) {
        this(context, null);
    }

    public InputPhoneEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setHint(WidgetText.get(context, attrs, "hint"));
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing the 11th digit reports true and deleting one then reports
                // false, while edits between 1 and 10 characters report nothing.
                boolean now = s.length() == PHONE_LENGTH;
                if (now != complete) {
                    complete = now;
                    if (listener != null) {
                        listener.onTextInputComplete(now);
                    }
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Goes through the watcher, so setting an 11-digit number also reports complete.
     */
    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * 输入其它内容（如邮箱）时取消长度限制
     */
    public void setInputType(int type) {
        editText.setInputType(type);
        if (type != InputType.TYPE_CLASS_PHONE) {
            // An empty filter array removes the 11-character cap set in the constructor.
            editText.setFilters(new InputFilter[0]);
        }
    }

    public void setonTextInputCompleteListener(OnTextInputCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnTextInputCompleteListener {
        void onTextInputComplete(boolean isComplete);
    }
}
