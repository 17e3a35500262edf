/*
 * Full-screen PopupWindow that covers its window with an inflated loading-image layout and can be
 * closed by a touch outside it.
 */
package com.caltevan.lib.popup.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caltevan.lib.R;
import com.caltevan.lib.util.ScreenUtil;

public class LoadingImagePopup extends PopupWindow {

    public final View contentView;

    @SuppressLint("InflateParams")
    public LoadingImagePopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_loading_image, null);

        setContentView(contentView);

        setOutsideTouchable(true);
        setClippingEnabled(true);
    }

    public void showLoading() {
        if (isShowing()) {
            dismiss();
        }
        // Dismissing a visible instance first lets repeated calls show it again;
        // ScreenUtil.windowAnchor(contentView) supplies the parent view whose window token the
        // popup attaches to.
        showAtLocation(ScreenUtil.windowAnchor(contentView), Gravity.TOP, 0, 0);
    }
}
