/*
 * Linear layout that inflates a notice layout into itself and exposes one setter for the notice
 * text. Both constructors need an AttributeSet, so creating it in code needs one too.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.ticket.client.R;

public class NoticeView extends LinearLayout {

    private final Context context;

    private TextView noticeTextView;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaching the inflated views to this layout makes them its children, so the following
        // lookup finds the text view.
        LayoutInflater.from(this.context).inflate(R.layout.include_notice, this, true);
        this.noticeTextView = this.findViewById(R.id.include_notice_text);
    }

    public void setNoticeText(String notice) {
        // Replaces the whole text, and a null string shows as empty text.
        this.noticeTextView.setText(notice);
    }
}
