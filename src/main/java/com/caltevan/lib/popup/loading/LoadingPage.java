/*
 * Undimmed dialog that shows a background loading layout over an activity, with no text to change.
 * It is built and styled in the constructor and ignores the back key. showLoading and
 * dismissLoading act only while the activity is not finishing.
 */
package com.caltevan.lib.popup.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.caltevan.lib.R;

public class LoadingPage extends Dialog {
    public final Activity activity;

    public LoadingPage(Activity activity) {
        super(activity, R.style.dialog);
        // A dim amount of 0 keeps the content behind the dialog at full brightness.
        getWindow().setDimAmount(0.0f);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        initView(activity);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lib_bg_loading,null);
        setContentView(view);
    }

    public void dismissLoading() {
        if (activity != null && !activity.isFinishing())
            dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it cannot close the page.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void showLoading() {
        if (activity != null && !activity.isFinishing()) {
            if (isShowing())
                dismiss();
            show();
        }
    }
}
