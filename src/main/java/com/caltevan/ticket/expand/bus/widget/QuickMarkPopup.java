/*
 * Full-screen popup that shows one image loaded from a URL given at construction. It closes when
 * its cancel button or its layout view is tapped. Taps on the image frame are only logged, and
 * showPopup toggles between showing and dismissing.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.ticket.client.R;

public class QuickMarkPopup extends PopupWindow {

    private final Activity activity;
    private final View contentView;

    @SuppressLint("InflateParams")
    public QuickMarkPopup(Activity activity, String markUrl) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_ticket_shift_bottom, null);
        setContentView(contentView);
        setClippingEnabled(false);
        setOutsideTouchable(false);
        ImageView imageView = contentView.findViewById(R.id.popup_ticket_shift_bottom_image);
        FrameLayout viewLayout = contentView.findViewById(R.id.popup_ticket_shift_bottom_view);
        PicassoUtil.picasso(activity, markUrl, R.drawable.trans_icon, imageView);
        // The frame's own listener consumes taps inside it, so they are not passed up to any
        // enclosing view.
        viewLayout.setOnClickListener(v -> QuickMarkPopup.onViewClick(v));
        contentView.findViewById(R.id.popup_ticket_shift_bottom_cancel).setOnClickListener(v -> onCancelClicked(v));
        contentView.findViewById(R.id.popup_ticket_shift_bottom_layout).setOnClickListener(v -> onLayoutClick(v));
    }

    private static void onViewClick(View v) {
        LogF.e("QuickMarkPopup", "点击界面");
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onLayoutClick(View v) {
        dismiss();
    }

    public QuickMarkPopup showPopup() {
        // Toggle: a call while the popup is showing dismisses it, and nothing is shown once the
        // activity is finishing.
        if (isShowing()) {
            dismiss();
        } else if (!activity.isFinishing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
        return this;
    }
}
