/*
 * Reads device state for layout and location decisions: whether a navigation bar exists and is
 * visible, its height in pixels, and whether GPS or network location is on. Presence is found by
 * scanning the activity's decor view children for one whose resource entry name is
 * navigationBarBackground. Visibility is found by comparing real and app display metrics.
 * getNavigationBarHeight(Context) needs both checks to pass before it reads the system
 * navigation_bar_height dimension.
 */
package com.caltevan.lib.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class AppUtil {

    //检测是否存在虚拟按键栏
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        try {
            if (activity instanceof Activity) {
                Activity a = (Activity) activity;
                ViewGroup vp = (ViewGroup) a.getWindow().getDecorView();
                if (vp != null) {
                    for (int i = 0; i < vp.getChildCount(); i++) {
                        View child = vp.getChildAt(i);
                        // Children without an id (-1) are skipped because getResourceEntryName
                        // needs a resource id.
                        if (child != null && child.getId() != -1) {
                            if (TextUtils.equals(a.getResources().getResourceEntryName(vp.getChildAt(i).getId()),
                                    "navigationBarBackground")) {
                                hasNavigationBar = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Lookup failures count as no navigation bar; a non-Activity context also returns
            // false because it has no decor view to scan.
            hasNavigationBar = false;
        }
        return hasNavigationBar;
    }

    private static int getNavigationBarHeight(Activity activity) {
        int result = 0;
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // An identifier of 0 means the platform has no such dimension, so the height stays 0.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        if (checkDeviceHasNavigationBar(context)) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // A height is reported only when the bar is both present in the view tree and taking
            // up screen space.
            if (windowManager != null && isNavigationBarShow(windowManager)) {
                Resources rs = context.getResources();
                int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
                navigationBarHeight = rs.getDimensionPixelSize(id);
                Log.v("navigation bar>>>", "height:" + navigationBarHeight);
            }
        }
        return navigationBarHeight;
    }

    //检测手机定位服务是否开启
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获取GPS是否开启
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 获取NETWORK是否开启
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either provider is enabled, so network-only location counts as on.
        return gps || network;
    }

    public static boolean isNavigationBarExist(Activity activity, View v) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null && v != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    //获取虚拟按钮的高度为底部的高度
                    int navigationBarHeight = getNavigationBarHeight(activity);
                    // Bottom padding equal to the bar height keeps v's content above the
                    // navigation bar; the other three sides of padding are set to 0.
                    v.setPadding(0, 0, 0, navigationBarHeight);
                    return true;
                }
            }
        }
        return false;
    }

    //判断底部虚拟按键是否在显示
    @TargetApi(17)
    public static boolean isNavigationBarShow(WindowManager manage) {
        final Display display = manage.getDefaultDisplay();
        // Real size of the whole display.
        DisplayMetrics size = new DisplayMetrics();
        display.getRealMetrics(size);
        int height = size.heightPixels;
        int width = size.widthPixels;
        // size includes status bar, may or may not include nav bar.
        DisplayMetrics metricsWithoutNavi = new DisplayMetrics();
        display.getMetrics(metricsWithoutNavi);
        int heightWithoutStatusBar = metricsWithoutNavi.heightPixels;
        int widthWithoutStatusBar = metricsWithoutNavi.widthPixels;

        // A larger real size in either dimension means system decorations take up space. For
        // example, a real height of 2340 against an app height of 2214 leaves 126 > 0 and returns
        // true. The width check catches a bar placed at the side.
        return (height - heightWithoutStatusBar > 0 || width - widthWithoutStatusBar > 0);
    }
}
