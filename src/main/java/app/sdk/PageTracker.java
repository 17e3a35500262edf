/*
 * One shared instance forwards each page's resume and pause to Umeng analytics, which measures
 * page time between the paired calls.
 */
package app.sdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page duration statistics through Umeng analytics.
 */
public class PageTracker {

    private static final PageTracker instance = new PageTracker();

    public static PageTracker getInstance() {
        return instance;
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
