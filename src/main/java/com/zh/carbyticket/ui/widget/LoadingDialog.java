/*
 * A modal progress dialog built in code: a spinner over white text on a translucent black panel.
 * The window background is made transparent so only the panel shows. Neither back nor outside taps
 * close it, so the page must call dismissLoading. showLoading and dismissLoading check the showing
 * state first, so repeated calls neither show nor dismiss twice.
 */
package com.zh.carbyticket.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的对话框：转圈和提示文字，不可取消
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, int textRes) {
        this(context, context.getString(textRes));
    }

    public LoadingDialog(Context context, String text) {
        super(context);
        // Has to come before setContentView, because a window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 36, 48, 36);
        // An alpha of 0xcc is about 80% opaque.
        layout.setBackgroundColor(Color.argb(0xcc, 0, 0, 0));
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
