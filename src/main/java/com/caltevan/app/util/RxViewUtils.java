/*
 * Subscribes an action to a view's clicks, running it on the first click and dropping further
 * clicks for one second afterward.
 */
package com.caltevan.app.util;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RxViewUtils {

    /**
     * 设置点击Click
     */
    public static void clicks(View view, Action1<Void> action){
        RxView.clicks(view)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(action);
    }

}
