/*
 * Presents an upgrade prompt with a title, an optional version code, scrollable notes and cancel
 * and confirm buttons. Button clicks go only to an OnDialogListener, and neither button closes the
 * popup itself, so the listener decides. isMustUpgrade switches between a forced mode without
 * cancel and a normal focusable mode.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zh.carbyticket.R;

public class UpdateGradePopup extends PopupPaul {

	private OnDialogListener listener;
	private TextView titleView, codeView, contentView, cancelButton, ensureButton;
	private View lineView;
	private Context context;

	public UpdateGradePopup(Context context, View popupView, boolean hasCode, int width, int height) {
		// The three-argument parent constructor applies no focus, background or key setup until
		// isMustUpgrade is called.
		super(popupView, width, height);
		this.context = context;
		titleView = (TextView) popupPanel.findViewById(R.id.popup_update_title);
		// Without hasCode the code view is never looked up, so setCode must only be used on popups
		// built with hasCode true.
		if (hasCode) {
			codeView = (TextView) popupPanel.findViewById(R.id.popup_update_code);
		}
		contentView = (TextView) popupPanel.findViewById(R.id.popup_update_content);
		contentView.setMovementMethod(new ScrollingMovementMethod()); // 让文本支持滚动
		contentView.setGravity(Gravity.CENTER_VERTICAL);
		lineView = popupPanel.findViewById(R.id.popup_update_line);
		cancelButton = (TextView) popupPanel.findViewById(R.id.popup_update_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks before setOnDialogListener are ignored and the popup stays open.
				if (listener != null) {
					listener.cancel();
				}
			}
		});
		ensureButton = (TextView) popupPanel.findViewById(R.id.popup_update_ensure);
		ensureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.confirm();
				}
			}
		});
	}

	public void isMustUpgrade(boolean isMust) {
		if (isMust) {
			cancelButton.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			// Hiding cancel and its divider leaves confirm as the only button.
			// setOutSideCancelable turns outside touches off and installs a key listener that
			// consumes nothing.
			setOutSideCancelable();
		} else {
			// Normal mode: the window becomes focusable, gets a transparent background and closes
			// on a menu key press.
			defaultSetting();
		}
	}

	public void setCancel(String text) {
		cancelButton.setText(text);
	}

	public void setCode(String text) {
		codeView.setText(text);
	}

	public void setContent(int resid) {
		// Looks the string up through the stored context's resources, so resid must be a string
		// resource.
		contentView.setText(context.getResources().getString(resid));
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public void setEnsure(String text) {
		ensureButton.setText(text);
	}

	public void setOnDialogListener(OnDialogListener listener) {
		this.listener = listener;
	}

	public void setTitle(String text) {
		titleView.setText(text);
	}

	public interface OnDialogListener {
		public void cancel();

		public void confirm();
	}
}
