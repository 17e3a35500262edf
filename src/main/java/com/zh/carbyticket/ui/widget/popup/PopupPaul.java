/*
 * Base PopupWindow for the app's popups. It keeps the content view as popupPanel so subclasses can
 * look up its children, and it picks between two setups. With isBG true the window is focusable,
 * gets a transparent background, closes on a menu key press and accepts outside touches. With isBG
 * false it turns outside touches off and installs a key listener that consumes nothing. Subclasses
 * may call either setup again later, and the last call wins because each one replaces the panel's
 * key listener.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.zh.carbyticket.R;

public class PopupPaul extends PopupWindow implements View.OnClickListener {

	protected View popupPanel;

	/**
	 * Applies neither setup, so focus, background and outside touch keep the PopupWindow defaults.
	 */
	public PopupPaul(View contentView, int width, int height) {
		super(contentView, width, height);
		this.popupPanel = contentView;
	}

	public PopupPaul(View contentView, int width, int height, int resid,
			boolean isBG) {
		// isBG is passed as PopupWindow's focusable flag and also selects the setup below.
		super(contentView, width, height, isBG);
		this.popupPanel = contentView;
		this.setAnimationStyle(resid);
		if (isBG) {
			defaultSetting();
		} else {
			setOutSideCancelable();
		}
		// Runs after the setup, so outside touches end up enabled exactly when isBG is true.
		this.setOutsideTouchable(isBG);
	}

	public PopupPaul(View contentView, int width, int height, boolean isBG) {
		super(contentView, width, height);
		this.popupPanel = contentView;
		if (isBG) {
			defaultSetting();
		} else {
			setOutSideCancelable();
		}
		this.setOutsideTouchable(isBG);
	}

	/* 按下菜单键时关闭弹出框 */
	private void initKeyListener() {
		this.popupPanel.setFocusable(true);
		this.popupPanel.setFocusableInTouchMode(true);
		this.popupPanel.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((event.getKeyCode() == KeyEvent.KEYCODE_MENU)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					PopupPaul.this.dismissSelf();
					// A menu key press dismisses the popup and returns false. Every other key
					// event returns true and is consumed by the panel.
					return false;
				} else {
					return true;
				}
			}
		});
	}

	private void dismissSelf() {
		this.dismiss();
	}

	public void defaultSetting() {
		this.setFocusable(true);
		// A transparent ColorDrawable gives the window a background drawable without drawing
		// anything visible.
		this.setBackgroundDrawable(new ColorDrawable(0));
		initKeyListener();
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// Subclasses that register this as a click listener get this dismissal for
		// popup_delete_cancel through super.onClick.
		if (i == R.id.popup_delete_cancel) {
			dismiss();
		}
	}

	protected void setOutSideCancelable() {
		this.setOutsideTouchable(false);
		this.popupPanel.setFocusableInTouchMode(true);
		this.popupPanel.setFocusable(true);
		this.popupPanel.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View arg0, int arg1, KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_MENU
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
				}
				// Returns false for every key, so the panel consumes no key events.
				return false;
			}
		});
	}
}
