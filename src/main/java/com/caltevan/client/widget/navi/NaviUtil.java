/*
 * Static helpers that hand a route to an external map app. initMapData lists which of three known
 * map packages are installed, using the same display names that getMapPackageName turns back into
 * a package, so a chosen MapChoice name can go straight to startToMapNavigation. That method
 * builds the app's own route URI and starts it as an ACTION_VIEW intent tied to that package.
 */
package com.caltevan.client.widget.navi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.caltevan.base.BaseApplication;
import com.caltevan.car.client.R;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NaviUtil {

    /**
     * Matches only the exact display names used in initMapData, and any other name yields an empty
     * string that no branch of startToMapNavigation accepts. mapName must not be null, since
     * equals is called on it.
     */
    private static String getMapPackageName(String mapName){
        if(mapName.equals("高德地图")){
            return "com.autonavi.minimap";
        } else if(mapName.equals("百度地图")){
            return "com.baidu.BaiduMap";
        }
        else if(mapName.equals("腾讯地图")){
            return "com.tencent.map";
        }
        else{
            return "";
        }
    }

    /**
     * Returns null both for an empty package name and when the package manager cannot find the
     * package, so a non-null result means the package is present.
     */
    public static ApplicationInfo getApplicationInfo(String packageName) {
        if (TextUtil.isEmptyString(packageName)) {
            return null;
        }
        PackageManager packageManager;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = BaseApplication.getInstance().getContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return applicationInfo;
    }


    /**
     * At or below 1000 the value is truncated to whole metres, so 850.7 gives "850m" and 1000
     * gives "1000m". Above 1000 it is shown in kilometres with two decimals, so 2500 gives
     * "2.50km".
     */
    @SuppressLint("DefaultLocale")
    public static String getDistance(float distance){
        String meters = (int) distance + "m";
        if(distance > 1000){
            meters = String.format("%.2f", distance/1000) + "km";
        }
        return meters;
    }

    /**
     * The list keeps a fixed order of the three apps, holds only installed ones, and is empty when
     * none is found.
     */
    public static List<MapChoice> initMapData() {
        List<MapChoice> mapList = new ArrayList<>();
        if (null != getApplicationInfo("com.autonavi.minimap")) {
            MapChoice choice = new MapChoice();
            choice.setName("高德地图");
            choice.setLogo(R.mipmap.car_map_gaode);
            choice.setPackageName("com.autonavi.minimap");
            mapList.add(choice);
        }
        if (null != getApplicationInfo("com.baidu.BaiduMap")) {
            MapChoice choice = new MapChoice();
            choice.setName("百度地图");
            choice.setLogo(R.mipmap.car_map_baidu);
            choice.setPackageName("com.baidu.BaiduMap");
            mapList.add(choice);
        }
        if (null != getApplicationInfo("com.tencent.map")) {
            MapChoice choice = new MapChoice();
            choice.setName("腾讯地图");
            choice.setLogo(R.mipmap.car_map_tencent);
            choice.setPackageName("com.tencent.map");
            mapList.add(choice);
        }
        return mapList;
    }

    /**
     * Reports false when the package is not found, after printing the exception's stack trace.
     */
    public static boolean isAppInstalled(String uri) {
        PackageInfo info = null;
        try {
            info = BaseApplication.getInstance().getContext().getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    public static void startToMapNavigation(Context context, String name, String myLocation, LatLng latLng){
        String mapPackage = getMapPackageName(name);
        String url = "";
        // The destination name is URI-encoded once here because every branch places it inside a
        // query string.
        myLocation = Uri.encode(myLocation);
        if("com.autonavi.minimap".equals(mapPackage) && isAppInstalled("com.autonavi.minimap")){
            url = "androidamap://route?" + "&dlat=" + latLng.latitude + "&dlon=" + latLng.longitude
                    + "&dname=" + myLocation
                    + "&dev=0" + "&m=0" + "&t=0";
        } else if("com.baidu.BaiduMap".equals(mapPackage) && isAppInstalled("com.baidu.BaiduMap")){
            // The destination goes out as a name plus a "latitude,longitude" pair, with the
            // coordinate type declared as gcj02 and driving mode.
            String ll = latLng.latitude + "," + latLng.longitude;
            url = "baidumap://map/direction?" + "destination=name:" + myLocation + "|latlng:" + ll +
                    "&coord_type=gcj02" + "&mode=driving" + "&&src=andr.baidu.openAPIdemo";
        } else if("com.tencent.map".equals(mapPackage) && isAppInstalled("com.tencent.map")){
            url = "qqmap://map/routeplan?" + "type=drive" + "&to=" + myLocation + "&tocoord=" + latLng.latitude + "," + latLng.longitude
                    + "&policy=1";
        } else {
            // Reached for an unknown display name or when the matching app is not installed, and
            // only a short toast is shown.
            ToastUtil.showShortToast(context, "应用未安装");
            return;
        }
        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (TextUtil.isEmptyString(url)) return;
        // Binding the intent to the package sends the URI only to the selected app.
        launchIntent.setPackage(mapPackage);
        context.startActivity(launchIntent);
    }

}
