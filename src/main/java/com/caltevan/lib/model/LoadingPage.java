/*
 * Shows a loading overlay with a fixed background layout and no text. It keeps the undimmed style,
 * swallows the back key, lets outside touches cancel it, and skips show and dismiss while the
 * owning activity is finishing.
 */
package com.caltevan.lib.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.caltevan.lib.R;

public class LoadingPage extends Dialog {

    private Activity activity;

    public LoadingPage(Activity activity) {
        super(activity, R.style.dialog);
        //去除遮罩层
        getWindow().setDimAmount(0);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        initView(activity);
    }

    private void initView(Context context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_lib_bg_loading,null));
    }

    /***
     * 关闭
     */
    public void dismissLoading() {
        if (activity != null && !activity.isFinishing()) {
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the page up; every other key goes to Dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /***
     * 展示
     */
    public void showLoading() {
        if (activity != null && !activity.isFinishing()) {
            // A page that is already visible is dismissed first and then shown again.
            if (isShowing()) {
                dismiss();
            }
            show();
        }
    }

}
