/*
 * Shows a title, an HTML-formatted message and one button that closes the popup. Callers fill the
 * three texts through the setters after construction.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zh.carbyticket.R;

public class NoticePopup extends PopupPaul {

	private TextView titleView, contentView, buttonView;

	/**
	 * The parent turns on menu-key dismissal and outside touches. setOutSideCancelable then
	 * replaces that key listener and turns outside touches off, so only the button closes the
	 * popup.
	 */
	public NoticePopup(View contentView, int width, int height) {
		super(contentView, width, height, 0, true);
		setOutSideCancelable();
		initKeyListener();
	}

	private void initKeyListener() {
		titleView = (TextView) popupPanel
				.findViewById(R.id.popup_notice_title);
		contentView = (TextView) popupPanel
				.findViewById(R.id.popup_notice_content);
		buttonView = (TextView) popupPanel
				.findViewById(R.id.click_popup_notice);
		
		buttonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public TextView getContentView() {
		return contentView;
	}

	public void setButtonText(String text) {
		buttonView.setText(text);
	}

	public void setContentText(String text) {
		// The text is parsed as HTML, so markup becomes formatting rather than visible tags.
		contentView.setText(Html.fromHtml(text));
	}

	public void setTitleText(String text) {
		titleView.setText(text);
	}
}
