/*
 * Full-screen popup with a close icon, a cancel text and an ensure text. Each tap reports to the
 * optional OnPerfectListener and then dismisses the popup. Close and cancel both map to onCancel,
 * and ensure maps to onEnsure. showPopup toggles: a call while the popup is showing dismisses it
 * instead of showing it again.
 */
package com.caltevan.base.account.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.base.R;

public class PerfectSelfPopup extends PopupWindow {

    private OnPerfectListener listener;

    private final View contentView;

    @SuppressLint("InflateParams")
    public PerfectSelfPopup(Activity activity) {
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_perfect_self,null);
        setContentView(contentView);
        setOutsideTouchable(true);
        bindClickListeners();
        // With clipping turned off, the MATCH_PARENT window may extend past the usual screen
        // bounds instead of being clamped to them.
        setClippingEnabled(false);
    }

    private void bindClickListeners() {
        ImageView closeIcon = contentView.findViewById(R.id.popup_prefect_close);
        TextView cancelText = contentView.findViewById(R.id.popup_prefect_cancel);
        TextView ensureText = contentView.findViewById(R.id.popup_prefect_ensure);

        closeIcon.setOnClickListener(this::onCloseClick);
        cancelText.setOnClickListener(this::onCancelClick);
        ensureText.setOnClickListener(this::onEnsureClick);
    }

    private void onCloseClick(View view) {
        // The listener runs before dismiss. Without a listener the popup still closes.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onEnsureClick(View view) {
        if (listener != null) {
            listener.onEnsure();
        }
        dismiss();
    }

    /**
     * Returns this so the listener can be set and showPopup called in one chain.
     */
    public PerfectSelfPopup setOnPerfectListener(OnPerfectListener listener) {
        this.listener = listener;
        return this;
    }

    public PerfectSelfPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            // Shown at the top edge with zero offsets.
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnPerfectListener {
        void onCancel();

        void onEnsure();
    }

}
