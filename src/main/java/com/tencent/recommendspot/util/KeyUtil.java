/*
 * Supplies service keys and request signatures. All three key getters return the same value, read
 * from one manifest meta-data entry, and signing is passed unchanged to the navigation SDK's
 * SearchConfig.
 */
package com.tencent.recommendspot.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.map.navi.agent.config.SearchConfig;

import java.util.TreeMap;

/**
 * 推荐上车点各服务的 key（manifest meta-data 里的地图 key）和 WebService 签名
 */
public class KeyUtil {

    public static String getRecommendSpotKey(Context context) {
        return getMapKey(context);
    }

    public static String getTraHubKey(Context context) {
        return getMapKey(context);
    }

    public static String getSubHubKey(Context context) {
        return getMapKey(context);
    }

    /**
     * 签名：路径加按 key 排序的参数加 WebService key 的 MD5
     */
    public static String sign(String path, TreeMap<String, String> params, String secretKey) {
        return SearchConfig.sign(path, params, secretKey);
    }

    /**
     * 读不到时为 ""
     */
    private static String getMapKey(Context context) {
        // Any failure, such as a missing package or absent meta-data, is swallowed after its stack
        // trace is printed, and the method falls through to the empty-string default.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("TencentMapSDK") != null) {
                return info.metaData.getString("TencentMapSDK");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
