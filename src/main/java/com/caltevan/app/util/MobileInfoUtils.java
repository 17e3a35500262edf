/*
 * Picks an app store package installed on the device and uses it to open this app's store listing.
 * It can also open the system notification settings for this app. getMarketFirstChannel reads the
 * build's channel meta-data and prefers the store that matches it; otherwise getMarketAll walks a
 * fixed priority list. Both rely on isInstallMarkets, which asks the package manager about one
 * package. launchAppDetail calls getMarketFirstChannel and stops when that returns nothing.
 */
package com.caltevan.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.TextUtil;

public class MobileInfoUtils {

    /**
     * Checks fourteen store package names in a fixed order and returns the first one that is
     * installed, so the order sets priority when several are present. Returns null when none is
     * installed.
     */
    public static String getMarketAll(){
        if(isInstallMarkets("com.xiaomi.market")){
            return "com.xiaomi.market";
        }
        if(isInstallMarkets("com.huawei.appmarket")){
            return "com.huawei.appmarket";
        }
        if(isInstallMarkets("com.oppo.market")){
            return "com.oppo.market";
        }
        if(isInstallMarkets("com.bbk.appstore")){
            return "com.bbk.appstore";
        }
        if(isInstallMarkets("com.meizu.mstore")){
            return "com.meizu.mstore";
        }
        if(isInstallMarkets("com.tencent.android.qqdownloader")){
            return "com.tencent.android.qqdownloader";
        }
        if(isInstallMarkets("com.qihoo.appstore")){
            return "com.qihoo.appstore";
        }
        if(isInstallMarkets("com.wandoujia.phoenix2")){
            return "com.wandoujia.phoenix2";
        }
        if(isInstallMarkets("com.baidu.appsearch")){
            return "com.baidu.appsearch";
        }
        if(isInstallMarkets("com.lenovo.leos.appstore")){
            return "com.lenovo.leos.appstore";
        }
        if(isInstallMarkets("com.hiapk.marketpho")){
            return "com.hiapk.marketpho";
        }
        if(isInstallMarkets("com.sec.android.app.samsungapps")){
            return "com.sec.android.app.samsungapps";
        }
        if(isInstallMarkets("com.yingyonghui.market")){
            return "com.yingyonghui.market";
        }
        if(isInstallMarkets("com.sogou.androidtool")){
            return "com.sogou.androidtool";
        }
        return null;
    }

    /**
     * 优先客户端指定
     */
    public static String getMarketFirstChannel(){
        // The channel code comes from the manifest meta-data key, spelled exactly as it is here.
        // An empty or missing value goes straight to getMarketAll.
        String umChannel = AppUtil.getMetaData("umeng_chanel");
        if(!TextUtil.isEmptyString(umChannel)){
            // A code maps to its store only if that store is installed. For example, with code
            // OPPO on a device holding both com.xiaomi.market and com.oppo.market, the result is
            // com.oppo.market, whereas getMarketAll alone would return com.xiaomi.market.
            if("XM".equals(umChannel)&&isInstallMarkets("com.xiaomi.market")){
                return "com.xiaomi.market";
            }else if("HW".equals(umChannel)&&isInstallMarkets("com.huawei.appmarket")){
                return "com.huawei.appmarket";
            }else if("OPPO".equals(umChannel)&&isInstallMarkets("com.oppo.market")){
                return "com.oppo.market";
            }else if("VIVO".equals(umChannel)&&isInstallMarkets("com.bbk.appstore")){
                return "com.bbk.appstore";
            }else if("MZ".equals(umChannel)&&isInstallMarkets("com.meizu.mstore")){
                return "com.meizu.mstore";
            }else if("TX".equals(umChannel)&&isInstallMarkets("com.tencent.android.qqdownloader")){
                return "com.tencent.android.qqdownloader";
            }else if("360".equals(umChannel)&&isInstallMarkets("com.qihoo.appstore")){
                return "com.qihoo.appstore";
            }else if("WDJ".equals(umChannel)&&isInstallMarkets("com.wandoujia.phoenix2")){
                return "com.wandoujia.phoenix2";
            }else if("Baidu".equals(umChannel)&&isInstallMarkets("com.baidu.appsearch")){
                return "com.baidu.appsearch";
            }else if("LX".equals(umChannel)&&isInstallMarkets("com.lenovo.leos.appstore")){
                return "com.lenovo.leos.appstore";
            }else if("AZ".equals(umChannel)&&isInstallMarkets("com.hiapk.marketpho")){
                return "com.hiapk.marketpho";
            }else if("SX".equals(umChannel)&&isInstallMarkets("com.sec.android.app.samsungapps")){
                return "com.sec.android.app.samsungapps";
            }else if("YYH".equals(umChannel)&&isInstallMarkets("com.yingyonghui.market")){
                return "com.yingyonghui.market";
            }else if("SG".equals(umChannel)&&isInstallMarkets("com.sogou.androidtool")){
                return "com.sogou.androidtool";
            }else{
                // Reached for an unknown code, or for a known code whose store is not installed,
                // so the result can still be null.
                return getMarketAll();
            }
        }else{
            return getMarketAll();
        }
    }

    /**
     * 判断是否存在该应用市场
     * @param pckName 包名
     * @return 是否存在   true:存在 false:不存在
     */
    public static boolean isInstallMarkets(String pckName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed. The
        // exception is caught and printed, which leaves packageInfo null, so the method returns
        // false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApplication.getInstance().
                    getContext().getPackageManager()
                    .getPackageInfo(pckName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void jumpToNoticeSys(Context context) {
        try {
            Intent intent = new Intent();
            // The two version checks do not overlap (26 and up, 25 and below), so exactly one set
            // of extras is added before the intent starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                // android 8.0以下
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);

            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 其它--兼容性代码--跳转到应用详情
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    public static void launchAppDetail(Context context) {
        String market = getMarketFirstChannel();
        // With no installed store, no listing is opened and the method returns silently.
        if(TextUtil.isEmptyString(market)){
            return;
        }
        try {
            if (TextUtils.isEmpty("com.zh.carbyticket"))
            {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + "com.zh.carbyticket");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(market))
            {
                // Setting the package sends the market URI to the chosen store instead of letting
                // the system offer a chooser.
                intent.setPackage(market);
            }
            // NEW_TASK is needed because the context may not be an Activity. Any failure to start,
            // such as no activity handling the URI, is printed and swallowed below.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
