/*
 * A base fragment that hands navigation, location, permission, advert and feedback requests to its
 * host IBaseActivity and manages a loading dialog it creates when first needed. onAttach captures
 * the host in mContext, so every delegating method works only after attach, and onCreate builds
 * the LoadingDialog from it. Page launches tag their intents with mPageType, turn off transition
 * animations and can drop a repeated fast jump. setOnReadyViewListener holds a callback back until
 * the fragment reaches STARTED and keeps the waiting lifecycle observer in observer so that
 * onDestroy can detach it.
 */
package com.caltevan.base.mvp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.widget.GirdAdvertWidget
import com.caltevan.base.data.BaseHelper
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.util.LogCode
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.advent.GridMenuView
import com.caltevan.base.widget.banner.InfiniteBanner
import com.caltevan.base.widget.tmap.OnLocationListener
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.loading.LoadingDialog
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil

abstract class IFragment : Fragment(), IBaseView {

    /**
     * Created in onCreate or on the first loading call, then reused, so each show and dismiss acts
     * on the same dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the observer that setOnReadyViewListener registers while it waits; the observer clears
     * it when it fires, and onDestroy removes it.
     */
    var observer: LifecycleObserver? = null
    /**
     * When true, setOnReadyViewListener fires at once whatever the lifecycle state; nothing in
     * this class sets it.
     */
    open var isViewReady = false

    /**
     * The host activity, assigned in onAttach; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: IBaseActivity

    /**
     * Copied into launched intents under the "pageType" extra unless the intent already has
     * BaseHelper.KEY_PAGE_TYPE.
     */
    @JvmField
    var mPageType: Int = 0

    /**
     * Empty hooks for subclasses to override; the base class ignores these arguments.
     */
    open fun resetView(
        advertType: AdvertType?, title: String?, reqCoupon: Boolean?,
        isStyleIcon: Boolean?,
    ) {

    }

    open fun reSetLocation(location: LocationBean?) {

    }

    open fun reSetBundle(bundle: Bundle?) {

    }

    /**
     * 跳转到首页
     */
    fun backToMain(bizTabCode: String?, bundle: Bundle?) {
        mContext.backToMain(bizTabCode, bundle)
    }

    fun customStartActivity(intent: Intent) {
        // No-animation is added to any flags the caller set; with overridePendingTransition(0, 0)
        // the page opens without animation.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
        // A page type the caller already set is left as it is.
        if (!intent.hasExtra(BaseHelper.KEY_PAGE_TYPE)) {
            intent.putExtra("pageType", mPageType)
        }
        startActivity(intent)
        // Called after startActivity so that the switch to the new page shows no enter or exit
        // transition.
        mContext.overridePendingTransition(0, 0)
    }

