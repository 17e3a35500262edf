/*
 * Serves as the shared base for the app's activities. onCreate registers the activity as the
 * application's current one, reads an integer page type from the launching intent, and creates the
 * loading dialog, permission helper and picture helper that later methods depend on. Advert
 * loading hands every view the presenter, sorts the fetched list by position, and shows the popup
 * dialog only while the application's map has no entry for that key. Prompts raised while the
 * window lacks focus are queued and shown once onWindowFocusChanged reports focus. Navigation
 * helpers forward the page type, suppress transition animations and drop repeat jumps to the same
 * screen within a second.
 */
package com.caltevan.base.mvp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.caltevan.base.BaseApplication
import com.caltevan.base.R
import com.caltevan.base.content.widget.GirdAdvertWidget
import com.caltevan.base.data.BaseHelper
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.bean.ITakePhotoResult
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.data.enums.BannerType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.util.BaseParamUtil
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.LogCode
import com.caltevan.base.util.PermissionUtil
import com.caltevan.base.util.PictureUtil
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.advent.GridMenuView
import com.caltevan.base.widget.advent.dialog.AdventPushDialog
import com.caltevan.base.widget.banner.InfiniteBanner
import com.caltevan.base.widget.tmap.OnLocationListener
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.popup.loading.LoadingDialog
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.ToastUtil

/**
 * Describe Activity基类封装
 */
open class IBaseActivity : AppCompatActivity(),IBaseView {

    /** Presenter */
    @JvmField
    var mBasePresenter: BaseLibPresenter<out IBaseView, out IBaseModel>?=null

    /** Activity引用 */
    @JvmField
    protected var mContext: AppCompatActivity?=null

    /** 等待弹框 */
    protected var loadingDialog: LoadingDialog?=null

    /** 页面类型 */
    @JvmField var mPageType = 0

    /** 权限工具类 */
    private var permissionUtil: PermissionUtil?=null

    /** 图片工具类 */
    private var pictureUtil: PictureUtil?=null

    /** 初始坐标事件 */
    private var readyViewListener: OnReadyView?=null

    /**
     * Key of the advert set accepted for this screen, built from the advert type, tab code and
     * type code; null means no request has been accepted since the last reset.
     */
    private var currentAdKey:String? = null
    /**
     * Clears the key so the next initAdvertView call is accepted for any combination, and disposes
     * whatever subscription the presenter holds in mAdDisposable.
     */
    fun initAdMark(){
        currentAdKey = null
        mBasePresenter?.let { p->
            p.mAdDisposable?.dispose()
        }
    }

    /**
     * Same as the overload below, with a callback that ignores the counts.
     */
    fun initAdvertView(advertType: AdvertType,
                       bizTabCode:String? = "",
                       bizTypeCode:String? = "",
                       adCode:String? = "",
                       topBanner: InfiniteBanner? = null,
                       bottomBanner:InfiniteBanner? = null,
                       gridMenu:GridMenuView? = null,
                       gridAdvert: GirdAdvertWidget? = null,
                       isPopup:Boolean = true){
        initAdvertView(advertType, bizTabCode, bizTypeCode, adCode, topBanner, bottomBanner, gridMenu, gridAdvert, isPopup) { _, _, _ -> }
    }

