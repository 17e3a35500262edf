/*
 * Event-recording hooks: record an event id alone, with extra key-value attributes, or as a
 * submission carrying user info, both addresses, time and copy count.
 */
package com.caltevan.base.sdk;

import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;

import java.util.Map;

/**
 * @ClassName BstRecordApi
 * @Description 埋点相关SDK接口
 */
public interface BstRecordApi {

    void umRecord(Context context, String text);

    void umRecord(Context context, String text, Map<String, Object> objs);

    void umRecordSubmit(Context context, String eventId,UserInfoResultG mUserInfoResultG, String address, String destinationAddress, String time, String copyNum);

}
