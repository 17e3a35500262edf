/*
 * Builds a focusable popup whose call row dials a customer-service number through IntentUtil and
 * then closes. When the number is empty it shows a short toast instead.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.view.View;

import com.zh.carbyticket.R;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

/**
 * 更多的弹出框
 */
public class MorePopup extends PopupPaul {

	private Context context;

	/**
	 * Uses a fixed fallback service number. With isBG true the parent makes the window focusable,
	 * gives it a transparent background and closes it on a menu key press.
	 */
	public MorePopup(Context context, View contentView, int width, int height) {
		super(contentView, width, height, true);
		this.context = context;
		bindCallClick("400-000-0000");
	}

	public MorePopup(Context context, View contentView, String phoneNum,
			int width, int height) {
		super(contentView, width, height, true);
		this.context = context;
		bindCallClick(phoneNum);
	}

	/**
	 * Leaves context null and binds no call handler, so the call row does nothing when the popup
	 * is built this way.
	 */
	public MorePopup(View contentView, int width, int height, int resid,
			boolean isBG) {
		super(contentView, width, height, resid, isBG);
	}

	private void bindCallClick(final String phone) {
		View callLayout = popupPanel
				.findViewById(R.id.layout_popup_more_call);
		callLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On an empty number the popup stays open, so the toast shows over it.
				if (!TextUtil.isEmptyString(phone)) {
					IntentUtil.call(context, phone);
					dismiss();
				} else {
					Toast.showShortToast(context, "客服电话获取失败");
				}
			}
		});
	}
}
