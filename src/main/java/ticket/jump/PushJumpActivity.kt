/*
 * Routes push notifications and in-app jump parameters to native pages, web pages, the system
 * browser or a WeChat mini program. A broadcast receiver forwards messages to a handler. The
 * handler either dispatches a CommonParam or parses a push JSON into a page type or URL. Pages
 * that need login go through the account login screen first; the chosen page and its parameter are
 * kept in fields and replayed by the activity-result callback once login succeeds. onCreate builds
 * the handler before the receiver and registers the result launcher while the activity is being
 * created.
 */
package ticket.jump

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import app.contract.ActivityIntentContract
import app.sdk.PageTracker
import app.util.AppUtil2
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.bean.H5Param
import com.caltevan.base.data.bean.MiniParam
import com.caltevan.base.data.bean.NativeParam
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.BizJumpType
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.WechatUtil
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.MyHandler
import com.caltevan.ticket.main.WebActivity
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.app.data.entity.PushCustomType
import com.caltevan.app.data.entity.PushMessage
import com.caltevan.app.data.entity.PushOpenType
import receiver.PushReceiver

abstract class PushJumpActivity<P : BaseTicketPresenter<*, *>, D : ViewDataBinding> : BaseTicketActivity<P, D>() {
    /**
     * Created in initPushHandler and handed to the receiver, so that broadcasts become messages
     * here.
     */
    private var handler: MyHandler? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The page and parameter waiting behind a login prompt; they are set just before login opens
     * and read back in the launcher callback.
     */
    private var pendingPushType: PushCustomType? = null
    private var pendingParam = ""

    private var customReceiver: PushReceiver? = null

