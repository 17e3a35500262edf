/*
 * Runs the main tab screen. A pager with swiping turned off holds the pages, and a bottom bar
 * built from server menus either switches pages or dispatches the other entries. initCreate sets
 * up SDKs, the pager and the tab listener, then asks the presenter for ads, the privacy protocol
 * and the home config; after super.onCreate, push and ad extras are forwarded. The presenter calls
 * back through the view methods to show the upgrade dialog and report download progress.
 * homeFragment is shared state, set by the adapter callback or looked up again after recreation.
 */
package com.caltevan.app.main

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import adapter.MainPagerAdapter
import menu.BottomMenuItem
import com.caltevan.app.main.presenter.AboutPresenter
import com.caltevan.app.main.presenter.MainPresenter
import com.caltevan.app.main.widget.UpdateProgressPopup
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.MenuType
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.base.util.log.LogF
import com.caltevan.ticket.data.entity.main.MainHelper
import com.caltevan.ticket.data.entity.main.UpgradeResult
import com.caltevan.ticket.data.enums.UpgradeType
import com.caltevan.ticket.main.widget.UpdateGradePopup
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import app.ticket.model.GlobalInfoModel
import app.contract.ActivityIntentContract
import app.binding2.MainTabBindingBase
import app.home.HomeFragment
import app.sdk.CrashReporter
import app.sdk.UmengService
import app.util.AppUtil2
import ticket.jump.PushJumpActivity
import view.grayscale.SaturationManager
import java.io.File

class MainActivity : PushJumpActivity<MainPresenter,MainTabBindingBase>(), MainPresenter.MainView {

    /**
     * Registered in registerInstallResult; its callback starts the download whatever result the
     * settings screen returns.
     */
    private var intentLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set when the adapter reports page 0 or by findHomeFragment; it can still be null, so every
     * use is null-safe.
     */
    private var homeFragment: HomeFragment? = null
    private var gradePopup: UpdateGradePopup? = null
    private var progressPopup: UpdateProgressPopup? = null

