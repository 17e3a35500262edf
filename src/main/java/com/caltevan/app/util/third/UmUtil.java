package com.caltevan.app.util.third;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Umeng analytics: events and page statistics.
 */
public class UmUtil {

    private static final UmUtil instance = new UmUtil();

    public static UmUtil getInstance() {
        return instance;
    }

    public void umRecord(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public void umRecord(Context context, String event, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, event, map);
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
