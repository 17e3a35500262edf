/*
 * Forwards analytics events to a shared analytics service singleton, either by key alone or with
 * an attribute map that always gets the app's channel meta-data added. reportOrderSubmit builds
 * that map for an order submission from its arguments, the cached city and the user record. It
 * then sends the map through onEventWithParams under the submit-location record code.
 */
package app.util;

import android.content.Context;

import app.sdk.UmengService;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtil {

    /**
     * 统计事件
     */
    public static void onEvent(Context context, String key) {
        UmengService.getInstance().onEvent(context, key);
    }

    /**
     * 统计事件带属性
     */
    public static void onEventWithParams(Context context, String key, Map<String, Object> hashMap) {
        // Writes into the caller's map, so the map passed in must be mutable and keeps the extra
        // channel entry afterwards. The value comes from manifest meta-data and may be null.
        hashMap.put("appshop", AppUtil2.getMetaDataString("umeng_chanel"));
        UmengService.getInstance().onEventWithParams(context, key, hashMap);
    }

    /**
     * 打包提交信息
     *
     * @param userInfo 用户信息
     */
    public static void reportOrderSubmit(Context cxt, String logType,
                                         UserInfoResultG userInfo, String orderId, String tranTyp, String CateCode, String CateNa) {
        Map<String, Object> hashMap = new HashMap<>(13);
        hashMap.put("od_subtime", orderId);
        hashMap.put("od_numb", tranTyp);
        hashMap.put("od_bustype", logType);
        LocationBean cacheCity = BaseApplication.getInstance().getCacheCity();
        if (cacheCity != null) {
            // Location goes in as one "lat,lng" string, so 30.5 and 114.3 become "30.5,114.3".
            // Both location keys are left out entirely when no city is cached.
            hashMap.put("od_loca", cacheCity.getLat() + "," + cacheCity.getLng());
            hashMap.put("od_subarea", cacheCity.getAdCode());
        }
        // A null user gives empty strings for phone, sex and age rather than dropping those keys.
        hashMap.put("od_userphone", userInfo != null ? userInfo.getPhone() : "");
        hashMap.put("od_brand", "");
        hashMap.put("od_channel", "android");
        hashMap.put("od_version", BaseApplication.getInstance().getAppVersion());
        hashMap.put("od_possessor", TextUtil.isEmptyString(CateCode) ? "" : CateCode);
        hashMap.put("od_possessor_na", TextUtil.isEmptyString(CateNa) ? "" : CateNa);
        hashMap.put("od_usersex", userInfo != null ? userInfo.getGender().getName() : "");
        hashMap.put("od_userage", userInfo != null ? userInfo.getBirthday() : "");
        AnalyticsUtil.onEventWithParams(cxt, RecordType.RECORD_SUBMIT_LOCATION.getCode(), hashMap);
    }
}
