/*
 * Full-screen PopupWindow showing a text loading layout inflated through the activity's own
 * inflater; a touch outside it closes it.
 */
package com.caltevan.lib.popup.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caltevan.lib.R;

public class LoadingTextPopup extends PopupWindow {

    public final View contentView;

    @SuppressLint("InflateParams")
    public LoadingTextPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = activity.getLayoutInflater();

        contentView = inflater.inflate(R.layout.popup_loading_text, null);

        setContentView(contentView);

        setOutsideTouchable(true);
        setClippingEnabled(true);
    }

    public void showLoading() {
        if (isShowing()) {
            dismiss();
        }
        // Dismissing first lets repeated calls show it again; the popup's own content view is
        // passed as the parent to showAtLocation, which places the popup at the top with no
        // offset.
        showAtLocation(contentView, Gravity.TOP, 0, 0);
    }
}
