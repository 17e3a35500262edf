/*
 * Receives callbacks from the WeChat SDK and turns them into app actions. On creation, and again
 * on each new intent, the activity passes its intent to an IWXAPI built with the app id from
 * AppUtil.getMetaData("wx_app_id"), which dispatches to onReq or onResp. Payment responses are
 * rebroadcast as a "com.ticket.WEIXIN_PAY" broadcast carrying the error code. Other responses show
 * their error text only on failure. The activity finishes after every response.
 */
package com.caltevan.gz.ticket.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.util.AppUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which Android only calls after onCreate has
     * run.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppUtil.getMetaData("wx_app_id"));

        Intent intent = getIntent();
        api.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see this one, not the intent that
        // first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The raw errCode is forwarded unchanged (0 is the SDK's success code), so the broadcast
        // receiver decides what success or cancel means.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//微信支付
            Intent intent = new Intent("com.ticket.WEIXIN_PAY");
            intent.putExtra("code", resp.errCode);
            sendBroadcast(intent);
        } else {

            // Non-payment failures with a null errStr finish without any message.
            if (resp.errCode != 0) {
                if (resp.errStr != null) {
                    ToastUtil.showShortToast(this, resp.errStr);
                }
            }
        }

        // Runs on both branches, so the activity never stays open after a response.
        finish();
    }

    // 启动本应用
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(launchIntent);
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only WXAppExtendObject payloads are shown, with extInfo displayed as the toast text.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject appExtendObject = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, appExtendObject.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
