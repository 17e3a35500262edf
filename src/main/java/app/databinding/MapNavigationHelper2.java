/*
 * Detects which of three known map apps are installed and starts driving navigation in a chosen
 * one through a VIEW intent carrying that app's own route URI. getMapChoices lists the installed
 * apps under display names. startNavigation later receives one of those names, turns it back into
 * a package with mapNameToPackage and picks the URI format, so the names in both methods must
 * match exactly. All lookups go through the application context from BaseApplication, and no state
 * is kept between calls.
 */
package app.databinding;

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

public class MapNavigationHelper2 {


    //获取已安装应用的信息，未安装时返回null
    public static ApplicationInfo findInstalledAppInfo(String packageName) {
        // Empty input short-circuits to null before the package manager is asked.
        if (TextUtil.isEmptyString(packageName)) {
            return null;
        }
        PackageManager pm = BaseApplication.getInstance().getContext().getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            // Flags 0 requests no extra metadata; a missing package throws NameNotFoundException,
            // which leaves appInfo null.
            appInfo = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return appInfo;
    }


    //获取已安装的地图list
    public static List<MapChoice> getMapChoices() {
        // Apps are checked in a fixed order, so the list keeps that order and holds zero to three
        // entries; it is empty, not null, when none is installed.
        List<MapChoice> objects = new ArrayList<>();
        //高德
        ApplicationInfo appInfo = findInstalledAppInfo("com.autonavi.minimap");
        if (appInfo != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("高德地图");
            mapChoice.setLogo(R.mipmap.car_map_gaode);
            mapChoice.setPackageName("com.autonavi.minimap");
            objects.add(mapChoice);
        }
        //百度
        appInfo = findInstalledAppInfo("com.baidu.BaiduMap");
        if (appInfo != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("百度地图");
            mapChoice.setLogo(R.mipmap.car_map_baidu);
            mapChoice.setPackageName("com.baidu.BaiduMap");
            objects.add(mapChoice);
        }
        //腾讯
        appInfo = findInstalledAppInfo("com.tencent.map");
        if (appInfo != null) {
            MapChoice mapChoice = new MapChoice();
            mapChoice.setName("腾讯地图");
            mapChoice.setLogo(R.mipmap.car_map_tencent);
            mapChoice.setPackageName("com.tencent.map");
            objects.add(mapChoice);
        }
        return objects;
    }


    public static void startNavigation(Context act, String strMapName, String endName, LatLng endLatLng) {
        // An unrecognised name yields an empty string, which matches none of the branches below.
        String strMapType = mapNameToPackage(strMapName);
        String routeUri = "";
        // The install check is repeated here, so an app removed after the list was built falls to
        // the toast branch instead of launching.
        if ("com.autonavi.minimap".equals(strMapType) && isPackageInstalled("com.autonavi.minimap")) {
            // e.g. endLatLng (30.5, 114.3) gives dlat=30.5&dlon=114.3, and endName is appended
            // URI-encoded.
            routeUri = "androidamap://route?&dlat=" + endLatLng.latitude + "&dlon=" + endLatLng.longitude
                    + "&dname=" + Uri.encode(endName) + "&dev=0&m=0&t=0";
        } else if ("com.baidu.BaiduMap".equals(strMapType) && isPackageInstalled("com.baidu.BaiduMap")) {
            // For endLatLng (30.5, 114.3) this gives 30.5,114.3, which follows the encoded name as
            // latlng:30.5,114.3.
            String destinationStr = endLatLng.latitude + "," + endLatLng.longitude;
            routeUri = "baidumap://map/direction?destination=name:" + Uri.encode(endName) + "|latlng:"
                    + destinationStr
                    + "&coord_type=gcj02&mode=driving&&src="
                    + "andr.baidu.openAPIdemo";
        } else if ("com.tencent.map".equals(strMapType) && isPackageInstalled("com.tencent.map")) {
            // The same point gives tocoord=30.5,114.3, and the int 1 is concatenated as policy=1.
            routeUri = "qqmap://map/routeplan?type=drive" + "&to=" + Uri.encode(endName)
                    + "&tocoord=" + endLatLng.latitude + ","
                    + endLatLng.longitude + "&policy=" + 1;
        } else {
            // Reached both for an unknown name and for a known app that is not installed; routeUri stays
            // empty.
            ToastUtil.showShortToast(act, "应用未安装");
        }
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(routeUri));
        // With routeUri empty no activity starts, so the toast is the only feedback.
        if (!TextUtil.isEmptyString(routeUri)) {
            // Restricting the intent to the map's package sends it straight to that app rather
            // than offering a chooser.
            intent.setPackage(strMapType);
            act.startActivity(intent);
        }
    }



    private static String mapNameToPackage(String mapName) {
        String mapPackage = "";
        // Exact, case-sensitive match against the display names set in getMapChoices; anything
        // else keeps the empty default.
        if (mapName.equals("高德地图")) {
            mapPackage = "com.autonavi.minimap";
        } else if (mapName.equals("百度地图")) {
            mapPackage = "com.baidu.BaiduMap";
        } else if (mapName.equals("腾讯地图")) {
            mapPackage = "com.tencent.map";
        }
        return mapPackage;
    }

    public static boolean isPackageInstalled(String pkg) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApplication.getInstance().getContext()
                    .getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Any resolved PackageInfo counts as installed; the exception path above leaves it null,
        // which gives false.
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
