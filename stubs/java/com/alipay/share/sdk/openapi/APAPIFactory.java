/*
 * Stand-in for the Alipay share SDK's APAPIFactory. No Alipay client can be reached here:
 * sendReq sends nothing and returns false; handleIntent answers the share entry page with the
 * result the intent carries ("errCode", "errStr" extras), a cancel when it carries none.
 */
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class APAPIFactory {
    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new IAPApi() {
            @Override
            public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
                if (intent == null || handler == null) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("errCode", BaseResp.ERR_USER_CANCEL);
                resp.errStr = intent.getStringExtra("errStr");
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
