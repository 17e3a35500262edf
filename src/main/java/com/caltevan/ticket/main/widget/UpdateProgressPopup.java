/*
 * A full-screen, non-dismissable-by-outside-touch popup that shows download progress through a
 * progress bar, a size text and an optional cancel button. The constructor stores the content view
 * and the cancel flag, then looks up the child views once, so every setter works on those cached
 * views. setTotal only stores a suffix, which setSpeed appends, so it must be called first for the
 * total to appear. show() toggles the popup rather than always showing it.
 */
package com.caltevan.ticket.main.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltevan.lib.util.ScreenUtil;
import com.caltevan.lib.util.TextUtil;
import com.zh.carbyticket.R;

public class UpdateProgressPopup extends PopupWindow {

    private final View contentView;
    /**
     * Fixed at construction; when true the cancel button is GONE, so a listener set through
     * setOnCancelListener can never fire.
     */
    private final boolean hideCancel;

    /**
     * Stays empty until setTotal runs, so setSpeed shows only the formatted speed before that.
     */
    private String totalText = "";

    private TextView speedText;
    private TextView cancelButton;
    private ProgressBar progressBar;

    public UpdateProgressPopup(View contentView, boolean hideCancel) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.contentView = contentView;
        this.hideCancel = hideCancel;
        setOutsideTouchable(false);
        setClippingEnabled(false);
        initViews();
    }

    /**
     * Called from the constructor after hideCancel is assigned, which the visibility choice
     * depends on; the ids must exist in contentView or the setters will fail on null views.
     */
    void initViews() {
        speedText = contentView.findViewById(R.id.popup_download_speed);
        cancelButton = contentView.findViewById(R.id.popup_download_cancel);
        cancelButton.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        progressBar = contentView.findViewById(R.id.popup_download_progress);
    }

    public void setOnCancelListener(View.OnClickListener onClickListener) {
        cancelButton.setOnClickListener(onClickListener);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setSpeed(long speed) {
        // Shows the formatted speed followed by the stored "/total" suffix from setTotal.
        String speedStr = TextUtil.getFolderSize(speed) + totalText;
        speedText.setText(speedStr);
    }

    public void setTotal(long total) {
        totalText = "/" + TextUtil.getFolderSize(total);
    }

    /**
     * Acts as a toggle: a call while already visible dismisses the popup and returns instead of
     * showing it again.
     */
    public void show() {
        if (isShowing()) {
            dismiss();
            return;
        }
        showAtLocation(ScreenUtil.windowAnchor(contentView), Gravity.CENTER, 0, 0);
    }
}
