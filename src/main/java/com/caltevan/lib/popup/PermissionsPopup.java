/*
 * Shows a title and a message at the top of a full-screen popup, with the title padded down by the
 * status bar height. No click handlers are registered, so the popup closes only through dismiss()
 * or a second call to showPopup.
 */
package com.caltevan.lib.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.StatusBarUtils;

public class PermissionsPopup extends PopupWindow {

    public final View contentView;
    public TextView titleView, messageView;

    public PermissionsPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_lib_permissions, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews(activity);
        this.setClippingEnabled(false);
    }

    public final void initViews(Activity activity) {
        titleView = contentView.findViewById(R.id.popup_permissions_title);
        // The top padding equals the status bar height, which keeps the title clear of the status
        // bar because the window is placed at the very top with clipping off.
        titleView.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        messageView = contentView.findViewById(R.id.popup_permissions_text);
    }

    public PermissionsPopup setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public PermissionsPopup setText(String text) {
        messageView.setText(text);
        return this;
    }

    /**
     * Calling this while the popup is showing dismisses it; otherwise it shows the popup at the
     * top with zero offsets.
     */
    public PermissionsPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

}
