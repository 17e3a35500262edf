/*
 * Confirmation popup that forwards the ensure tap from DeletePopup to a plain
 * View.OnClickListener. It sets the refund text through DeletePopup's HTML-rendered content.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.view.View;

/**
 * 退票确认弹出框：退款金额（HTML）、取消和确定
 */
public class BackTicketPopup extends DeletePopup {

    private View.OnClickListener ensureOnClickListener;

    public BackTicketPopup(View contentView, int width, int height) {
        super(contentView, width, height);
        // A forwarding callback registered in the constructor lets the page set or replace the
        // listener at any time afterwards.
        setOnClickEnsureListener(new onClickEnsureListener() {
            @Override
            public void onClickEnsure(View view) {
                if (ensureOnClickListener != null) {
                    ensureOnClickListener.onClick(view);
                }
            }
        });
    }

    public void setContentText(String html) {
        setContent(html);
    }

    public void setEnsureOnClickListener(View.OnClickListener listener) {
        this.ensureOnClickListener = listener;
    }
}
