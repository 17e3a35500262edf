/*
 * Subscribes an action to a view's clicks and passes only the first click in each one-second
 * window, so rapid repeat taps are dropped.
 */
package com.caltevan.base.util;

import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RxViewUtils {
    public static void clicks(View view,Action1<Void> action){
        com.jakewharton.rxbinding.view.RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(action);
    }
}
