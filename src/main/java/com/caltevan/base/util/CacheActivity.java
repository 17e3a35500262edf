/*
 * Keeps a static list of open activities so they can be closed together; callers add and remove
 * entries, and finishActivity finishes every recorded activity not already finishing, then empties
 * the list.
 */
package com.caltevan.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的业务页面（不含主页），回到主页或流程结束时一起关闭
 */
public class CacheActivity {

    private static final List<Activity> activityList = new ArrayList<>();

    private CacheActivity() {
    }

    public static void addActivity(Activity activity) {
        // An activity added twice is kept once, so a single remove drops it.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭全部已记录的页面
     */
    public static void finishActivity() {
        // A copy, because each finish may call removeActivity from onDestroy.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop so entries whose removeActivity has not run yet are not kept.
        activityList.clear();
    }
}
