/*
 * Sends analytics events through UmUtil and tags mapped events with the build's channel meta-data.
 * umRecordSubmit builds an order submission event from its arguments, the cached location, the
 * user profile and the app version, then passes it through the mapped umRecord.
 */
package com.caltevan.app.util;

import android.content.Context;

import com.caltevan.app.util.third.UmUtil;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class RecordEvent {
    /**
     * 统计数据
     * @param context
     * @param event
     */
    public static void umRecord(Context context, String event){
        UmUtil.getInstance().umRecord(context, event);
    }

    /**
     * 统计数据
     * @param context
     * @param event
     * @param map
     */
    public static void umRecord(Context context, String event,Map<String,Object> map){
        // Writes into the caller's map, so the map must be non-null and mutable, and it keeps the
        // appshop entry afterwards.
        map.put("appshop", AppUtil.getMetaData("umeng_chanel"));
        UmUtil.getInstance().umRecord(context, event,map);
    }

    /**
     * 用户提交数据
     * @param context
     * @param type
     * @param userInfo
     * @param passenger
     * @param orderNumb
     * @param beiInsuranceUser
     * @param beiInsuranceUserID
     */
    public static void umRecordSubmit(Context context,String type, UserInfoResultG userInfo, String passenger,String orderNumb
            ,String beiInsuranceUser,String beiInsuranceUserID){
        Map<String,Object> eventObject=new HashMap<>(13);

        eventObject.put("od_subtime",passenger);
        eventObject.put("od_numb",orderNumb);
        eventObject.put("od_bustype",type);
        LocationBean locationBean=BaseApplication.getInstance().getCacheCity();
        // Without a cached city, the location and area-code keys are left out entirely rather than
        // sent empty.
        if(locationBean!=null){
            eventObject.put("od_loca",locationBean.getLat()+","+locationBean.getLng());
            eventObject.put("od_subarea", locationBean.getAdCode());
        }
        // A null userInfo sends empty strings for phone, sex and age instead of skipping those
        // keys.
        eventObject.put("od_userphone",userInfo!=null?userInfo.getPhone():"");
        eventObject.put("od_brand", "TZ12306");
        eventObject.put("od_channel","android");
        eventObject.put("od_version", BaseApplication.getInstance().getAppVersion());

        // Null or empty insurance names and IDs become empty strings, so both keys are always
        // present.
        beiInsuranceUser=TextUtil.isEmptyString(beiInsuranceUser)?"":beiInsuranceUser;
        eventObject.put("od_possessor",beiInsuranceUser);

        beiInsuranceUserID=TextUtil.isEmptyString(beiInsuranceUserID)?"":beiInsuranceUserID;
        eventObject.put("od_possessor_na",beiInsuranceUserID);
        eventObject.put("od_usersex",userInfo!=null?userInfo.getGender().getName():"");

        eventObject.put("od_userage",userInfo!=null?userInfo.getBirthday():"");

        // Goes through the mapped umRecord, which adds appshop before sending.
        umRecord(context, RecordType.RECORD_SUBMIT_LOCATION.getCode(), eventObject);
    }

}
