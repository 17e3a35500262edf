/*
 * Drives a two-tab header: a marker image starts centred in the first tab, and tapping the second
 * tab opens a notice dialog whose button calls moveToTab(0). The first moveToTab call swaps the
 * in-tab marker for a "move"-tagged copy inside layout_bottom at the same on-screen spot, and then
 * only that copy is looked up and animated. mCurrentTab, mWidth, firstLeft and startLeft carry
 * state between calls, and the swap must happen after layout so that measured sizes are non-zero.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FindActivityUpCheckActivity {
	RelativeLayout layout_bottom;
	RelativeLayout layout_index, layout_message;
	ImageView iv_tag;
	TextView tv_index, tv_message;
	// 保存当前tab
	private int mCurrentTab;
	// 保存tag的宽高
	private int mWidth, mHeight;
	/**
	 * startLeft is the x offset where the last translation ended; firstLeft is the marker's left
	 * edge when the moving copy was created, the origin for every later offset.
	 */
	private int startLeft, firstLeft;
	private Activity activity;
	/**
	 * Set once the marker has been moved into layout_bottom, so replace() runs only on the first
	 * moveToTab call.
	 */
	private boolean isTag = false;

	/**
	 * Looks up the tab views from the activity's content, registers click handlers and places the
	 * initial marker; the activity must already have its layout set, or the findViewById calls
	 * return null.
	 */
	@SuppressWarnings("deprecation")
	public FindActivityUpCheckActivity(Activity context) {
		this.activity = context;
		layout_bottom = (RelativeLayout) activity
				.findViewById(R.id.index_layout_bottom);
		layout_index = (RelativeLayout) activity
				.findViewById(R.id.index_layout_index);
		layout_message = (RelativeLayout) activity
				.findViewById(R.id.index_layout_message);
		tv_index = (TextView) activity.findViewById(R.id.index_tv_index);
		tv_message = (TextView) activity.findViewById(R.id.index_tv_message);
		// Both tabs share one listener class, but only the message tab reacts to a click.
		layout_index.setOnClickListener(new LayouClickListener());
		layout_message.setOnClickListener(new LayouClickListener());
		// 创建一个ImageView 设置背景标签
		ImageView background = new ImageView(activity);
		// toggleTop finds this marker by the tag "default", so the tag must match there.
		background.setTag("default");
		background.setImageResource(R.drawable.find_top_bt_singn);
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The marker is centred in the tab.
		rl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rl.setMargins(5, 5, 5, 5);
		// 默认显示为第一个tab
		mCurrentTab = 0;
		// mCurrentTab was just set to 0, so the marker always starts in layout_index.
		switch (mCurrentTab) {
		case 0:
			layout_index.addView(background, 0, rl);
			break;
		case 1:
			layout_message.addView(background, 0, rl);
			break;
		default:
			break;
		}
	}

	/**
	 * Hands the tab that currently holds the static marker to toggleTop; any value other than 0 or
	 * 1 does nothing.
	 */
	public void replace() {
		switch (mCurrentTab) {
		case 0:
			toggleTop(layout_index);
			break;
		case 1:
			toggleTop(layout_message);
			break;
		default:
			break;
		}
	}

	/**
	 * Measures the static marker and places a copy of it in layout_bottom. The copy's margins are
	 * the marker's position plus its parent's offset, for example 20 + 100 gives a leftMargin of
	 * 120. The original is then removed, so a second lookup for "default" in this tab would return
	 * null. getWidth() and getHeight() are 0 before the first layout pass, which would give a
	 * zero-sized copy.
	 */
	public void toggleTop(RelativeLayout relativeLayout) {
		ImageView tag = (ImageView) relativeLayout.findViewWithTag("default");
		mWidth = tag.getWidth();
		mHeight = tag.getHeight();
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(mWidth,
				mHeight);
		rl.addRule(RelativeLayout.CENTER_VERTICAL);
		int left = tag.getLeft();
		rl.leftMargin = left + ((RelativeLayout) tag.getParent()).getLeft();
		int top = tag.getTop();
		rl.topMargin = top + ((RelativeLayout) tag.getParent()).getTop();
		int left1 = tag.getLeft();
		firstLeft = left1 + ((RelativeLayout) tag.getParent()).getLeft();
		ImageView iv = new ImageView(activity);
		iv.setTag("move");
		iv.setImageResource(R.drawable.find_top_bt_singn);
		layout_bottom.addView(iv, 0, rl);
		relativeLayout.removeView(tag);
	}

	/**
	 * Clicks on any other view id fall through the switch without effect.
	 */
	private class LayouClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.index_layout_message:
				showDialog();
				break;
			}
		}
	}

	/**
	 * The dialog's only button moves the marker back to tab 0.
	 */
	void showDialog() {
		AlertDialog dialog = new AlertDialog.Builder(activity).setIcon(
				android.R.drawable.btn_star).setTitle("提示信息")
				.setMessage("往返功能暂时没有开放")
				.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						moveToTab(0);
					}
				}).create();
		dialog.show();
	}

	/**
	 * 移动动画效果
	 */
	public void moveToTab(int position) {
		// The one-time swap must come before the lookup, because the "move" view exists only after
		// toggleTop has run.
		if (!isTag) {
			replace();
			isTag = true;
		}
		iv_tag = (ImageView) layout_bottom.findViewWithTag("move");
		int tabLeft = 0;
		boolean run = false;
		// Tapping the tab that is already current leaves run false, so nothing animates. The
		// target x is the label's centre minus half the marker width, for example 0 + 40 + 80/2 -
		// 60/2 = 50.
		switch (position) {
		case 0:
			if (mCurrentTab != 0) {
				tabLeft = (((RelativeLayout) tv_index.getParent()).getLeft()
						+ tv_index.getLeft() + tv_index.getWidth() / 2);
				tabLeft = tabLeft - mWidth / 2;
				mCurrentTab = 0;
				run = true;
			}
			break;
		case 1:
			if (mCurrentTab != 1 && mCurrentTab != 1) {
				tabLeft = (((RelativeLayout) tv_message.getParent()).getLeft()
						+ tv_message.getLeft() + tv_message.getWidth() / 2);
				tabLeft = tabLeft - mWidth / 2;
				mCurrentTab = 1;
				run = true;
			}
			break;
		}
		if (run) {
			// The translation runs from the previous offset to the new one relative to firstLeft.
			// With firstLeft 50 and tabLeft 170, it moves from 0 to 120, and 120 is saved for the
			// next move. setFillAfter keeps the view drawn at the end position, while its layout
			// position stays unchanged.
			TranslateAnimation animation = new TranslateAnimation(startLeft,
					tabLeft - firstLeft, 0, 0);
			startLeft = tabLeft - firstLeft;
			animation.setDuration(100);
			animation.setFillAfter(true);
			iv_tag.startAnimation(animation);
			// Selecting tab 1 swaps the image and shows the notice again.
			if (mCurrentTab == 0) {
				iv_tag.setImageResource(R.drawable.find_top_bt_singn);
			} else {
				iv_tag.setImageResource(R.drawable.find_top_bt_wf);
				showDialog();
			}
		}
	}

}
