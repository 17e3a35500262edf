package com.caltevan.client.util;

import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import s6.a_2;

/**
 * All view click subscriptions go through this one method so they share a single throttle window.
 */
public class RxViewUtils {
    /***
     * 订阅view的点击事件
     */
    public static void clicks(View view, Action1<Void> action) {
        a_2.a(view).throttleFirst(0, TimeUnit.SECONDS).subscribe(action);
    }
}
