/*
 * An EditText that shows a clear icon in its right compound drawable slot only while it holds
 * text, and empties itself when that icon is tapped. The icon comes from the XML right drawable,
 * or from a platform clear icon if none is given, and is sized to the text size. A text watcher
 * toggles the icon on each change. The touch handler clears the text when a finger is released
 * over the icon area.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除键的输入框：有内容时右侧显示清除图标（android:drawableRight），点击清空
 */
public class ClearEditText extends EditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 is the right slot in the left, top, right, bottom order of compound drawables.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        }
        int size = (int) getTextSize();
        // setCompoundDrawables uses the drawable's own bounds, so they are set first. A square the
        // size of the text keeps the icon in line with the text.
        clearDrawable.setBounds(0, 0, size, size);
        // Starts hidden; the icon next appears when the text changes.
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the other three drawables as they are and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
