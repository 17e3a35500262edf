/*
 * Sends analytics events through MobclickAgent, either as a bare event id or as an id with a
 * parameter map. The submit helper collects the order fields, the cached location and the current
 * user's profile into one map. It then sends that map under the RECORD_SUBMIT_LOCATION event code.
 */
package com.caltevan.base.util;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：友盟事件采集
 */

public class RecordEvent {

    /**
     * 记录友盟事件
     *
     * @param context
     */
    public static void umRecord(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 记录带参数的友盟事件
     *
     * @param context
     */
    public static void umRecord(Context context, String eventId, Map<String, Object> mapMark) {
        MobclickAgent.onEventObject(context, eventId, mapMark);
    }

    public static void umRecordSubmit(Context context, String od_bustype, UserInfoResultG userInfo, String time,
                                      String orId, String possessor, String possessor_na) {
        // Sized for the thirteen keys put below when a cached location exists.
        Map<String, Object> mapMark = new HashMap<>(13);
        mapMark.put("od_subtime", time);
        mapMark.put("od_numb", orId);
        mapMark.put("od_bustype", od_bustype);
        LocationBean locationBean = BaseApplication.getInstance().getLocationCache();
        // With no cached location, the two location keys are left out entirely rather than set to
        // empty strings.
        if (locationBean != null) {
            // Stored as one "lat,lng" string: latitude 30.1 and longitude 120.2 give "30.1,120.2".
            mapMark.put("od_loca", locationBean.getLat() + "," + locationBean.getLng());
            mapMark.put("od_subarea", locationBean.getAdCode());
        }

        mapMark.put("od_userphone", userInfo != null ? userInfo.getPhone() : "");// 用户注册手机号
        mapMark.put("od_brand", BaseApplication.getInstance().getBrand());
        mapMark.put("od_channel", "android");// 渠道
        mapMark.put("od_version", BaseApplication.getInstance().getAppVersion());// APP版本号
        // A null or empty possessor becomes an empty string, so the key is always present.
        mapMark.put("od_possessor", TextUtil.isEmptyString(possessor) ? "" : possessor);// 乘车人
        mapMark.put("od_possessor_na", TextUtil.isEmptyString(possessor_na) ? "" : possessor_na);
        // A null userInfo gives an empty gender and birthday. A non-null userInfo must return a
        // non-null gender here.
        mapMark.put("od_usersex", userInfo != null ? userInfo.getGender().getName() : "");// 用户性别
        mapMark.put("od_userage", userInfo != null ? userInfo.getBirthday() : "");// 用户生日
        RecordEvent.umRecord(context, RecordType.RECORD_SUBMIT_LOCATION.getCode(), mapMark);
    }
}
