package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.TextUtil;

public class MarketUtil {

    /**
     * Checks store packages in a fixed order and returns the first one installed, so the order
     * decides which store wins when several are present. Returns null if none is installed.
     */
    public static String findMarketPackage() {
        // 检查已安装的应用商店
        if (isPackageInstalled("")) {
            return "";
        } else if (isPackageInstalled("")) {
            return "";
        } else if (isPackageInstalled("com.oppo.market")) { // OPPO应用商店
            return "com.oppo.market";
        } else if (isPackageInstalled("")) {
            return "";
        } else if (isPackageInstalled("")) {
            return "";
        } else if (isPackageInstalled("com.tencent.android.qqdownloader")) { // 应用宝
            return "com.tencent.android.qqdownloader";
        } else if (isPackageInstalled("")) {
            return "";
        } else if (isPackageInstalled("com.wandoujia.phoenix2")) { // 豌豆荚
            return "com.wandoujia.phoenix2";
        } else if (isPackageInstalled("com.baidu.appsearch")) { // 百度手机助手
            return "com.baidu.appsearch";
        } else if (isPackageInstalled("com.lenovo.leos.appstore")) { // Lenovo应用商店
            return "com.lenovo.leos.appstore";
        } else if (isPackageInstalled("com.hiapk.marketpho")) { // 安卓市场
            return "com.hiapk.marketpho";
        } else if (isPackageInstalled("com.sec.android.app.samsungapps")) { // 三星应用商店
            return "com.sec.android.app.samsungapps";
        } else if (isPackageInstalled("com.yingyonghui.market")) { // 应用汇
            return "com.yingyonghui.market";
        } else if (isPackageInstalled("com.sogou.androidtool")) { // 搜狗手机助手
            return "com.sogou.androidtool";
        }
        return null;
    }

    public static String getChannelMarket() {
        // The channel comes from manifest meta-data. A null or empty channel skips the mapping and
        // goes straight to the scan.
        String strChanelID = AppUtil2.getMetaDataString("umeng_chanel");
        if (TextUtil.isEmptyString(strChanelID)) {
            return findMarketPackage();
        }
        // Each branch needs both a channel match and that store being installed. A matched channel
        // whose store is absent reaches the final else and gets whichever listed store the scan
        // finds first.
        if ("".equals(strChanelID) && isPackageInstalled("")) {
            return "";
        } else if ("".equals(strChanelID) && isPackageInstalled("")) {
            return "";
        } else if ("OPPO".equals(strChanelID) && isPackageInstalled("com.oppo.market")) {
            return "com.oppo.market";
        } else if ("VIVO".equals(strChanelID) && isPackageInstalled("")) {
            return "";
        } else if ("".equals(strChanelID) && isPackageInstalled("")) {
            return "";
        } else if ("".equals(strChanelID) && isPackageInstalled("com.tencent.android.qqdownloader")) {
            return "com.tencent.android.qqdownloader";
        } else if ("360".equals(strChanelID) && isPackageInstalled("")) {
            return "";
        } else if ("".equals(strChanelID) && isPackageInstalled("com.wandoujia.phoenix2")) {
            return "com.wandoujia.phoenix2";
        } else if ("Baidu".equals(strChanelID) && isPackageInstalled("com.baidu.appsearch")) {
            return "com.baidu.appsearch";
        } else if ("".equals(strChanelID) && isPackageInstalled("com.lenovo.leos.appstore")) {
            return "com.lenovo.leos.appstore";
        } else if ("".equals(strChanelID) && isPackageInstalled("com.hiapk.marketpho")) {
            return "com.hiapk.marketpho";
        } else if ("".equals(strChanelID) && isPackageInstalled("com.sec.android.app.samsungapps")) {
            return "com.sec.android.app.samsungapps";
        } else if ("".equals(strChanelID) && isPackageInstalled("com.yingyonghui.market")) {
            return "com.yingyonghui.market";
        } else if ("".equals(strChanelID) && isPackageInstalled("com.sogou.androidtool")) {
            return "com.sogou.androidtool";
        } else {
            return findMarketPackage();
        }
    }

    /**
     * Treats a package as installed when PackageManager returns info for it. A miss raises
     * NameNotFoundException, which is printed and yields false; other exceptions are not caught.
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApplication.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * From Android 8.0 the intent targets this package's notification settings page; on 7.1 and
     * below only package and uid extras are added. If startActivity throws for any reason, the app
     * details settings page is opened instead, and an exception there is not caught.
     */
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    // 打开应用商店
    public static void openMarketDetail(Context context) {
        // Does nothing when no store package was found, so nothing opens on devices with none of
        // the listed stores installed.
        String MarketPackageName = MarketUtil.getChannelMarket();
        if (TextUtil.isEmptyString(MarketPackageName)) {
            return;
        }
        try {
            if (TextUtils.isEmpty("com.zh.carbyticket")) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + "com.zh.carbyticket");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(MarketPackageName)) {
                intent.setPackage(MarketPackageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
