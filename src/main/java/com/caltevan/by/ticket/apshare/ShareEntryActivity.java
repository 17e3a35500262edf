/*
 * Receives the share SDK's callback intent and passes it to the SDK handler with this activity as
 * the event handler. The result reaches onResp, which shows any non-empty error text and then
 * closes the activity.
 */
package com.caltevan.by.ticket.apshare;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.caltevan.lib.util.ToastUtil;

/**
 * 支付宝分享回调
 */
public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APAPIFactory.createZFBApi(getApplicationContext(), "YOUR_APP_ID", false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Any non-zero code counts as failure; the screen closes whether the result succeeded or
        // failed.
        if (resp.errCode != 0) {
            String error = resp.errStr;
            if (error != null) {
                ToastUtil.showShortToast(this, resp.errStr);
            }

        }
        finish();
    }
}
