/*
 * A TextView for countdown text: setOutTime turns it red and shows the given message, and no
 * method here sets the colour back.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时文字（如支付剩余时间），到时后显示超时提示
 */
public class TimeView extends AppCompatTextView {

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 倒计时结束：显示提示文字（红色）
     */
    public void setOutTime(String text) {
        setTextColor(Color.RED);
        setText(text);
    }
}
