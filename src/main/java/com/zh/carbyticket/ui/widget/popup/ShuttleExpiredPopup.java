/*
 * Shows a two-button popup. Cancel always closes it, while the ensure button's text, colour,
 * clickability and action are left to the caller.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.view.View;
import android.widget.TextView;

import com.zh.carbyticket.R;

public class ShuttleExpiredPopup extends PopupPaul {
	private TextView ensureButton;

	public ShuttleExpiredPopup(View contentView, int width, int height) {
		// isBG false: the window is not focusable and outside touches do not close it.
		super(contentView, width, height, false);
		initKeyListener();
	}

	private void initKeyListener() {
		ensureButton = (TextView) popupPanel
				.findViewById(R.id.popup_shuttle_expired_ensure);
		popupPanel.findViewById(R.id.popup_shuttle_expired_cancel)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
	}

	/**
	 * Turns click and focus on or off together. On an Android View, setOnClickListener makes the
	 * view clickable again, so set the listener before disabling the button.
	 */
	public void setEnsureButtonClickable(boolean canClick) {
		ensureButton.setClickable(canClick);
		ensureButton.setFocusable(canClick);
	}

	public void setEnsureButtonText(String text) {
		ensureButton.setText(text);
	}

	public void setEnsureButtonTextColor(int color) {
		ensureButton.setTextColor(color);
	}

	public void setOnEnsureClickListener(View.OnClickListener listener) {
		// Does not dismiss by itself, so the given listener must close the popup if needed.
		ensureButton.setOnClickListener(listener);
	}
}
