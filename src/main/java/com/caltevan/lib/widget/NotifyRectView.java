/*
 * Horizontal strip holding a notice text and a trailing icon-font glyph. Both constructors inflate
 * the layout, so the setters can always reach noticeText. Click listeners attach to the text only,
 * not to the whole strip.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class NotifyRectView extends LinearLayout {
    public NotifyRectView(Context context) {
        super(context);
        initView(context);
    }

    public NotifyRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private TextView noticeText;

    @SuppressLint("SetTextI18n")
    private void initView(Context context) {
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.widget_lib_notify_rect, this, true);
        noticeText = findViewById(R.id.notify_lib_rect_text);
        TextView nextView = findViewById(R.id.notify_lib_rect_next);
        // A marquee runs only on a selected or focused TextView, so selecting the text lets it
        // scroll when the layout gives it marquee ellipsizing.
        noticeText.setSelected(true);
        nextView.setTypeface(iconFont);
        nextView.setText(getResources().getText(R.string.icon_next));
    }

    public void setNoticeText(String msg) {
        noticeText.setText(msg);
    }

    public void setNoticeClick(OnClickListener listener) {
        noticeText.setOnClickListener(listener);
    }

    public void setNoticeText(String notifyText, int textColor) {
        noticeText.setText(notifyText);
        // textColor is a color value, not a resource id, as setTextColor(int) expects.
        noticeText.setTextColor(textColor);
    }
}
