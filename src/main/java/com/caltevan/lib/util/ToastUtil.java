/*
 * Shows centered toasts built from custom layouts: plain text for a short or long time, or text
 * with an icon glyph from a font in assets. Every method shares the single static toast field: it
 * inflates a fresh view, cancels the toast still held there, then creates, configures and shows a
 * new one, so a new message replaces the previous one at once instead of queuing behind it. Calls
 * must come from a thread with a Looper, normally the main thread, since a Toast is built on each
 * call.
 */
package com.caltevan.lib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caltevan.lib.R;

/**
 * 区分显示的toast
 * */
@SuppressLint("InflateParams")
public class ToastUtil {
	/**
	 * Holds the last shown toast so the next call can cancel it before replacing it.
	 */
	private static Toast toast = null;

	/**
	 * 短时间显示的tost，自定义提示语
	 */
	public static void showShortToast(Context context, int resId) {
		// Resolves the string resource and reuses the text version.
		showShortToast(context,context.getResources().getString(resId));
	}

	//自定义文字短时间
	public static void showShortToast(Context context, String text) {
		// Inflated with a null parent, so layout_* attributes on the root of toast_text are not
		// applied.
		View toastRoot = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_text, null);
		((TextView) toastRoot.findViewById(R.id.custom_toast_text)).setText(text);
		// Cancelling first hides a toast still on screen instead of letting the new one wait.
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastRoot);
		toast.show();
	}

	/**
	 * 长时间显示的toast，自定义提示语(提示语在中间)
	 */
	public static void showLongToast(Context context, String text) {
		View toastRoot = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_text, null);
		((TextView) toastRoot.findViewById(R.id.custom_toast_text)).setText(text);
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastRoot);
		toast.show();
	}

	/**
	 * 提示带图标
	 */
	public static void showImageToast(Context context, String text,int icon) {
		View toastRoot = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_image,null);
		((TextView) toastRoot.findViewById(R.id.toast_image_text)).setText(text);
		TextView iv = ((TextView) toastRoot.findViewById(R.id.toast_image_icon));
		// The icon font is loaded from assets on every call.
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
		iv.setTypeface(typeFace);
		// icon is a string resource id; setText(int) loads that string, whose characters render as
		// glyphs of the icon font.
		iv.setText(icon);
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastRoot);
		toast.show();
	}

	/**
	 * 大图提示
	 */
	public static void showImageMax(Context context, String text, int icon) {
		// Same flow as showImageToast, using the larger toast_image_max layout and its own view
		// ids.
		View toastRoot = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_image_max,null);
		((TextView) toastRoot.findViewById(R.id.toast_im_text)).setText(text);
		TextView iv = ((TextView) toastRoot.findViewById(R.id.toast_im_icon));
		Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
		iv.setTypeface(typeFace);
		iv.setText(icon);
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastRoot);
		toast.show();
	}
}
