/*
 * Debounces view clicks: clicks subscribes onNext to the view's click stream with throttleFirst,
 * so only the first click in each one-second window reaches it.
 */
package com.caltevan.ticket.util;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 防止短时间内多次点击
 * 点击事件的防抖类
 *
 */
public class RxViewUtils {

	/****************************************Button Click*****************************************/
	
	public static void clicks(View view,Action1<Void> onNext){
		RxView.clicks(view)
		.throttleFirst(1,TimeUnit.SECONDS)
		.subscribe(onNext);
	}
}
