package com.caltevan.base.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caltevan.base.data.global.TlAlipayInfoResultG;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.ToastUtil;

/**
 * @ClassName AlipayUtil
 * @Description 支付宝启动工具类
 */
public class AlipayUtil {

	/**
	 * @Description 支付宝启动第三方小程序
	 */
	public static void appToAlipay(Activity activity, String appId, String page) {
		if(activity == null){
			return;
		}
		// page is appended directly after the appId value, so it has to carry its own "&"
		// parameter prefix.
		String url = "alipays://platformapi/startapp?appId=" + appId + page;
		LogF.e("appToAlipay", Uri.parse(url) + "");
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		if (checkAliPayInstalled(activity)) {
			activity.startActivity(intent);
		} else {
			ToastUtil.showShortToast(activity, "请安装支付宝");
		}
	}

	/**
	 * @Description 支付宝启动第三方小程序
	 */
	public static boolean appToAlipay(Activity activity, TlAlipayInfoResultG alipayInfoResultG) {
		if(activity == null){
			return false;
		}
		String query = alipayInfoResultG.getQuery();
		String page = alipayInfoResultG.getPage() + "&thirdPartSchema=bstapp://payback.alipay/";
		String url = "alipays://platformapi/startapp?appId=" + alipayInfoResultG.getAppId() + "&page=" + page + "&query="+query;
		LogF.e("appToAlipay", Uri.parse(url) + "");
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		if (checkAliPayInstalled(activity)) {
			activity.startActivity(intent);
			// Returns true only when the intent was started, and false for a null activity or when
			// Alipay is missing.
			return true;
		} else {
			ToastUtil.showShortToast(activity, "请安装支付宝");
			return false;
		}
	}

	/**
	 * @Description 判断支付宝是否安装
	 */
	public static boolean checkAliPayInstalled(Context context) {
		Uri uri = Uri.parse("alipays://platformapi/startApp");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// resolveActivity returns null when no activity handles the alipays scheme, which is taken
		// to mean Alipay is not installed.
		ComponentName componentName = intent.resolveActivity(context.getPackageManager());
		return componentName != null;
	}

}
