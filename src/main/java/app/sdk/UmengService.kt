/*
 * Wraps Umeng setup, push registration, the stored push switch and event logging behind one shared
 * instance. The methods that take a nullable context return without doing anything when it is
 * null. enablePush reads the stored switch and passes it to setPushEnabled, which stores it again
 * and turns Umeng push on or off.
 */
package app.sdk

import android.content.Context
import app.util.AppUtil2
import com.caltevan.base.BaseApplication
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.LocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengCallback
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

/**
 * Umeng analytics and push. The push switch on the settings page is kept in LocalCache under
 * "umeng_cache_push": "0" is off, anything else is on.
 */
class UmengService private constructor() {

    companion object {
        @JvmStatic
        val instance: UmengService = UmengService()
    }

    /**
     * Registers the device for push; the token is kept for MainPresenter.uploadDeviceToken.
     */
    fun preInitUmeng(context: Context?) {
        context ?: return
        PushAgent.getInstance(context).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                // A null or blank token is ignored, so any token stored earlier stays in place.
                if (!deviceToken.isNullOrBlank()) {
                    BaseApplication.getInstance().deviceToken = deviceToken
                }
            }

            override fun onFailure(s: String?, s1: String?) {
                // Failures are only logged, and no retry happens here.
                LogF.e("UPush", "注册失败：s:$s,s1:$s1")
            }
        })
    }

    fun initUmeng(context: Context?) {
        context ?: return
        UMConfigure.init(context, AppUtil2.getMetaDataString("umeng_key"), AppUtil2.getMetaDataString("umeng_chanel"),
            UMConfigure.DEVICE_TYPE_PHONE, AppUtil2.getMetaDataString("umeng_secret"))
    }

    fun onAppStart2(context: Context?) {
        context ?: return
        PushAgent.getInstance(context).onAppStart()
    }

    /**
     * Applies the stored push switch.
     */
    fun enablePush(context: Context?) {
        context ?: return
        // Only a stored "0" turns push off. A missing value is not equal to "0", so on a first run
        // with nothing stored, push is enabled.
        setPushEnabled(context, LocalCache.getSimpleString(context, "umeng_cache_push") != "0")
    }

    fun setPushEnabled(context: Context, enabled: Boolean) {
        // The choice is saved before Umeng is called, so it stays even if the switch fails, and
        // the callbacks only log.
        LocalCache.writeSimpleString(context, "umeng_cache_push", if (enabled) "1" else "0")
        val callback = object : IUmengCallback {
            override fun onSuccess() {
                LogF.e("pushMsg", if (enabled) "enableUPush" else "disableUPush")
            }

            override fun onFailure(s: String?, s1: String?) {
                LogF.e("pushMsg", "switchUPushError$s--$s1")
            }
        }
        if (enabled) PushAgent.getInstance(context).enable(callback) else PushAgent.getInstance(context).disable(callback)
    }

    fun onEvent(context: Context, key: String) {
        MobclickAgent.onEvent(context, key)
    }

    fun onEventWithParams(context: Context, key: String, params: Map<String, Any>) {
        // Parameters go to Umeng as a map of objects under the given event key.
        MobclickAgent.onEventObject(context, key, params)
    }
}
