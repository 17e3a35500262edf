/*
 * Shows a transparent, undimmed loading dialog tied to an activity, with a label that setText can
 * change. The back key is consumed, so the dialog closes only on an outside touch or a
 * dismissLoading call. Showing and dismissing are both skipped once the activity is finishing.
 */
package com.caltevan.lib.model;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltevan.lib.R;

public class LoadingDialog extends Dialog {

    private Activity activity;
    private TextView loadingText;

    public LoadingDialog(Activity activity) {
        super(activity, R.style.dialog);
        //去除遮罩层
        getWindow().setDimAmount(0);
        this.activity = activity;
        // Outside touches still cancel it, unlike the back key, which onKeyDown consumes.
        setCanceledOnTouchOutside(true);
        initView(activity);
    }

    private void initView(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_lib_loading, null);
        loadingText = (TextView) view.findViewById(R.id.web_load_text);
        setContentView(view);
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
        // Returning true consumes back; other keys fall through to the default Dialog handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setText(String text) {
        loadingText.setText(text);
    }

    /***
     * 展示
     */
    public void showLoading() {
        if (activity != null && !activity.isFinishing()) {
            // A dialog that is already visible is closed and shown again rather than stacked.
            if (isShowing()) {
                dismiss();
            }
            show();
        }
    }

}