    fun initAdvertView(advertType: AdvertType,
                       bizTabCode:String? = "",
                       bizTypeCode:String? = "",
                       adCode:String? = "",
                       topBanner: InfiniteBanner? = null,
                       bottomBanner:InfiniteBanner? = null,
                       gridMenu:GridMenuView? = null,
                       gridAdvert: GirdAdvertWidget? = null,
                       isPopup:Boolean = true,
                       advertCount: (Int, Int, Int) -> Unit){
        // Once a key is stored, a call with a different type, tab code or type code returns here
        // until initAdMark resets it; a repeat call with the same three values passes and fetches
        // again.
        currentAdKey?.let {
            if (it != advertType.type+bizTabCode+bizTypeCode) return
        }
        currentAdKey = advertType.type+bizTabCode+bizTypeCode
        mBasePresenter?.let { p->
            val ad = currentAdKey+adCode
            // isCache is true when this key has not yet been marked as shown; it is passed as
            // isDialog and also gates both creating and showing the dialog.
            val isCache = if (BaseApplication.getInstance().adDialogMap.isEmpty()) true
            else BaseApplication.getInstance().adDialogMap[ad] == null
            // Any dialog from an earlier call is dismissed before a new one may replace it.
            advertDialog?.dismiss()
            if (isPopup && isCache){
                advertDialog = AdventPushDialog(this)
                advertDialog?.also {
                    it.setPresenter(p)
                }
            }
            topBanner?.setPresenter(p)
            bottomBanner?.setPresenter(p)
            gridMenu?.setPresenter(p)
            gridAdvert?.setPresenter(p)
            // The callback sorts each returned item by its position code; items whose position
            // matches none of the listed banner types are dropped.
            p.getMobileAds(pageType = advertType, bizTabCode = bizTabCode, bizTypeCode = bizTypeCode, adCode = adCode, isDialog = isCache){ result ->
                val topEntity = ArrayList<AdvertisementResultG>()
                val bottomEntity = ArrayList<AdvertisementResultG>()
                val menuEntity = ArrayList<AdvertisementResultG>()
                val gridEntity = ArrayList<AdvertisementResultG>()
                val popupEntity = ArrayList<AdvertisementResultG>()
                for (g in result){
                    when(g.position){
                        //顶部
                        BannerType.BANNER_TOP.type->{
                            topEntity.add(g)
                        }
                        //底部
                        BannerType.BANNER_BOTTOM.type,BannerType.BANNER_ORDER_DETAIL.type,BannerType.BANNER_PAY_FINISH.type->{
                            bottomEntity.add(g)
                        }
                        //九宫格
                        BannerType.INDEX_CIRCLE.type,BannerType.BANNER_HAILING_CIRCLE.type->{
                            menuEntity.add(g)
                        }
                        //首页弹框/支付结束后弹框
                        BannerType.HOME.type,BannerType.PAY_DOWN_AD.type ->{
                            popupEntity.add(g)
                        }
                        BannerType.GRID.type->{
                            gridEntity.add(g)
                        }
                    }
                }
                // Each view that was passed in gets its list even when that list is empty.
                topBanner?.setMobileAds(topEntity)
                bottomBanner?.setMobileAds(bottomEntity)
                gridMenu?.setMobileAds(menuEntity)
                gridAdvert?.setMobileAds(gridEntity)
                // The popup is shown only when popup mode was requested, the result held a popup
                // item and the key had no entry; the key is then stored, so later calls with the
                // same key skip the dialog.
                if (isPopup && popupEntity.isNotEmpty() && isCache){
                    advertDialog?.setMobileAds(popupEntity)
                    advertDialog?.show()
                    BaseApplication.getInstance().adDialogMap[ad] = "1"
                }
                // Reports the top, bottom and menu counts; grid and popup counts are not passed
                // on.
                advertCount(topEntity.size,bottomEntity.size,menuEntity.size)
            }
        }
    }

    /** 显示暂停弹窗 */
    private var windowHasFocus = false

    /**
     * Set when a prompt is queued without focus, and cleared when the queue is flushed.
     */
    private var popupPending = false

    /**
     * Prompts built while the window had no focus, shown in insertion order once focus returns.
     */
    private val delayPopups:MutableList<TextPopup>? = mutableListOf()
    private var waitPopupListener:OnWaitPopupListener? = null

    /**
     * Shows every queued prompt and then empties the queue, so none is shown twice.
     */
    private fun showPendingPopups() {
        popupPending = false
        delayPopups?.let {  list-> list.forEach { it.showPopup() }
        list.clear()
        }
    }

    private fun setWaitPopupListener(waitPopupListener: OnWaitPopupListener){
        this.waitPopupListener = waitPopupListener
    }

    /**
     * Popup advert dialog, replaced on each accepted initAdvertView call and dismissed in
     * onDestroy.
     */
    internal var advertDialog:AdventPushDialog?=null

    /**
     * Most recent titled prompt from the two-argument delayShowPopup; onDestroy dismisses this
     * one, while queued prompts are only cleared.
     */
    var delayPopup: TextPopup?= null