    private fun registerActivityResultLauncher() {
        // Registered from onCreate, since AndroidX only accepts result registrations before the
        // activity is started. The result itself is ignored: only the login state decides whether
        // the pending page opens, and it is opened with fromLogin true so the login check is not
        // repeated.
        resultLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            if (BaseApplication.getInstance().isLogin()) {
                pendingPushType?.let { jumpToPushCustomView(it, pendingParam, true) }
            }
        }
    }

    /**
     * Received broadcasts go to handler, so initPushHandler must run before this.
     */
    private fun initCustomPushReceiver() {
        LogF.e("initCustomPushReceiver", "注册")
        customReceiver = PushReceiver(handler)
        val customFilter: IntentFilter = IntentFilter("com.caltevan.app.http.CustomPushReceiver")
        customRegisterReceiver(customReceiver, customFilter)
    }

    private fun initPushHandler() {
        handler = MyHandler(mContext) {
            // what 0 carries a CommonParam object and what 1 carries a push message JSON string;
            // any other code is ignored.
            if (it!!.what == 0) {
                val commonParam: CommonParam = it!!.obj as CommonParam
                dispatchCommonParam(commonParam)
            } else if (it!!.what == 1) {
                val bean: PushMessage? = JasonParsons.parseToObject<PushMessage?>(it!!.obj as String, PushMessage::class.java)
                // When parsing gives null, the message is dropped.
                if (bean != null) {
                    // 仅 GO_CUSTOM 类型跳转原生页面，其余按网页打开
                    val jumpType: BizJumpType =
                        if (PushOpenType.typeOf(bean.afterOpen) == PushOpenType.GO_CUSTOM) BizJumpType.NATIVE else BizJumpType.H5
                    if (jumpType == BizJumpType.H5) {
                        openWebPage(bean.title, bean.url)
                    } else {
                        // The page comes from custom; an unknown one gives HOME.
                        val type: PushCustomType = PushCustomType.valuesOf(bean.custom)
                        jumpToPushCustomView(type)
                    }
                }
            }
            false
        }
    }

    private fun jumpToPushCustomView(type: PushCustomType, param: String = "", fromLogin: Boolean? = false) {
        //登录成功后继续跳转,避免俩次调用登录
        if (BaseApplication.getInstance().isLogin() || !type.needLogin || fromLogin == true) {
            // MY_MEMBER opens the card-benefit web page rather than the type's activity class.
            if (type == PushCustomType.MY_MEMBER) {
                openCardBenefit()
            } else {
                val intent: Intent? = Intent(mContext, type.cls)
                intent!!.putExtra("pageType", type.jumpPage)
                intent!!.putExtra("param", param)
                customStartSingleActivity(intent)
            }
        } else {
            BstApiImpl.getInstance().getAccountApi().toLogin { intent ->
                pendingPushType = type
                pendingParam = param
                intent!!.putExtra("pageType", type.jumpPage)
                intent!!.putExtra("param", param)
                customStartLauncher(resultLauncher, intent)
            }
        }
    }

    private fun openMiniProgram(iD: String?, path: String?) {
        // Trimming with this predicate strips spaces and control characters at both ends; a null
        // ID stays null.
        val finalID: String? = iD?.trim { it <= ' ' }
        WechatUtil.appToMini(mContext, finalID, path)
    }

    private fun handleNativeParam(nativeParam: NativeParam?) {
        // Only non-null fields go into the map. Keys from extra are added last, so they overwrite
        // a field with the same name. For example, bizTabCode X, title T and extra {title: U, a:
        // 1} give {bizTabCode: X, title: U, a: 1}.
        val params: MutableMap<String?, String?> = HashMap<String?, String?>()
        if (nativeParam!!.bizTabCode != null) {
            params.put("bizTabCode", nativeParam!!.bizTabCode)
        }
        if (nativeParam!!.bizTypeCode != null) {
            params.put("bizTypeCode", nativeParam!!.bizTypeCode)
        }
        if (nativeParam!!.title != null) {
            params.put("title", nativeParam!!.title)
        }
        if (nativeParam!!.switchCode != null) {
            params.put("switchCode", nativeParam!!.switchCode)
        }
        if (nativeParam!!.extra != null) {
            val map: MutableMap<String?, String?> = JasonParsons.parseToStringMap(nativeParam!!.extra)
            params.putAll(map)
        }
        // Without a pushCustomType, the collected parameters are discarded and no page opens.
        if (nativeParam!!.pushCustomType != null) {
            val type: PushCustomType = PushCustomType.valuesOf(nativeParam!!.pushCustomType)
            // The map reaches the target page as a single serialized string in the param extra.
            val param: String = JasonParsons.mapToString(params)
            jumpToPushCustomView(type, param)
        }
    }

    fun openWebPage(title: String?, url: String?) {
        val intent = Intent(mContext, WebActivity::class.java)
        // The web page takes on this activity's page type.
        intent.putExtra("pageType", mPageType)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        customStartSingleActivity(intent)
    }

    fun openCardBenefit() {
        // The application's area code is appended as the adcode query parameter; unlike
        // openWebPage, no pageType extra is set.
        val url: String =
            "https://page.example/gatewappay/#/card?adcode=${BaseApplication.getInstance().getAdCode()}"
        val intent: Intent? = Intent(mContext, WebActivity::class.java)
        intent!!.putExtra("url", url)
        intent!!.putExtra("title", "开卡享权益")
        customStartSingleActivity(intent)
    }

    fun dispatchCommonParam(commonParam: CommonParam) {
        when (commonParam.jumpType) {
            BizJumpType.NATIVE -> {
                val seekParam: NativeParam? = commonParam.nativeParam
                if (seekParam != null) {
                    // pageType 1 resolves a business home tab and pageType 3 resolves an order
                    // grid from the cached home config; any other value is handled as given.
                    if (seekParam.pageType == "1") {
                        var nextParam: CommonParam? = null
                        mPresenter.getHomeConfigCache { config: HomeConfigResultG? ->
                            for (tabs in config!!.getBizTabs()) {
                                if (tabs.bizTabCode == seekParam.bizTabCode) {
                                    nextParam = CommonParam(tabs, seekParam.title)
                                }
                            }
                            if (nextParam != null && nextParam!!.nativeParam != null) {
                                // The matched tab's code becomes the application's current
                                // business before the page opens.
                                BaseApplication.getInstance().setBizTabCode(nextParam!!.nativeParam!!.bizTabCode)
                                LogF.e("pushToCommonView", "跳转业务首页" + nextParam!!.nativeParam!!.bizTabCode)
                                handleNativeParam(nextParam!!.nativeParam)
                            } else {
                                toast("当前城市暂不支持该业务")
                            }
                        }
                    } else if (seekParam.pageType == "3") {
                        var nextParam: CommonParam? = null
                        mPresenter.getHomeConfigCache { config: HomeConfigResultG? ->
                            for (orders in config!!.getOrderGrids()) {
                                // Order grids are matched on their type-tag code against the tab
                                // code carried by the jump.
                                if (orders.bizTypeTagCode == seekParam.bizTabCode) {
                                    nextParam = CommonParam(orders, seekParam.title)
                                }
                            }
                            if (nextParam != null && nextParam!!.nativeParam != null) {
                                BaseApplication.getInstance().setBizTabCode(nextParam!!.nativeParam!!.bizTabCode)
                                LogF.e("pushToCommonView", "跳转业务订单" + nextParam!!.nativeParam!!.bizTabCode)
                                handleNativeParam(nextParam!!.nativeParam)
                            } else {
                                toast("当前城市暂不支持该业务")
                            }
                        }
                    } else {
                        handleNativeParam(seekParam)
                    }
                }
            }

            BizJumpType.H5 -> {
                val h5Param: H5Param? = commonParam.h5Param
                if (h5Param != null) {
                    // appArousalType 4 sends the URL to an outside app through ACTION_VIEW. Every
                    // other value opens the in-app web page, which gets a title only when isHead
                    // is 1.
                    if (h5Param!!.appArousalType != "4") {
                        val title: String? = if (h5Param!!.isHead == "1") h5Param!!.title else null
                        openWebPage(title, h5Param!!.jumpUrl)
                    } else {
                        val intent: Intent? = Intent(Intent.ACTION_VIEW)
                        var url: String = h5Param!!.jumpUrl
                        // 缺少协议头时补全 https
                        if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) {
                            url = "https://" + url
                        }
                        intent!!.setData(Uri.parse(url))
                        startActivity(intent)
                    }
                }
            }

            BizJumpType.MINI_PROGRAM -> {
                val miniParam: MiniParam? = commonParam.miniParam
                if (miniParam != null) {
                    openMiniProgram(miniParam!!.appOriginId, miniParam!!.jumpUrl)
                }
            }

            else -> {}
        }
    }

    override fun immersiveStatusBar() {
        val decorView: View? = getWindow().getDecorView()
        // A stable fullscreen layout lets content draw under the status bar. From API 23, the
        // light-status-bar flag switches the icons to dark, and the bar itself is made
        // transparent.
        var option: Int =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            option = option or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        decorView!!.setSystemUiVisibility(option)
        getWindow().setStatusBarColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPushHandler()
        // The app version is filled in only when the application has none yet.
        if (BaseApplication.getInstance().getAppVersion() == null) {
            BaseApplication.getInstance().setAppVersion(AppUtil2.getVersionName())
        }
        registerActivityResultLauncher()
        initCustomPushReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Besides leaving the activity cache, the activity unregisters the receiver only if one
        // was created, then disposes and detaches the presenter.
        CacheActivity.removeActivity(this)
        customReceiver?.let { unregisterReceiver(it) }
        mPresenter.dispose()
        mPresenter.detach()
    }

    override fun onPause() {
        super.onPause()
        // Page tracking follows the activity's pause and resume.
        PageTracker.getInstance().onPause(this)
    }

    override fun onResume() {
        super.onResume()
        PageTracker.getInstance().onResume(this)
    }
}
