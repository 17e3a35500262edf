/*
 * Colours the status bar, picks dark or light status-bar icons from the colour's luminance, and
 * reads the status bar height. Both initStatusBar overloads turn their input into a colour int and
 * pass it to setStatusBarColor, which sets the window flags and colour and then calls
 * setStatusTextColor.
 */
package com.caltevan.lib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * 状态栏颜色、文字颜色及高度
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * 设置状态栏颜色，浅色背景时文字改为深色
     *
     * @param colorRes 颜色资源
     */
    public static void initStatusBar(Activity activity, int colorRes) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色值，如#FFFFFF；无法解析时不变
     */
    public static void initStatusBar(Activity activity, String color) {
        try {
            setStatusBarColor(activity, Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            android.util.Log.e("StatusBarUtils", "color:" + color);
        }
    }

    private static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Luminance above 0.5 counts as a light background. White gives 1.0 and dark text, while
        // near-black gives about 0 and white text.
        setStatusTextColor(ColorUtils.calculateLuminance(color) > 0.5, activity);
    }

    /**
     * 状态栏文字颜色
     *
     * @param isDark true深色文字（浅色背景），false白色文字
     */
    public static void setStatusTextColor(boolean isDark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Only the light-status-bar bit changes, and other flags already on the decor, such as
        // layout fullscreen, are kept.
        int flags = decor.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏高度（px），取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // The height is looked up by name among the platform's dimen resources.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
