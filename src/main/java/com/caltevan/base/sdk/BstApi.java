/*
 * Registers the four SDK service implementations: account, fast login, recording and sharing.
 */
package com.caltevan.base.sdk;

/**
 * @ClassName BstApi
 * @Description SDK总API
 */
public interface BstApi {
	void setAccountApi(BstAccountApi api);
	void setFastApi(BstFastApi api);
	void setRecordApi(BstRecordApi api);
	void setShareApi(BstShareApi api);
}
