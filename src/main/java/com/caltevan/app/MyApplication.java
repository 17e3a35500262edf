/*
 * Application entry point. On creation it turns off the LogF debug flag, publishes itself as a
 * static singleton and starts counting started activities. It then initialises the SDK, the shared
 * BaseApplication, the app version and a crash handler, in that order. Foreground state comes from
 * the activity count held in BaseApplication, which the lifecycle callbacks below raise on start
 * and lower on stop.
 */
package com.caltevan.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;

import sdk.SdkInitializer;
import startup.ContextAttacher;
import app.util.AppUtil2;
import app.util.CrashHandler;

public class MyApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static MyApplication instance;

    /**
     * Returns null until onCreate has run, so code reached from attachBaseContext or earlier
     * cannot rely on it.
     */
    public static synchronized MyApplication getInstance() {

        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        // Runs after super, so the base context is already attached when ContextAttacher receives
        // this application.
        ContextAttacher.attach(this);
    }

    public boolean isAppOnForeground() {

        // True while at least one activity sits between onStart and onStop. For example, two
        // started activities give a count of 2, and stopping one leaves 1, which still counts as
        // foreground.
        return BaseApplication.getInstance().activityCount > 0;
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                    BaseApplication.getInstance().addActivityCount();
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {

                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                    BaseApplication.getInstance().subActivityCount();
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }
            };

    @Override
    public void onCreate() {

        super.onCreate();
        LogF.DEBUG = false;
        instance = this;
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        SdkInitializer.getInstance().preInit(getApplicationContext());
        // BaseApplication must be initialised before the next line, because setAppVersion is
        // reached through BaseApplication.getInstance().
        BaseApplication.init(getApplicationContext());
        BaseApplication.getInstance().setAppVersion(AppUtil2.getVersionName());
        CrashHandler.getInstance().install();
    }
}