    fun customStartActivity(intent: Intent, code: Int) {
        // Unlike the one-argument overload, this assigns the flags, so only
        // FLAG_ACTIVITY_NO_ANIMATION stays set on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        if (!intent.hasExtra(BaseHelper.KEY_PAGE_TYPE)) {
            intent.putExtra("pageType", mPageType)
        }
        // The result comes back to this fragment's onActivityResult with the given request code.
        startActivityForResult(intent, code)
        mContext.overridePendingTransition(0, 0)
    }

    /**
     * use launcher customStartActivity
     */
    protected fun customStartLauncher(launcher: ActivityResultLauncher<Intent>?, intent: Intent?) {
        // A null intent launches nothing, while a null launcher is passed on to the host as it is.
        intent?.let { mContext.customStartLauncher(launcher, it) }
    }

    /**
     * 当前页面不销毁，页面新开时限制快速打开同一页面
     */
    fun customStartSingleActivity(intent: Intent) {
        // The host decides whether this intent repeats a very recent jump; if it does, the launch
        // is dropped without notice.
        if (mContext.isFastJump(intent)) {
            return
        }
        customStartActivity(intent)
    }

    /**
     * 当前页面不销毁，页面新开时限制快速打开同一页面
     */
    fun customStartSingleActivity(intent: Intent, code: Int) {
        // A dropped launch here also means no result arrives for this request code.
        if (mContext.isFastJump(intent)) {
            return
        }
        customStartActivity(intent, code)
    }

    @SuppressLint("CheckResult")
    fun doCall(phone: String) {
        // Empty numbers are ignored; ACTION_DIAL only opens the dialer with the number filled in
        // and places no call.
        if (TextUtil.isEmptyString(phone)) {
            return
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    @SuppressLint("CheckResult")
    fun doLocation(
        isClick: Boolean,
        purpose: String?,
        onLocationListener: OnLocationListener?,
    ) {
        // Without a listener nobody would receive a fix, so no location is requested; a null
        // purpose becomes an empty string.
        if (onLocationListener != null) {
            mContext.doLocation(isClick, purpose ?: "", onLocationListener)
        }
    }

    @SuppressLint("CheckResult")
    open fun doLocation(
        isClick: Boolean,
        purpose: String?,
        onLocationListener: OnSimplifyListener?,
    ) {
        if (onLocationListener != null) {
            mContext.doLocation(isClick, purpose ?: "", onLocationListener)
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        mContext.stopLocation()
    }

    /**
     * 请求权限
     */
    fun requestPermission(
        reqPermission: PermissionType?, purpose: String?,
        onPermissionListener: OnPermissionListener?,
    ) {
        // A missing permission type or listener turns the call into a no-op apart from the error
        // log; purpose may stay null.
        if (null == reqPermission || null == onPermissionListener) {
            LogF.e("requestPermission", "null == mContext")
            return
        }
        mContext.requestPermission(reqPermission, purpose, onPermissionListener)
    }

    /**
     * 初始化广告位置
     */
    fun initAdvertView(
        advertType: AdvertType,
        bizTabCode: String? = "",
        bizTypeCode: String? = "",
        adCode: String? = "",
        topBanner: InfiniteBanner? = null,
        bottomBanner: InfiniteBanner? = null,
        gridMenu: GridMenuView? = null,
        gridAdvert: GirdAdvertWidget? = null,
        isPopup: Boolean = true,
    ) {
        // The empty lambda throws away the three counts that the other overload reports back.
        mContext.initAdvertView(
            advertType, bizTabCode, bizTypeCode, adCode,
            topBanner, bottomBanner, gridMenu, gridAdvert, isPopup
        ) { _, _, _ -> }
    }

    /**
     * 初始化广告位置
     */
    fun initAdvertView(
        advertType: AdvertType,
        bizTabCode: String? = "",
        bizTypeCode: String? = "",
        adCode: String? = "",
        topBanner: InfiniteBanner? = null,
        bottomBanner: InfiniteBanner? = null,
        gridMenu: GridMenuView? = null,
        gridAdvert: GirdAdvertWidget? = null,
        isPopup: Boolean = true,
        advertCount: (Int, Int, Int) -> Unit,
    ) {
        mContext.initAdvertView(
            advertType, bizTabCode, bizTypeCode, adCode,
            topBanner, bottomBanner, gridMenu, gridAdvert, isPopup, advertCount
        )
    }

    override fun pushToAdvertisement(result: AdvertisementResultG) {
        mContext.pushToAdvertisement(result)
    }

    /**
     * 跳转反馈投诉页
     */
    fun pushToFeedBack(
        entryName: String?, bizName: String?, orderNo: String?,
        bizNo: String?,
    ) {
        mContext.pushToFeedBack(entryName, bizName, orderNo, bizNo)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an IBaseActivity; the host is also stored
        // as BaseApplication's current activity.
        mContext = activity as IBaseActivity
        BaseApplication.getInstance().activity = mContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses mContext before the reassignment below, relying on the value set in onAttach.
        mContext.initAdMark()
        if (null != activity) {
            mContext = activity as IBaseActivity
        } else {
            BaseApplication.getInstance().activity
        }
        // The null check keeps a dialog that an earlier loading call already made.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(mContext)
        }
    }

    fun setOnReadyViewListener(onReadyListener: OnReadyView) {
        // Fires at once when ready or already started; otherwise a one-shot observer waits for
        // start or resume.
        if (isViewReady) {
            onReadyListener.onViewReady()
        } else {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                onReadyListener.onViewReady()
            } else {
                var pending: LifecycleEventObserver? = null
                // The observer refers to itself through pending, so the variable is declared first
                // and assigned here.
                pending = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                            // Removes itself on the first start or resume so the callback runs
                            // once, and clears observer so onDestroy has nothing left to remove.
                            if (pending != null) {
                                lifecycle.removeObserver(pending!!)
                                if (observer === pending) observer = null
                                pending = null
                            }
                            onReadyListener.onViewReady()
                        }

                        // If the fragment is destroyed before it starts, the callback never fires;
                        // only the stored reference is dropped.
                        Lifecycle.Event.ON_DESTROY -> if (observer === pending) observer = null
                        else -> {}
                    }
                }
                // Only the most recent waiting observer is kept here for onDestroy to remove.
                observer = pending
                lifecycle.addObserver(pending!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (observer != null) {
            lifecycle.removeObserver(observer!!)
        }
    }

    override fun loading() {
        // The first call creates the dialog; later calls dismiss the current one before showing it
        // again.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(mContext)
        } else {
            loadingDialog!!.dismissLoading()
        }
        // A tap outside may close this variant; loadingNoCancel is the same except that it passes
        // false.
        loadingDialog?.setCanceledOnTouchOutside(true)
        loadingDialog?.showLoading()
    }

    override fun loadingNoCancel() {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(mContext)
        } else {
            loadingDialog!!.dismissLoading()
        }
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.showLoading()
    }

    override fun toast(text: String) {
        ToastUtil.showShortToast(mContext, text)
    }

    override fun netError(e: Throwable) {
        // LogCode.errorCode turns the throwable into the toast text, and any loading dialog is
        // then hidden.
        ToastUtil.showShortToast(mContext, LogCode.errorCode(e))
        stopLoading()
    }

    override fun stopLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismissLoading()
        }
    }
}
