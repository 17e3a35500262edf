/*
 * One shared instance is created when the class loads, and init starts Bugly crash reporting with
 * the application context instead of the one passed in.
 */
package app.sdk;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Crash reporting through Bugly.
 */
public class CrashReporter {

    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public void init(Context context) {
        CrashReport.initCrashReport(context.getApplicationContext());
    }
}
