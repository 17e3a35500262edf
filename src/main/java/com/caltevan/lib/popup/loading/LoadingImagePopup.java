package com.caltevan.lib.popup.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caltevan.lib.R;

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
        showAtLocation(anchorView(), Gravity.TOP, 0, 0);
    }

    private View anchorView() {
        Context context = contentView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return contentView;
    }
}
