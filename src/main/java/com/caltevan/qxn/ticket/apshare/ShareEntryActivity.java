package com.caltevan.qxn.ticket.apshare;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.caltevan.lib.util.ToastUtil;

/**
 * 支付宝分享分享回调接口
 */

public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APAPIFactory.createZFBApi(getApplicationContext(), "ALIPAY_SHARE_APP_ID", false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode != 0 && resp.errStr != null) {
            ToastUtil.showShortToast(ShareEntryActivity.this, resp.errStr);
        }
        finish();
    }
}
