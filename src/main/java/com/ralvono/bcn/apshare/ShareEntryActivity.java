/*
 * Activity that receives the Alipay share SDK's callback intent, which it hands to the SDK in
 * onCreate. It shows the response's error text as a toast on failure and always finishes.
 */
package com.ralvono.bcn.apshare;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.caltevan.lib.util.ToastUtil;

public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APAPIFactory.createZFBApi(getApplicationContext(), "YOUR_APP_ID", false)
                .handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // A code of 0 counts as success; a toast appears only when the code is nonzero and a
        // message exists.
        if (resp.errCode != 0 && resp.errStr != null){
            ToastUtil.showShortToast(this,  resp.errStr);
        }
        finish();
    }
}
