/*
 * Shows a full-screen popup that reports download progress as a bar and a "current/total" size
 * text. Callers set the total once and then push progress values and byte counts. The cancel text
 * is shown or hidden once, at construction. show() toggles the popup between shown and dismissed.
 */
package com.caltevan.app.main.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltevan.lib.util.TextUtil;

public class UpdateProgressPopup extends PopupWindow {

  private final View contentView;
  private final boolean hideCancel;

  private TextView speedView;
  private TextView cancelButton;
  private ProgressBar progressBar;

  private String totalText = "";

  public UpdateProgressPopup(View contentView, boolean hideCancel) {
    super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.contentView = contentView;
    this.hideCancel = hideCancel;
    this.setOutsideTouchable(false);
    this.setClippingEnabled(false);
    initViews();
  }

  void initViews() {
    speedView = contentView.findViewById(R.id.update_speed);
    cancelButton = contentView.findViewById(R.id.update_cancel_text);
    // Visibility is fixed here from the constructor flag. A later setOnCancelListener still
    // attaches its listener to the hidden view.
    cancelButton.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
    progressBar = contentView.findViewById(R.id.update_progress);
  }

  public void setOnCancelListener(View.OnClickListener listener) {
    cancelButton.setOnClickListener(listener);
  }

  public void setProgress(int progress) {
    progressBar.setProgress(progress);
  }

  public void setSpeed(long size) {
    // totalText stays empty until setTotal runs, so until then the text shows only the current
    // size. After that it reads as the current size followed by "/" and the total.
    String speed = TextUtil.getFolderSize(size)+totalText;
    speedView.setText(speed);
  }

  public void setTotal(long total) {
    totalText = "/"+TextUtil.getFolderSize(total);
  }

  public void show() {
    if (isShowing()) dismiss();
    else showAtLocation(contentView, Gravity.CENTER,0, 0);
  }
}
