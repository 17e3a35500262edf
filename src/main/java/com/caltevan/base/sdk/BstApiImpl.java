/*
 * Holds the SDK service implementations registered through the BstApi setters and hands them out
 * through getters. Each getter returns the registered object. If none is set, it returns a new
 * anonymous implementation whose methods only log an error and return defaults, so callers can
 * invoke services without null checks. One instance lives in a static field: getInstance creates
 * it lazily, setApplication replaces it, and getApplication returns it without creating it, so it
 * may be null.
 */
package com.caltevan.base.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.util.log.LogF;

import java.util.Map;

/**
 * @ClassName BstApiImpl
 * @Description SDK 空实现 避免崩溃 提供各个接口控制
 */
public class BstApiImpl implements BstApi {

    @SuppressLint("StaticFieldLeak")
    private static BstApiImpl application;
    private BstAccountApi accountApi;
    private BstFastApi fastApi;
    private BstRecordApi recordApi;
    private BstShareApi shareApi;

    public static BstApiImpl getApplication() {
        return application;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized BstApiImpl getInstance() {
        if (application == null) {
            application = new BstApiImpl();
        }
        return application;
    }

    public static void setApplication(BstApiImpl app) {
        application = app;
    }

    public BstAccountApi getAccountApi() {
        // While unset, a new fallback object is built on every call. Its isLogin returns false,
        // getUserId returns "", and toLogin never calls the listener.
        return accountApi == null ? new BstAccountApi() {
            @Override
            public boolean isLogin() {
                LogF.e("sdk","account api not set");
                return false;
            }

            @Override
            public String getUserId() {
                LogF.e("sdk","account api not set");
                return "";
            }

            @Override
            public void toLogin(OnLoginListener listener) {
                LogF.e("sdk","account api not set");
            }
        } : accountApi;
    }

    public BstFastApi getFastApi() {
        return fastApi == null ? new BstFastApi() {
            @Override
            public void showFastLogin(OnFastLoginListener listener) {
                LogF.e("sdk","account api not set");
            }

            @Override
            public void hideFastLogin() {
                LogF.e("sdk","account api not set");
            }
        } : fastApi;
    }

    public BstRecordApi getRecordApi() {
        // Every fallback recording method only logs "record api not set" and drops the event.
        return recordApi == null ? new BstRecordApi() {

            @Override
            public void umRecord(Context context, String eventId) {
                LogF.e("sdk","record api not set");
            }

            @Override
            public void umRecord(Context context, String eventId, Map<String, Object> objs) {
                LogF.e("sdk","record api not set");

            }

            @Override
            public void umRecordSubmit(Context context,String eventId, UserInfoResultG g, String address, String destinationAddress, String time, String copyNum) {
                LogF.e("sdk","record api not set");

            }
        } : recordApi;
    }

    public BstShareApi getShareApi() {
        // The fallback share methods show nothing and only log.
        return shareApi == null ? new BstShareApi() {
            @Override
            public void showSharePopup(Activity activity, String title, String content, String shareUrl, String imgUrl) {
                LogF.e("sdk","share api not set");

            }

            @Override
            public void launchAppMarket(Activity activity) {
                LogF.e("sdk","share api not set");

            }

            @Override
            public void shareDestroy() {
                LogF.e("sdk","share api not set");

            }
        } : shareApi;
    }

    @Override
    public void setAccountApi(BstAccountApi api) {
        // Passing null brings back the logging fallback on the next getAccountApi call; the other
        // setters behave the same way.
        accountApi = api;
    }

    @Override
    public void setFastApi(BstFastApi api) {
        fastApi = api;
    }

    @Override
    public void setRecordApi(BstRecordApi api) {
        recordApi = api;
    }

    @Override
    public void setShareApi(BstShareApi api) {
        shareApi = api;
    }
}
