/*
 * Edit text that shows a clear icon at its end while it has focus and holds text, and empties
 * itself when that icon is tapped. It registers itself as its own focus and text listener and
 * keeps hasFocus up to date, so onTextChanged can show or hide the icon as text comes and goes. An
 * outside focus listener is chained through setOnFocusListener because the view's own focus slot
 * is already taken. The icon is the end compound drawable the layout set, or the bundled icon if
 * there is none.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时在右侧显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;
    private boolean hasFocus;
    private OnFocusChangeListener focusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelete();
    }

    /**
     * 开启清除图标
     */
    public void initDelete() {
        if (clearDrawable == null) {
            // Index 2 of the relative compound drawables is the end side, so an end drawable set
            // in the layout is reused as the icon.
            clearDrawable = getCompoundDrawablesRelative()[2];
            if (clearDrawable == null) {
                clearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_clear);
            }
            if (clearDrawable != null) {
                // setCompoundDrawablesRelative draws with the bounds already on the drawable, so
                // they must be set here or the icon has no size.
                clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
            }
            // Listeners are added only on the first call, so calling initDelete again does not
            // stack them; the icon starts hidden either way.
            setOnFocusChangeListener(this);
            addTextChangedListener(this);
        }
        setClearIconVisible(false);
    }

    /**
     * 最大输入长度
     */
    public void setLimit(int limit) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
    }

    /**
     * 焦点变化监听（清除图标自己也要监听焦点，故不能直接setOnFocusChangeListener）
     */
    public void setOnFocusListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null
                && getCompoundDrawablesRelative()[2] != null) {
            // Counts the tap only if it lands between the edge of the right padding area, which
            // includes the drawable, and the plain padding, that is on the icon itself; e.g. width
            // 300, total right padding 60 and padding 10 accept x from 240 to 290.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        Editable text = getText();
        setClearIconVisible(hasFocus && text != null && text.length() > 0);
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
