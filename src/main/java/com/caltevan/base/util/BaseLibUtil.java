/*
 * Static helpers used across the app. They cover location permission and location-service checks,
 * clipboard copy, reading and writing application meta-data, screen size, a decrypted map key,
 * faux-bold text, and a notice naming passengers whose child type changed. getMetaData and the
 * screen-size methods reach the context or activity through BaseApplication.getInstance. They
 * return "" or 0 when that context or activity is null.
 */
package com.caltevan.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.EncryptUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 基础功能Util
 */
public class BaseLibUtil {

    /**
     * @return 是否可以获取定位
     */
    public static boolean isAllowPermission(Activity activity) {
        // Either fine or coarse location is enough to count as allowed.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return 是否已授予指定权限
     */
    private static boolean checkPermissionGranted(Activity activity, String permission) {
        // Asks PackageManager about this app's own package rather than using ContextCompat.
        return activity.getPackageManager().checkPermission(permission, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @description 复制文本至粘贴板
     */
    public static void doCopyText(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is empty, and only the text is copied.
        ClipData clipData = ClipData.newPlainText("", text);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * Returns true when location is off. From Android R onward it asks LocationManager directly.
     * Older versions read Settings.Secure.LOCATION_MODE, where LOCATION_MODE_OFF means disabled
     * and a missing setting is also treated as disabled.
     */
    public static boolean isLocationUnEnabled(Context context) {
        boolean locationMode = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = locationManager.isLocationEnabled();
            locationMode = !enabled;
        } else {
            try {
                int locationProviders = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                locationMode = locationProviders == Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                locationMode = true;
            }
        }
        return locationMode;
    }

    /**
     * Writes into context.getApplicationInfo().metaData and creates the bundle if it is absent.
     * getMetaData checks that same getApplicationInfo() bundle before falling back to
     * PackageManager.
     */
    public static void putMetaData(Context context, Map<String, String> keyVal) {
        if(context == null)
            return;
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo.metaData == null) {
            appInfo.metaData = new Bundle();
        }
        for (Map.Entry<String, String> entry : keyVal.entrySet()) {
            appInfo.metaData.putString(entry.getKey(), entry.getValue()
            );
        }
    }

    public static String getMetaData(String key) {
        Context context = BaseApplication.getInstance().getContext();
        String channelName = "";//默认没有渠道
        if (context == null) {
            return channelName;
        }
        LogF.e("getMetaData", key);
        Bundle ownBundle = context.getApplicationInfo().metaData;
        // containsKey is checked so that a key written by putMetaData wins, even if its value is
        // null.
        if (ownBundle != null && ownBundle.containsKey(key)) {
            return ownBundle.getString(key);
        }
        try {
            // Falls back to the meta-data from PackageManager with GET_META_DATA. A key that is
            // absent there makes getString return null, not "". A NameNotFoundException leaves the
            // "" default.
            ApplicationInfo appInfo = BaseApplication.getInstance().getContext().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                channelName = bundle.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public static int getScreenWidth() {
        if (BaseApplication.getInstance().getActivity() == null) {
            return 0;
        }
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, including system bars.
        BaseApplication.getInstance().getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        if (BaseApplication.getInstance().getActivity() == null) {
            return 0;
        }
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        BaseApplication.getInstance().getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }


    public static String getTencentMapKey() {
        // The key is stored as an encrypted string and decrypted through EncryptUtil on every
        // call.
        String key = "f423a11d77b67e81378df229bbed768d9a88cb84f0264d1ba3097b0a5ba3ad4445dc6b15fb9c7e171ec25dbb7ef552c2";
        key = EncryptUtil.getInstance().decrypt(key);
        return key;
    }

    public static void setCustomBold(TextView textView) {
        TextPaint textPaint = textView.getPaint();
        // Filling and stroking the glyphs with a 0.7 px stroke thickens the text without switching
        // to a bold typeface.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(0.7f);
    }

    public static void setCustomBold(BaseViewHolder holder, int id) {
        // The view with this id must be a TextView, or the cast throws.
        TextPaint textPaint = ((TextView) holder.getView(id)).getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(0.7f);
    }

    /**
     * Joins the names of passengers whose child type changed with "、" and appends the adult-change
     * notice. For example, two changed passengers A and B give "A、B" plus the notice. A null or
     * empty list, or one with no changes, gives "".
     */
    public static String getChangePassengerText(List<PassengerResultG> checkedPassengerList) {
        StringBuilder tip = new StringBuilder();
        if (checkedPassengerList != null && checkedPassengerList.size() > 0) {
            for (PassengerResultG passengerResult : checkedPassengerList) {
                if (passengerResult.isChildTypeChanged()) {
                    if (tip.length() > 0)
                        tip.append("、");
                    tip.append(passengerResult.getUserName());
                }
            }
            if (tip.length() > 0)
                tip.append("已超过14岁，信息变更为成人");
        }

        return tip.toString();
    }
}
