/*
 * Static Android helpers with no shared state. One asks the package manager whether an app handles
 * a scheme, two read or write system services (clipboard, Wi-Fi) through a Context, and one
 * range-checks a coordinate pair. The Alipay check uses the application-wide context from
 * BaseApplication; the other Android helpers use the Context the caller passes in.
 */
package com.caltevan.client.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.ToastUtil;

public class CarAppUtil {

    /**
     * 检查支付宝
     *
     * @return true安装，false未安装
     */
    public static boolean checkAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity can handle the alipays URI, so a
        // non-null component means some app is able to open it.
        ComponentName componentName = intent.resolveActivity(BaseApplication.getInstance().getContext().getPackageManager());
        return componentName != null;
    }

    /**
     * 复制文本
     *
     * @param context 上下文
     * @param text    需要复制的文本
     */
    public static void doCopyText(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context
                .CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("", text));
        // The confirmation toast is shown right after the clip is set, on the same context the
        // caller passed.
        ToastUtil.showShortToast(context, "复制成功");
    }

    /**
     * 判断经纬度是否有效
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return true有效，false无效
     */
    public static boolean isValid(double latitude, double longitude) {
        boolean isValid = true;
        // Zero in either coordinate is treated as unset, so (0, 120) is invalid even though both
        // values are in range.
        if (latitude == 0 || longitude == 0) {
            isValid = false;
        } else if (!(latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude < 180)) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * wifi是否未开启
     *
     * @param mContext 上下文
     * @return true为未开启
     */
    public static boolean isWifiUnOpened(Context mContext) {
        // A null context yields false, which reports Wi-Fi as enabled rather than unopened.
        if (null == mContext) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        return !wifiManager.isWifiEnabled();
    }
}
