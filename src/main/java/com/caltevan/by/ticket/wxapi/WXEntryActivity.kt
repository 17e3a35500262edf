/*
 * Receives WeChat Open SDK callbacks. onCreate and onNewIntent pass each incoming intent to
 * handleIntent, which calls back onReq or onResp on this handler. onResp broadcasts pay result
 * codes within the app, logs mini-program launch replies, shows a toast for other failures, and
 * then always finishes. wxApi is set in onCreate.
 */
package com.caltevan.by.ticket.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.ToastUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调页面
 */
class WXEntryActivity :Activity(),IWXAPIEventHandler{

    /**
     * Stays null until onCreate runs, so the safe calls in onNewIntent do nothing before then.
     */
    private var wxApi: IWXAPI?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        try {
            // A null result means wxApi is null; false means the SDK rejected the intent, so the
            // activity closes, as it also does on any exception.
            val result = wxApi?.handleIntent(intent, this)
            if (result != null) {
                if(!result){
                    LogF.e("WXEntryActivity","参数不合法，未被SDK处理，退出")
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent return the newest intent from now on.
        setIntent(intent)
        wxApi?.handleIntent(intent,this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        if(baseResp.type==ConstantsAPI.COMMAND_PAY_BY_WX){
            // setPackage keeps the broadcast inside this app; the "code" extra carries errCode
            // unchanged.
            val intent = Intent("com.ticket.WEIXIN_PAY")
            intent.setPackage(packageName)
            intent.putExtra("code", baseResp.errCode)
            sendBroadcast(intent)
        }else if(baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            // This cast is valid only because of the type check above.
            val launchResp = baseResp as WXLaunchMiniProgram.Resp
            LogF.e("onResp",launchResp.extMsg)
        } else{
            // Other responses show a toast only when errCode is nonzero and errStr is present.
            if (baseResp.errCode != 0) {
                if (baseResp.errStr!=null){
                    ToastUtil.showShortToast(this,baseResp.errStr)
                }
            }
        }
        // Runs for every response type.
        finish()
    }


    fun onShowMessageFromWXReq(wxMediaMessage: WXMediaMessage?) {
        // Shows extInfo only for a non-null message whose media object is a WXAppExtendObject and
        // ignores anything else.
        if (null != wxMediaMessage && wxMediaMessage.mediaObject !=null && wxMediaMessage.mediaObject is WXAppExtendObject){
            val obj = wxMediaMessage.mediaObject
            Toast.makeText(this,(obj as WXAppExtendObject).extInfo,Toast.LENGTH_SHORT).show()
        }
    }
}
