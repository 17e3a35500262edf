/*
 * Stand-in for the Alipay share SDK's IAPApi.
 */
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {
    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}
