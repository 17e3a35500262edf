/*
 * Subscribes an action to a view's click stream through RxBinding, passing the clicks through
 * throttleFirst with a zero-second window.
 */
package com.caltevan.client.util;

import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import com.jakewharton.rxbinding.view.RxView;

public class RxViewUtils {
    /***
     * 订阅view的点击事件
     */
    public static void clicks(View view, Action1<Void> action) {
        RxView.clicks(view).throttleFirst(0, TimeUnit.SECONDS).subscribe(action);
    }
}
