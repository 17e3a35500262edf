/*
 * Receives the outcome of a share made through the Alipay share SDK: onCreate builds the SDK
 * client with the "alipay_app_id" metadata value and hands it the launching intent, and the SDK
 * reports the result back through onResp, which may show the error text and then closes the page.
 */
package com.zh.carbyticket.apshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.alipay.share.sdk.openapi.IAPApi;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.util.AppUtil;

/**
 * 分享结果回调页面
 */
public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {
    private IAPApi shareApi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = APAPIFactory.createZFBApi(getApplicationContext(),  AppUtil.getMetaData("alipay_app_id"), false);
        Intent intent = getIntent();
        shareApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
    @Override
    public void onResp(BaseResp baseResp) {
        // A success code of 0, or a failure without text, closes the page quietly.
        if (baseResp.errCode != 0 && baseResp.errStr != null) {
            ToastUtil.showShortToast(this, baseResp.errStr);
        }
        finish();
    }

}
