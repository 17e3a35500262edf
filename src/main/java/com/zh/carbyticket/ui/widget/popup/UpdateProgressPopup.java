/*
 * Shows download progress with a total, a speed text and an optional cancel button. Cancel reports
 * to an OnCancelListener without closing the popup. The caller pushes new values through the
 * setters as the download goes on.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zh.carbyticket.R;

public class UpdateProgressPopup extends PopupPaul {
	private OnCancelListener cancelListener;
	private TextView allView, speedView, cancelView;
	private ProgressBar progressBar;
	private Context context;

	public UpdateProgressPopup(Context context, View contentView, int width, int height, boolean flag) {
		// The parent applies no focus or background setup. setOutSideCancelable at the end turns
		// outside touches off.
		super(contentView, width, height);
		this.context = context;
		allView = (TextView) popupPanel.findViewById(R.id.popup_download_all);
		speedView = (TextView) popupPanel.findViewById(R.id.popup_download_speed);
		cancelView = (TextView) popupPanel.findViewById(R.id.popup_download_cancel);
		// flag true hides cancel, leaving no button in this popup that reports a cancel.
		if (flag) {
			cancelView.setVisibility(View.GONE);
		} else {
			cancelView.setVisibility(View.VISIBLE);
		}
		progressBar = (ProgressBar) popupPanel.findViewById(R.id.popup_download_progress);
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelListener != null) {
					cancelListener.cancel();
				}
			}
		});
		setOutSideCancelable();
	}

	public void setAll(String text) {
		// Prefixes a slash, so "20M" is shown as "/20M".
		allView.setText("/" + text);
	}

	public void setOnCancelListener(OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void setProgress(int progress) {
		// Passed straight to the ProgressBar, which clamps it to its 0..max range.
		progressBar.setProgress(progress);
	}

	public void setSpeed(String text) {
		speedView.setText(text);
	}

	public interface OnCancelListener {
		public void cancel();
	}
}
