/*
 * Helpers for showing distances and handing a route off to an installed map app. Both
 * startToMapNavigationByAppName overloads translate a display name into a package name and call
 * startToMapNavigation. That method builds the app's route URI from the names and coordinates and
 * opens it with a package-restricted VIEW intent, or shows a toast when the package is unknown or
 * not installed.
 */
package com.caltevan.ticket.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 地图
 */

public class MapUtil {

    /**
     * 获取距离描述
     *
     * @param distance
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String getDistance(float distance) {
        // Up to 1000 m the value is truncated to whole metres, so 850.7 gives "850m". Above that
        // it is shown in kilometres with two decimals using the default locale, so 1234.5 gives
        // "1.23km".
        String dis = (int) distance + "m";
        if (distance > 1000) {
            dis = String.format("%.2f", (distance / 1000.0f)) + "km";
        }
        return dis;
    }

    private static String getPackageNameByAppName(String appName) {
        // Unknown names map to an empty package, which matches no branch in startToMapNavigation.
        if (appName.equals("高德地图"))
            return "com.autonavi.minimap";
        else if (appName.equals("百度地图"))
            return "com.baidu.BaiduMap";
        else if (appName.equals("腾讯地图"))
            return "com.tencent.map";
        else
            return "";
    }

    // 根据包名选取地图
    public static void startToMapNavigation(Context context, String packageName, String startName, String endName, LatLng startLatLng, LatLng endLatLng) {
        String routeInfo = "";
        // An empty start name is replaced with a label for the user's own position.
        if ("".equals(startName)) {
            startName = "我的位置";
        }
        // Names are URI-encoded because they are spliced into query strings.
        startName = Uri.encode(startName);
        endName = Uri.encode(endName);
        if ("com.autonavi.minimap".equals(packageName) && TicketAppUtil.isAppInstalled("com.autonavi.minimap")) {// 判断是否有高德地图
            // This route uses only the destination coordinates; the start name goes into
            // sourceApplication.
            routeInfo = "androidamap://route?sourceApplication=" + startName + "&dlat=" + endLatLng.latitude + "&dlon=" + endLatLng.longitude + "&dname=" + endName
                    + "&dev=0&m=0&t=0";
        } else if ("com.baidu.BaiduMap".equals(packageName) && TicketAppUtil.isAppInstalled("com.baidu.BaiduMap")) {// 判断是否有百度地图
            String oriInfo = startLatLng.latitude + "," + startLatLng.longitude;
            String desInfo = endLatLng.latitude + "," + endLatLng.longitude;
            routeInfo = "baidumap://map/direction?origin=name:" + startName + "|latlng:" + oriInfo + "&destination=name:" + endName + "|latlng:" + desInfo + "&coord_type=gcj02&mode=driving&&src=andr.baidu.openAPIdemo";
        } else if ("com.tencent.map".equals(packageName) && TicketAppUtil.isAppInstalled("com.tencent.map")) {// 腾讯地图
            routeInfo = "qqmap://map/routeplan?type=drive&from=" + startName + "&fromcoord=" + startLatLng.latitude + "," + startLatLng.longitude + "&to=" + endName + "&tocoord=" + endLatLng.latitude + "," + endLatLng.longitude + "&policy=1";
        } else {
            ToastUtil.showShortToast(context, context.getResources().getString(R.string.toast_no_app));
        }

        // If no branch matched, routeInfo is still empty and no activity starts. setPackage makes
        // the URI open in the chosen app rather than in any other handler.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(routeInfo));
        if (!TextUtil.isEmptyString(routeInfo)) {
            intent.setPackage(packageName);
            context.startActivity(intent);
        }
    }

    /**
     * 打开地图
     *
     * @param appName   ：地图类型
     * @param endName   ：目的地
     * @param endLatLng
     */
    public static void startToMapNavigationByAppName(Context mContext, String appName, String endName, LatLng mLatLng, LatLng endLatLng) {
        // Passes an empty start name, so the start shows as the user's own position.
        startToMapNavigation(mContext, getPackageNameByAppName(appName), "", endName, mLatLng, endLatLng);
    }

    /**
     * 打开地图
     *
     * @param startName
     * @param appName   ：地图类型
     * @param endLatLng
     */
    public static void startToMapNavigationByAppName(Context mContext, String appName, String startName, String endName, LatLng mLatLng, LatLng endLatLng) {
        LogF.e("startToMapNavigationByAPPName", JasonParsons.parseToString(mLatLng) + JasonParsons.parseToString(endLatLng));
        startToMapNavigation(mContext, getPackageNameByAppName(appName), startName, endName, mLatLng, endLatLng);
    }
}
