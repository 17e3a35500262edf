/*
 * Account hooks the host supplies: login state, user id, and starting login through an Intent.
 */
package com.caltevan.base.sdk;

import android.content.Intent;

/**
 * @ClassName BstAccountApi
 * @Description 账户相关SDK接口
 */
public interface BstAccountApi {

	boolean isLogin();
	String getUserId();
	void toLogin(OnLoginListener listener);

	interface OnLoginListener{
		void jumpToLogin(Intent intent);
	}

}