    /**
     * Order matters here: permissionUtil must exist before PictureUtil is built with it. The
     * location, permission and picture methods below do nothing while these helpers are null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // 清除广告标记
        initAdMark()
        // Registers this activity as the application's current activity.
        BaseApplication.getInstance().activity = this
        // The page type stays 0 when the intent has no extras or no "pageType" entry; the
        // navigation helpers forward it to the next screen.
        intent.extras?.also { extras->
            mPageType = extras.getInt("pageType",0)
        }
        loadingDialog = LoadingDialog(this)
        permissionUtil = PermissionUtil(this)
        pictureUtil = PictureUtil(this,permissionUtil)
        pictureUtil?.create()
    }

    /**
     * Dismisses and reuses an existing dialog, or builds one if none exists, then shows it so that
     * an outside touch can cancel it. Nothing happens once the activity is finishing.
     */
    override fun loading() {
        mContext?.also {c->
            if (!c.isFinishing){
                if (loadingDialog !=null) loadingDialog?.dismissLoading()
                else loadingDialog = LoadingDialog(c)
                // 点击空白处 可以关闭等待
                loadingDialog?.setCanceledOnTouchOutside(true)
                loadingDialog?.showLoading()
            }
        }
    }

    /**
     * Same flow as loading, except that outside touches do not close the dialog.
     */
    override fun loadingNoCancel() {
        mContext?.also {c->
            if (!c.isFinishing){
                if (loadingDialog !=null) loadingDialog?.dismissLoading()
                else loadingDialog = LoadingDialog(c)
                // 点击空白处 不可以关闭等待
                loadingDialog?.setCanceledOnTouchOutside(false)
                loadingDialog?.showLoading()
            }
        }
    }

    override fun stopLoading() {
        loadingDialog?.dismissLoading()
    }

    /** 网络异常 */
    override fun netError(e: Throwable) {
        // Shows the message LogCode derives from the error, then hides any loading dialog.
        ToastUtil.showShortToast(mContext, LogCode.errorCode(e))
        stopLoading()
    }

    /** 获取定位，增加权限判断 */
    fun doLocation(isClick:Boolean, purpose:String, onLocationListener: OnLocationListener) {
        // Location is not requested once the activity is finishing. delayShowPopup is passed so
        // the helper's prompts wait for window focus.
        mContext?.also { if (it.isFinishing) {
                LogF.e("locationReq", "mContext.isFinishing()")
                return
            }
        }
        // 赋予权限
        permissionUtil?.doLocation(isClick,purpose,onLocationListener,this::delayShowPopup)
    }

    /** 获取定位，增加权限判断 */
    fun doLocation(isClick:Boolean, purpose:String, onSimplifyListener: OnSimplifyListener) {
        mContext?.also { if (it.isFinishing) {
                LogF.e("locationReq", "mContext.isFinishing()")
                return
            }
        }
        // 赋予权限
        permissionUtil?.doLocation(isClick,purpose, object :OnLocationListener{
                // Adapts the simplified listener: a missing permission and a disabled location
                // service become onFailed with fixed messages, while failures and successes pass
                // straight through.
                override fun noPermission() {
                    onSimplifyListener.onFailed("未开启定位权限")
                }

                override fun noService() {
                    onSimplifyListener.onFailed("未开启系统定位服务")
                }

                override fun onFailed(error: String?) {
                    onSimplifyListener.onFailed(error)
                }

                override fun onSuccess(location: LocationBean?) {
                    onSimplifyListener.onSuccess(location)
                }
            },this::delayShowPopup)
    }

    /**
     * 权限请求
     * @param reqPermission 请求的权限
     * @param purpose 用途
     * @param onPermissionListener 权限回调
     */
    fun requestPermission(reqPermission: PermissionType, purpose:String?, onPermissionListener: OnPermissionListener) {
        // Permission results that reach onRequestPermissionsResult are forwarded to this same
        // helper.
        permissionUtil?.requestPermission(reqPermission,purpose,onPermissionListener)
    }

    /** 拍照/相册 */
    fun choicePicturePopup(purpose:String, result: ITakePhotoResult){
        pictureUtil?.choicePicturePopup(purpose,result)
    }

