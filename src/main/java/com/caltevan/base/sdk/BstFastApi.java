/*
 * Shows or hides one-key login, and a listener receives the resulting token.
 */
package com.caltevan.base.sdk;

/**
 * @ClassName BstFastApi
 * @Description 一键登录相关SDK接口
 */
public interface BstFastApi {

	void showFastLogin(OnFastLoginListener listener);
	void hideFastLogin();


	interface OnFastLoginListener{
		void onToken(String token);
	}
}
