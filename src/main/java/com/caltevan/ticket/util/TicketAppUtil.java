/*
 * Static helpers for the ticket screens. They look up installed apps, manifest meta-data and this
 * app's version, copy text to the clipboard with toast feedback, build a shareable summary of a
 * bus order and compute an MD5 hex digest. Package lookups go through BaseApplication's shared
 * context and turn a failed lookup into null, false, zero or an empty string rather than throwing.
 * copyTicket builds its text and hands it to doCopyText, which writes the clipboard.
 */
package com.caltevan.ticket.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.mvp.BaseTicketActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TicketAppUtil {
    public static boolean isSdkChannel() {
        return false;
    }

    public static boolean isTzChannel() {
        return true;
    }

    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity handles a VIEW intent for this
        // URI scheme, which gives false.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断App是否已经安装
     *
     * @param uri 包名
     * @return 是否已安装
     */
    public static boolean isAppInstalled(String uri) {
        // Stays null when getPackageInfo throws NameNotFoundException, so an unknown package maps
        // to false; the trace is printed, not rethrown.
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApplication.getInstance()
                    .getContext()
                    .getPackageManager()
                    .getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Not install application
            e.printStackTrace();
        }
        if (null == packageInfo) {
            return false;
        } else {
            return true;
        }
    }

    public static ApplicationInfo getApplicationInfo(String pkgName) {
        // An empty name returns null without asking the package manager; an unknown name also ends
        // as null via the swallowed exception.
        if (TextUtil.isEmptyString(pkgName)) {
            return null;
        }
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = BaseApplication.getInstance()
                    .getContext()
                    .getPackageManager()
                    .getApplicationInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Not install application
        }
        return applicationInfo;
    }

    public static String getMetaData(String key) {
        if (BaseApplication.getInstance().getContext() == null) {
            return "";
        }
        if (BaseApplication.getInstance().getContext().getPackageManager() == null) {
            return "";
        }
        String value = "";
        try {
            // GET_META_DATA is needed for metaData to be filled; the bundle is null when the
            // manifest declares none, and getString falls back to "" for a missing key, so every
            // failure path shown yields "" rather than null.
            ApplicationInfo appInfo = BaseApplication.getInstance().getContext().getPackageManager()
                    .getApplicationInfo(BaseApplication.getInstance().getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                value = bundle.getString(key, "");
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 复制提示
     *
     * @param context
     * @param info
     */
    public static void copyTicket(Context context, BusOrderDetailInfo info) {
        // A null order copies nothing and shows no toast; both lists below are read without null
        // checks, so they must be non-null.
        if (info == null) {
            return;
        }

        StringBuilder sbTickets = new StringBuilder();
        // Each take-out entry has its line breaks flattened and is followed by a full-width comma,
        // so the joined text runs straight into the departure-time part.
        for (int i = 0; i < info.getTicketTakeOutInfoList().size(); i++) {
            sbTickets.append(info.getTicketTakeOutInfoList().get(i).replace("\n", " "));
            sbTickets.append("，");
        }

        StringBuilder sbSeatNums = new StringBuilder();
        for (int i = 0; i < info.getTicketDetails().size(); i++) {
            String seatNum = info.getTicketDetails().get(i).getSeatNum();
            if (!TextUtil.isEmptyString(seatNum)) {
                sbSeatNums.append(seatNum);
                sbSeatNums.append("，");
            }
        }

        String strSeat = "";
        if (!TextUtil.isEmptyString(sbSeatNums.toString())) {
            // Drops the trailing comma: seats "3" and "4" give "3，4，", then "3，4" and "，座位号3，4".
            // With no non-empty seat the part stays empty.
            sbSeatNums.delete(sbSeatNums.length() - 1, sbSeatNums.length());
            strSeat = "，座位号" + sbSeatNums;
        }

        // The target city plus target station is used unless the target city is empty, in which
        // case the stop name stands in.
        String strStopName = TextUtil.isEmptyString(info.getTargetCityName()) ? info.getStopName()
                : (info.getTargetCityName() + info.getTargetStationName());

        String strBefore = "";
        // Only the ROLL shift type appends 之前 after the departure time.
        if (info.getSchTypeId() == ShiftType.ROLL) {
            strBefore = "之前";
        }
        String str = "您已购买" + info.getStartCityName() + info.getStartStationName() + "至" + strStopName +
                "的" + info.getSchTypeId().getTitle() + "车票，" +
                sbTickets + "发车时间" + info.getDrvTime() + strBefore + strSeat;

        // doCopyText shows its own short toast first; this second toast follows it.
        doCopyText(context, str);
        ToastUtil.showShortToast(context, "复制成功，可直接发送给其他乘客");
    }

    public static void copyWord(BaseTicketActivity<?, ?> activity, String word) {
        ClipboardManager clipboardManager =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, word);
        clipboardManager.setPrimaryClip(clipData);
        activity.toast("已复制");
    }

    public static void doCopyText(Context context, String text) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.showShortToast(context, "复制成功");
    }

    private static String getMd5(Signature sig) {
        return encryptionMd5(sig.toByteArray());
    }

    public static String encryptionMd5(byte[] message) {
        StringBuilder hexDigest = new StringBuilder();
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.reset();
            mdTemp.update(message);
            byte[] digest = mdTemp.digest();
            for (byte b : digest) {
                // Masking with 0xFF maps the signed byte to 0..255, and one-digit values get a
                // leading zero, so each byte gives two hex chars: 0x0A becomes "0a", -1 becomes
                // "ff", and a digest is 32 chars.
                int i = b & 0xFF;
                if (Integer.toHexString(i).length() == 1) hexDigest.append("0");
                hexDigest.append(Integer.toHexString(i));
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the builder is still empty and "" is returned.
            e.printStackTrace();
        }
        return hexDigest.toString();
    }

    private static PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            // Looks up this app's own package; any exception is printed and yields null, which
            // both version getters turn into 0 or "".
            packageInfo = BaseApplication.getInstance()
                    .getContext()
                    .getPackageManager()
                    .getPackageInfo(BaseApplication.getInstance()
                            .getContext()
                            .getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public static int getVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        return 0;
    }

    /**
     * 获取版本名称
     *
     * @return 版本名称
     */
    public static String getVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return "";
    }
}
