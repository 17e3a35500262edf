/*
 * Shows a transparent, undimmed loading dialog over an activity, with a line of text the caller
 * can change through setText. The constructor inflates the layout. showLoading and dismissLoading
 * act only while the activity is not finishing, and the back key is swallowed, so only code or a
 * touch outside closes the dialog.
 */
package com.caltevan.lib.popup.loading;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltevan.lib.R;

public class LoadingDialog extends Dialog {
    public final Activity activity;
    public TextView loadingText;

    public LoadingDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
        // With a null activity the window setup and inflation are skipped, so loadingText stays
        // null.
        if (activity == null)
            return;
        try {
            getWindow().setDimAmount(0.0f);
            setCanceledOnTouchOutside(true);
            initView(activity);
        } catch (Exception e) {
            Log.e("LoadingDialogError", "" + e);
        }
    }

    public final void initView(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_lib_loading, null);
        loadingText = view.findViewById(R.id.web_load_text);
        setContentView(view);
    }

    public void dismissLoading() {
        if (activity != null && !activity.isFinishing())
            dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setText(String msg) {
        loadingText.setText(msg);
    }

    public void showLoading() {
        if (activity != null && !activity.isFinishing()) {
            if (isShowing())
                dismiss();
            show();
        }
    }
}
