/*
 * Wraps a titled AlertDialog that shows the given notice with one button. The button has no
 * listener and simply closes the dialog. showDialog does nothing while the dialog is already on
 * screen.
 */
package com.zh.carbyticket.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 购票提示对话框
 */
public class NoticeDialog {

    private final AlertDialog dialog;

    public NoticeDialog(Context context, String notice) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage(notice)
                .setPositiveButton("知道了", null)
                .create();
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
