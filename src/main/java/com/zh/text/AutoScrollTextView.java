/*
 * A single-line marquee whose repeat limit of -1 means it repeats forever. startScroll marks the
 * view selected and makes isFocused report true, so the marquee runs without real focus.
 * stopScroll clears both.
 */
package com.zh.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯公告：开始时文字循环横向滚动，停止后静止
 */
public class AutoScrollTextView extends TextView {

    private boolean scrolling;

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startScroll() {
        scrolling = true;
        setSelected(true);
    }

    public void stopScroll() {
        scrolling = false;
        setSelected(false);
    }

    @Override
    public boolean isFocused() {
        return scrolling || super.isFocused();
    }
}