    /** 拨打电话 */
    @SuppressLint("CheckResult")
    fun doCall(phone:String){
        if (isFinishing) return
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; a
        // finishing activity does nothing.
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(it)
        }
    }

    /** 停止定位 */
    fun stopLocation() {
        permissionUtil?.stopLocation()
    }

    /** 是否拒绝定位授权 */
    fun isRefuseLocation(): Boolean {
        // True only when the locally cached "locationRefuse" value equals the value of
        // BooleanType.TRUE.
        return LocalCache.getSimpleString(this, "locationRefuse") == BooleanType.TRUE.value
    }

    /**
     * 延迟显示提示框
     * @param msg 提示信息
     */
    fun delayShowPopup(msg:String?){
        // With focus, the new prompt is shown and any queued ones follow it. Without focus, the
        // prompt is queued and the wait listener is set to flush the queue when focus arrives.
        mContext?.also { c->
            TextPopup(c).setType(TextPopup.TEXT_ONE_BUTTON).setText(msg, ContextCompat.getColor(c,R.color.black))
                .setButton(getString(R.string.ensure)).also {
                if (windowHasFocus) { it.showPopup()
                    showPendingPopups()
                } else {
                    delayPopups?.add(it)
                    popupPending = true
                    // Each queued call reassigns the same listener, and that listener flushes the
                    // whole queue at once.
                    setWaitPopupListener {showPendingPopups()
                    }
                }
            }
        }
    }

    /**
     * 延迟显示提示框
     */
    internal fun delayShowPopup(titleStr:String?, message: String?){
        // Also keeps the prompt in delayPopup so onDestroy can dismiss it; otherwise it follows
        // the same show-or-queue rule as the one-argument version.
        mContext?.also { c->
            delayPopup = TextPopup(c).setType(TextPopup.TITLE_ONE_BUTTON).setTitle(titleStr, ContextCompat.getColor(c,R.color.black))
                .setText(message, ContextCompat.getColor(c,R.color.black))
                .setButton(getString(R.string.ensure))
            if(windowHasFocus) {
                delayPopup?.showPopup()
                showPendingPopups()
            } else {
                delayPopup?.let {  delayPopups?.add(it) }
                popupPending = true
                setWaitPopupListener {showPendingPopups()
                }
            }
        }
    }

    /** 无动画跳转 */
    fun customStartActivity(intent: Intent?) {
        // A null intent starts nothing. pageType is added when the intent lacks the
        // BaseHelper.KEY_PAGE_TYPE extra, and overridePendingTransition(0, 0) removes the
        // transition animation.
        intent?.also {
            // No-animation is added to any flags the caller set on the intent.
            it.flags = it.flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
            if (!intent.hasExtra(BaseHelper.KEY_PAGE_TYPE))
                intent.putExtra("pageType",mPageType)
            startActivity(it)
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    /** 无动画跳转 */
    fun customStartActivity(intent: Intent, code: Int) {
        // Here the flags are replaced by FLAG_ACTIVITY_NO_ANIMATION rather than added to, so flags
        // already set on the intent are dropped.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        if (!intent.hasExtra(BaseHelper.KEY_PAGE_TYPE))
            intent.putExtra("pageType",mPageType)
        startActivityForResult(intent, code)
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    @Suppress("DEPRECATION")
    fun customStartLauncher(launcher: ActivityResultLauncher<Intent>?, intent: Intent){
        // pageType is added only when the intent already carries extras without it; an intent with
        // no extras is launched without a page type.
        intent.extras?.also {
            if (!it.containsKey("pageType"))
                intent.putExtra("pageType",mPageType)
        }
        launcher?.launch(intent)
        // API 34 and above use overrideActivityTransition for the opening transition, and older
        // versions use overridePendingTransition; 0 for both animations means none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * These fields are shared by every activity built on this class, so the debounce compares
     * jumps across screens, not only within one.
     */
    companion object{
        /** 上次跳转时间 */
        private var lastJumpTime:Long = 0

        /** 上次跳转的页面 */
        private var lastJumpActivity:String = ""
    }

    /** 防抖跳转 */
    fun customStartSingleActivity(intent: Intent, code: Int) {
        // A repeat jump is dropped before any flags or extras are applied.
        if (isFastJump(intent)) return
        customStartActivity(intent,code)
    }

    /** 防抖跳转 */
    fun customStartSingleActivity(intent: Intent?) {
        if (intent == null) return
        if (isFastJump(intent)) return
        customStartActivity(intent)
    }

    /** 防抖跳转 */
    @Suppress("DEPRECATION")
    fun isFastJump(intent: Intent): Boolean {
        // A jump counts as a repeat when it resolves to the same activity class as the last
        // tracked jump and comes 1 to 999 ms after it. For example, a last jump at 10,000 ms and
        // now 10,400 ms give 400, so it returns true; a gap of 1,000 ms or of 0 passes. A dropped
        // jump leaves lastJumpTime untouched, and an unresolvable intent still resets the time but
        // not the name.
        val currentTime = System.currentTimeMillis()
        intent.resolveActivityInfo(this@IBaseActivity.packageManager, 0)?.also { resolveAct ->
            if (resolveAct.name == lastJumpActivity){

                val differ = currentTime - lastJumpTime
                if (differ in 1L..<1000L){
                    return true
                }
            }
            lastJumpActivity = resolveAct.name
        }
        lastJumpTime = currentTime
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards the results to the permission helper after the framework has handled them.
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 赋权回调
        permissionUtil?.onRequestPermissionsResult(requestCode,permissions,grantResults)
    }

    /**
     * Focus state is tracked both ways. On gaining focus, a queued prompt flushes through the wait
     * listener, and a ready-view listener runs once and is then released.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 弹窗
        windowHasFocus = hasFocus
        if (hasFocus && popupPending) {
            waitPopupListener?.onShow()
            popupPending = false
        }
        if (hasFocus) {
            // 直接测量控件位置
            readyViewListener?.onViewReady()
            readyViewListener = null
        }
    }

    /** 跳转消息反馈界面 */
    open fun pushToFeedBack(entryName: String?, bizName: String?, orderNo: String?, bizNo: String?){
        // Builds the feedback parameters and hands them to the app's push receiver, wrapped with
        // the "feedback" tag.
        val feedBackParam = BaseParamUtil.getFeedBackParam(entryName,bizName,orderNo,bizNo)
        sendPushCustomBroadcast(CommonParam("feedback", feedBackParam))
    }

    /** 跳转到广告模块 */
    override fun pushToAdvertisement(result: AdvertisementResultG){
        sendPushCustomBroadcast(CommonParam(result))
    }

    /** 注册广播，Android 13 及以上需指定导出标志 */
    fun customRegisterReceiver(receiver: BroadcastReceiver?, intentFilter: IntentFilter?){
        // On API 33 and above, a registration must state whether the receiver is exported;
        // RECEIVER_NOT_EXPORTED keeps it from receiving other apps' broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter,Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, intentFilter)
        }
    }

    fun sendPushCustomBroadcast(common: CommonParam){
        // setPackage limits delivery to receivers inside this app. The CommonParam travels as the
        // "common" extra, and "type" is set to "broadcast".
        val intent = Intent()
        intent.action = "com.caltevan.app.http.CustomPushReceiver"
        intent.setPackage(packageName)
        intent.putExtra("type","broadcast")
        intent.putExtra("common",common)
        sendBroadcast(intent)
    }

    override fun toast(text: String) {
        ToastUtil.showShortToast(mContext,text)
    }

    /**
     * Lets delayShowPopup pass a lambda that flushes the prompt queue.
     */
    fun interface OnWaitPopupListener {
        fun onShow()
    }

    /** 返回首页
     * @param bizTabCode 跳转栏目
     * @param bundle 其他参数
     */
    open fun backToMain(bizTabCode:String? = null,bundle: Bundle? = null) {
        // customStartActivity ORs in its own flag, so CLEAR_TOP is kept and screens above an
        // existing main activity are removed. CacheActivity.finishActivity runs after the start
        // call.
        Intent(this,BaseApplication.getInstance().getMainActivity()).also {
            if (bizTabCode != null) it.putExtra("bizTabCode",bizTabCode)
            bundle?.also { bd-> it.putExtras(bd) }
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            customStartActivity(it)
            CacheActivity.finishActivity()
        }
    }

    // 告知需要此坐标
    open fun setOnReadyViewListener(onReadyListener: OnReadyView) {
        // If focus has already arrived, the callback runs now. Otherwise it is stored, replacing
        // any earlier one, and runs on the next focus gain.
        if (windowHasFocus) onReadyListener.onViewReady()
        else readyViewListener = onReadyListener
    }

    /**
     * Removes the activity from the activity cache, stops location, drops pending prompts and
     * closes the advert dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        CacheActivity.removeActivity(this)
        stopLocation()
        delayPopup?.dismiss()
        delayPopups?.clear()
        pictureUtil?.destroy()
        advertDialog?.dismiss()
    }
}