    /**
     * Rebuilt on each applyBottomMenus call; its size also picks the MY page, the last index.
     */
    private val tabBeans: MutableList<BottomMenuItem> = mutableListOf()

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        BaseApplication.instance.mainActivity = MainActivity::class.java
        setDefaultStatusBar(false) //开启沉浸式状态栏
        immersiveStatusBar()
        TencentLocationManager.setUserAgreePrivacy(true)
        TencentMapInitializer.setAgreePrivacy(true)
        UmengService.instance.preInitUmeng(mContext!!)
        UmengService.instance.enablePush(mContext!!)
        mPresenter.registerWxApi(mContext)
        mPresenter.uploadDeviceToken()
        CrashReporter.getInstance().init(mContext)
        // registerForActivityResult has to be called before the activity is started, so this stays
        // in the creation path.
        registerInstallResult()
        setupViewPager()
        setupTabSelection()
        mPresenter.resetDownload()
        mPresenter.loadOpenWindowAd()
        mPresenter.fetchPrivacyProtocol()
        loadHomeConfig()
    }

    override fun initPresenter(): MainPresenter {
        mIsMain = true
        return MainPresenter(this, this, GlobalInfoModel())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once PushJumpActivity has registered this page's receiver, which takes them.
        handlePushMessage()
        handleAdvertIntent()
        // After recreation the reference is looked up again from the restored fragments.
        if (savedInstanceState != null) {
            findHomeFragment()
        }
    }

    /**
     * 查找首页Fragment实例
     */
    private fun findHomeFragment() {
        // Every attached fragment is checked; if several are HomeFragment, the last one wins.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is HomeFragment) {
                homeFragment = fragment
            }
        }
        if (homeFragment == null) {
            // Falls back to the adapter's page 0; the safe casts give null if the adapter or
            // fragment type differs.
            homeFragment = (mDataBinding.pager.adapter as? MainPagerAdapter)?.getFragment(0) as? HomeFragment
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent always moves the bottom bar back to index 0 before the home page handles
        // it.
        mDataBinding.navigation.updateSelect(0)
        homeFragment?.handleNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (mContext?.isFinishing == true) {
            BaseApplication.instance.activity = this
        }
        checkPendingUpgrade()
    }

    /**
     * 检查是否存在待处理的升级更新
     */
    private fun checkPendingUpgrade() {
        // The dialog is shown again on resume only for a pending forced upgrade (UPGRADE_DIRECT).
        val upgradeResult = mPresenter.upgradeResult ?: return
        if (upgradeResult.upgradeType != UpgradeType.UPGRADE_DIRECT) return
        // Both popups must exist and be hidden: if progressPopup is still null, null == false is
        // false and nothing is shown.
        if (progressPopup?.isShowing == false && gradePopup?.isShowing == false) {
            updateGradeDialog(upgradeResult)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        homeFragment?.onWindowFocus(hasFocus)
        if (hasFocus) {
            immersiveStatusBar()
        }
    }

    override fun initTotal(total: Long) {
        progressPopup?.setTotal(total)
    }

    override fun downFail(fail: String) {
        runOnUiThread { toast(fail) }
    }

    override fun downProcess(process: Int, speed: Long) {
        progressPopup?.setProgress(process)
        runOnUiThread { progressPopup?.setSpeed(speed) }
    }

    /**
     * The file may be null and is passed through unchanged; installing needs the UI thread.
     */
    override fun downSucceed(file: File?) {
        runOnUiThread {
            AppUtil2.installApk(mContext, file)
        }
    }

    /**
     * 处理广告跳转
     * 从Intent Extras中获取广告结果，由Presenter处理广告点击跳转逻辑
     */
    private fun handleAdvertIntent() {
        // Each check returns quietly when the extras, key or parcel is missing.
        val extras = intent.extras ?: return
        if (!extras.containsKey(MainHelper.KEY_ADVENT_RESULT)) return
        val mobileAd = extras.getParcelable<AdvertisementResultG>(MainHelper.KEY_ADVENT_RESULT) ?: return
        mPresenter.clickMobileAd(mobileAd)
    }

    /**
     * 加载首页主题配置
     * 加载成功后初始化友盟、应用底部菜单样式，若配置为灰色主题则启用色彩饱和度降低效果
     */
    private fun loadHomeConfig() {
        // Runs only once the config loads. The full Umeng init waits for it, and applying the
        // config to the home page waits for that page's view; if homeFragment is still null here,
        // no listener is set.
        mPresenter.loadHomeConfig { config ->
            UmengService.instance.initUmeng(mContext!!)
            UmengService.instance.onAppStart2(mContext!!)
            homeFragment?.setOnReadyViewListener(object : OnReadyView {
                override fun onViewReady() {
                    homeFragment?.applyHomeConfig(config)
                }
            })
            // A value of "1" sets saturation 0 on the whole decor view, turning the window grey.
            if (config.grayThemeState == "1") {
                SaturationManager.getInstance()?.applySaturation(window.decorView, 0f)
            }
            applyBottomMenus(config)
        }
    }

    /**
     * 应用底部导航菜单
     * 将后台配置的菜单转换为导航栏项设置到底部Tab中
     */
    private fun applyBottomMenus(homeConfig: HomeConfigResultG) {
        // Null menus leave the current tabs unchanged.
        val menus = homeConfig.bottomMenus ?: return
        tabBeans.clear()
        menus.forEach { config ->
            val beans = BottomMenuItem().apply {
                this.menuType = config.menuType
                this.menuTypeName = config.menuTypeName
                val menuTypeEnum = config.getMenuTypeEnum()
                this.iconNormal = menuTypeEnum.iconNormal
                this.iconPassed = menuTypeEnum.iconPassed
                this.uncheckedIconUrl = config.uncheckedIconUrl
                this.checkedIconUrl = config.checkedIconUrl
                // An invalid colour falls back to the default: for "blue", isHexColor fails and
                // #0080FF is parsed.
                this.checkedColor = Color.parseColor(if (AppUtil2.isHexColor(config.checkedColor))
                    config.checkedColor else "#0080FF")
                this.uncheckedColor = Color.parseColor("#4A4A4A")
                this.menu = config
            }
            tabBeans.add(beans)
        }
        mDataBinding.navigation.setData(tabBeans)
    }

    /**
     * 设置底部Tab切换监听
     * 首页、我的Tab直接切页，其他Tab按菜单配置分发跳转
     */
    private fun setupTabSelection() {
        // With four menus, FIRST_PAGE goes to page 0 and MY to page 3. Other types are dispatched
        // only when the item carries a menu.
        mDataBinding.navigation.setOnItemSelectedListener { type, tabBean ->
            when (type) {
                MenuType.FIRST_PAGE.type -> mDataBinding.pager.currentItem = 0
                MenuType.MY.type -> mDataBinding.pager.currentItem = tabBeans.size - 1
                else -> {
                    tabBean.menu?.let { menu ->
                        dispatchCommonParam(CommonParam(menu))
                    }
                }
            }
        }
    }

    /**
     * 注册安装APK权限检查结果处理器
     */
    private fun registerInstallResult() {
        intentLauncher = registerForActivityResult(ActivityIntentContract()) {
            mPresenter.startDownload()
        }
    }

    /**
     * 配置ViewPager2
     * 设置适配器、禁用用户滑动切换，并在首页Fragment就绪后获得引用
     */
    private fun setupViewPager() {
        // Only the fragment at position 0 is kept, as the home page.
        mDataBinding.pager.adapter = MainPagerAdapter(this) { position, fragment ->
            if (position == 0) homeFragment = fragment as HomeFragment
        }
        // Pages change only through the bottom bar.
        mDataBinding.pager.isUserInputEnabled = false
    }

    /**
     * 处理推送消息数据
     * 从Intent Extras中提取推送消息内容，以仅限本应用的广播形式转发给推送接收器处理
     */
    private fun handlePushMessage() {
        val extras = intent.extras ?: return
        if (!extras.containsKey(MainHelper.KEY_MSG)) return
        val pushMessage = extras.getString(MainHelper.KEY_MSG)
        LogF.e("pushMsg:main:", pushMessage)
        // setPackage limits delivery to receivers in this app; the message travels under the same
        // key.
        Intent().apply {
            action = "com.caltevan.app.http.CustomPushReceiver"
            setPackage(packageName)
            putExtra(MainHelper.KEY_MSG, pushMessage)
            sendBroadcast(this)
        }
    }

    /**
     * 显示版本更新下载进度弹窗
     * 取消时终止下载并关闭弹窗
     *
     * @param isMustUpgrade 是否强制更新
     */
    private fun showUpdateProgress(isMustUpgrade: Boolean) {
        val progressView = LayoutInflater.from(this).inflate(R.layout.app_popup_upgrade_progress, null)
        // The forced flag goes to the popup.
        progressPopup = isMustUpgrade.let { UpdateProgressPopup(progressView, it) }
        progressPopup?.run {
            // The download is cancelled before the popup closes.
            setOnCancelListener {
                mPresenter.cancelDownload()
                progressPopup?.dismiss()
            }
        }
        progressPopup?.show()
    }

    override fun updateGradeDialog(upgradeResult: UpgradeResult){
        val forceUpgrade = upgradeResult.upgradeType === UpgradeType.UPGRADE_DIRECT
        // Download state is reset before the dialog appears.
        mPresenter.resetDownload()
        // Semicolons become line breaks: "fix;speed" shows as two lines.
        val content = upgradeResult.remark.replace(";", "\n")
        gradePopup = UpdateGradePopup(this)
            .setCode("V ${upgradeResult.versionNo}")
            .setContent(content)
            .isMustUpgrade(forceUpgrade)
            .setOnDialogListener(object : UpdateGradePopup.OnDialogListener {
                override fun cancel() {
                    gradePopup?.dismiss()
                }

                // The progress popup is created before startInstall so the progress callbacks have
                // a target.
                override fun confirm() {
                    gradePopup?.dismiss()
                    showUpdateProgress(forceUpgrade)
                    startInstall()
                }
            })
            .showPopup()
    }

    /**
     * 启动APK安装流程
     * Android 8.0+需检查未知来源安装权限，若无权限且低于Android 11则引导跳转权限设置
     * 其他情况直接开始下载安装包
     */
    fun startInstall() {
        // Only API 26–29 without install permission goes to the unknown-sources settings. For
        // example, API 29 without permission opens settings, while API 30 downloads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            customStartLauncher(intentLauncher, Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES))
        } else mPresenter.startDownload()
    }

}
