/*
 * Connects the main screen to shared SDK hooks and to startup data. On construction it installs
 * account, fast-login, record and share implementations into the BstApiImpl singleton. The share
 * hook's launchAppMarket posts a check to the main thread, which asks the user either to turn on
 * notifications or to rate the app. The share hook also keeps the last share popup so it can be
 * dismissed later. Callers can separately refresh the cached open-window advert, cache the privacy
 * page URL and upload the device token.
 */
package com.caltevan.app.main.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.caltevan.app.R
import com.caltevan.app.data.entity.ShareBean
import app.ticket.model.GlobalInfoModel
import app.sdk.FastLogin
import app.util.AppUtil2
import app.util.MarketUtil
import com.caltevan.base.BaseApplication
import com.caltevan.base.account.LoginActivity
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.AdvertisementResultGDao
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.data.global.ProtocolResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.sdk.BstAccountApi
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.sdk.BstFastApi
import com.caltevan.base.sdk.BstShareApi
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.LocalCache
import com.caltevan.ticket.main.widget.SharePopup
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap

class MainPresenter constructor(context: Context, iView: MainView, iModel: GlobalInfoModel) : AboutPresenter<MainPresenter.MainView>(context, iView, iModel) {
    interface MainView : AboutPresenter.AboutView

    /**
     * Runs during construction, so the hooks are set before SDK code can call them through this
     * presenter. The anonymous objects keep using this presenter's mContext and sharePopup.
     */
    init {
        initApis()
    }

    /**
     * Last popup opened by showSharePopup2. Each new share replaces it, so shareDestroy dismisses
     * only the most recent one.
     */
    private var sharePopup: SharePopup? = null

    //检测通知栏权限是否为开启
    private fun checkNotificationAndEvaluate(activity: Activity) {
        // The notification check comes first. The rating prompt is considered only when
        // notifications are enabled. Otherwise the settings prompt is shown instead.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            // A non-blank value means a rating button was already tapped, because markEvaluated
            // stores "1" under this key.
            val market = LocalCache.getSimpleString(activity, "market_to_evaluate")
            if (market.isNullOrBlank()) {
                //未评价
                val findMarketPackage = MarketUtil.findMarketPackage()
                // The prompt is skipped when no store app is found, because both of its buttons
                // lead to the store.
                if (!findMarketPackage.isNullOrBlank()) {
                    showEvaluatePopup(activity)
                }
            }
        } else {
            //通知栏权限没有开启
            showNotificationPopup(activity)
        }
    }

    private fun showEvaluatePopup(activity: Activity) {
        if (!activity.isFinishing) {
            TextPopup(activity).setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                    .setText(" 您觉得${AppUtil2.getMetaDataString("app_name")}好用吗，评个分吧!", ContextCompat.getColor(activity, R.color.textColorYellowDark))
                    .setButton("不好，提意见", "好用，去打分")
                    .setOnRightListener {
                        // Both buttons do the same thing: they mark the app as rated and open the
                        // store page. The prompt therefore does not come back after either choice.
                        markEvaluated(activity)
                    }
                    .setOnLeftListener {
                        markEvaluated(activity)
                    }
                    .showPopup()
        }
    }

    /**
     * 引导用户前往打开通知
     */
    private fun showNotificationPopup(activity: Activity) {
        if (!activity.isFinishing) {
            TextPopup(activity)
                    .setType(TextPopup.TEXT_TWO_BUTTON)
                    .setText("检测到您未开启通知授权，建议您开启通知功能，接收温馨出行提醒服务", ContextCompat.getColor(activity, R.color.textColorYellowDark))
                    .setButton("取消", "去设置")
                    .setOnRightListener {
                        // Only the right button has an action, and nothing is stored. The prompt
                        // appears again on every later check while notifications stay off.
                        MarketUtil.openNotificationSettings(mContext)
                    }
                    .showPopup()
        }
    }

    private fun initApis() {
        BstApiImpl.getInstance().setAccountApi(object : BstAccountApi {
            override fun getUserId(): String {
                return BaseApplication.getInstance().userToken
            }

            override fun isLogin(): Boolean {
                return BaseApplication.getInstance().isLogin
            }

            override fun toLogin(onLoginListener: BstAccountApi.OnLoginListener) {
                // The activity is not started here. The Intent is handed to the listener, which
                // decides how to launch the login screen.
                onLoginListener.jumpToLogin(Intent(mContext, LoginActivity::class.java))
            }
        })
        BstApiImpl.getInstance().setFastApi(object : BstFastApi {
            override fun hideFastLogin() {
                FastLogin.getInstance().dismissLoginPage()
            }

            override fun showFastLogin(onFastLoginListener: BstFastApi.OnFastLoginListener) {
                FastLogin.getInstance().startFastLogin(mContext, onFastLoginListener)
            }
        })
        BstApiImpl.getInstance().setRecordApi(RecordApiImpl())
        BstApiImpl.getInstance().setShareApi(object : BstShareApi {
            override fun launchAppMarket(activity: Activity) {
                // The SDK's request to open the market runs the notification and rating check
                // instead of opening the store directly.
                postEvaluateCheck(activity)
            }

            override fun shareDestroy() {
                sharePopup?.dismiss()
            }

            override fun showSharePopup(activity: Activity, title: String, description: String, webUrl: String, iconUrl: String) {
                showSharePopup2(activity, title, description, webUrl, iconUrl)
            }
        })
    }

    private fun postEvaluateCheck(activity: Activity) {
        // Posting to the main looper keeps popup creation on the UI thread, whatever thread the
        // SDK calls from.
        Handler(Looper.getMainLooper()).post(Runnable {
            checkNotificationAndEvaluate(activity)
        })
    }

    private fun markEvaluated(activity: Activity) {
        // The flag is written before the store is opened, so the rating prompt stays suppressed
        // whatever happens in the store.
        LocalCache.writeSimpleString(activity, "market_to_evaluate", "1")
        MarketUtil.openMarketDetail(activity)
    }

    private fun showSharePopup2(activity: Activity, title: String, description: String, webUrl: String, iconUrl: String) {
        val shareContent = ShareBean()
        shareContent.setDescription(description)
        shareContent.setIconUrl(iconUrl)
        shareContent.setTitle(title)
        shareContent.setWebUrl(webUrl)
        sharePopup = SharePopup(activity).setShareBean(shareContent).showPopup()
    }

    //微信注册
    fun registerWxApi(context: Context?) {
        // 通过WXAPIFactory工厂获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    fun loadOpenWindowAd() {
        // The callback receives the fetched adverts. Only the first one is kept, and the database
        // is trimmed to match it.
        getMobileAds(AdvertType.OPEN_WINDOW, "", null, "", null, null, false) { objects: List<AdvertisementResultG> ->
            val qb = AdvertisementResultGDao.Properties.PagePath.eq(AdvertType.OPEN_WINDOW.type)
            // This query returns every stored row whose PagePath equals the open-window type.
            val mobileOfDb: List<AdvertisementResultG?>? = mAdvertisementDao?.searchEveryWhere(qb)
            var requestHome: AdvertisementResultG? = null
            if (objects.isNotEmpty()) requestHome = objects[0]
            var hasInDbMobile = false //数据库中是否有当前存在的目标
            if (mobileOfDb != null && mobileOfDb.isNotEmpty()) {
                for (dbMobile in mobileOfDb) {
                    // Rows without an id are skipped and stay in the database.
                    val dbId = dbMobile?.id ?: continue
                    // The row matching the new advert is kept, and every other open-window row
                    // with an id is deleted. Example: the response starts with id 7 and the
                    // database holds 5 and 7, so 5 is deleted and 7 is updated. With an empty
                    // response, all of those rows are deleted and nothing is written.
                    if (requestHome?.id == dbId) {
                        hasInDbMobile = true
                        continue
                    }
                    mAdvertisementDao?.delete(dbId) //清除多余数据 可以不存在
                }
            }
            if (requestHome != null) {
                if (hasInDbMobile) {
                    //更新数据
                    mAdvertisementDao?.update(requestHome)
                } else {
                    //插入数据
                    mAdvertisementDao?.insertOrReplace(requestHome)
                }
            }
        }
    }

    /**
     * 获取隐私协议
     */
    fun fetchPrivacyProtocol() {
        val map: MutableMap<String, String> = HashMap(4)
        map["code"] = "common_privacy"
        map["bizType"] = "COMMON"
        map["type"] = "protocol"
        map["channel"] = ""
        (mModel as GlobalInfoModel).getProtocol(map, object : SingleCallBack<BaseResult<ProtocolResultG>>() {
            override fun onResult(result: BaseResult<ProtocolResultG>) {
                val body = result.body
                // Only a successful result with a non-blank htmlUrl overwrites the cached URL.
                // Otherwise the previous value stays.
                if (result.isSuccessWithOutMsg && !body.htmlUrl.isNullOrBlank()) {
                    LocalCache.writeSimpleString(mContext, "libPrivateUrl", result.body.htmlUrl)
                }
            }

            override fun onError(e: Throwable) {
                // Failures are passed to the view, and nothing is cached.
                mView.netError(e)
            }
        })
    }

    /**
     * 提交DeviceToken
     */
    fun uploadDeviceToken() {
        mModel.postDeviceToken()
    }
}
