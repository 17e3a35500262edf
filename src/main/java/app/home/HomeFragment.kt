/*
 * Runs the home screen, which holds a row of business tabs. Each configured tab gets its own child
 * fragment, and taps, push intents and location results are routed to the right tab.
 * applyHomeConfig stores the feature flags and the theme, asks the presenter to update the tabs,
 * then selects the current tab and starts location only once. notifyTabConfig rebuilds the tab
 * strip from mPresenter.tabs and registers each fragment in fragmentsByCode, so selectTab,
 * resetTabView and jumpToPage can only reach tabs that were registered there. A location fix goes
 * through requestLocation and its retries to the presenter, and every city result ends in
 * notifyCityData, which caches the city on the application object and may reapply the cached
 * config without locating again.
 */
package app.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding2.TabMoreBinding
import app.contract.ActivityIntentContract
import app.ticket.model.GlobalInfoModel
import app.util.AppUtil2
import com.caltevan.app.util.RxViewUtils
import com.caltevan.app.R
import com.caltevan.app.main.MainActivity
import com.caltevan.app.main.MainCityActivity
import com.caltevan.app.main.presenter.HomePresenter
import com.caltevan.app.main.widget.MainLocationPopup
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.ProtocolListActivity
import com.caltevan.base.data.dao.BizTabs
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.ColorType
import com.caltevan.base.data.enums.EntryType
import com.caltevan.base.data.enums.NoticeType
import com.caltevan.base.data.enums.TabSwitchCode
import com.caltevan.base.mvp.IFragment
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.GlideUtil
import com.caltevan.base.util.WechatUtil
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.client.car.charter.CharterFragment
import com.caltevan.client.car.intercity.IntercityFragment
import com.caltevan.client.car.online.OnlineCarFragment
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.caltevan.lib.widget.tabmore.OnTabSelectListener
import com.caltevan.ticket.data.entity.main.MainHelper
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.expand.bus.BusFragment
import com.caltevan.ticket.expand.train.TrainFragment
import com.caltevan.app.data.PageType
import ticket.jump.PushJumpFragment
import view.grayscale.PlaceholderFragment
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements HomePresenter.HomeView so the presenter can call back with tab config, city data and
 * location requests.
 */
class HomeFragment : PushJumpFragment<HomePresenter, TabMoreBinding>(), HomePresenter.HomeView {
    /**
     * Set only when the config's loginLeadSwitch is exactly "1". refreshLoginState reads it, and
     * it may run from onResume or from an activity result.
     */
    @Volatile
    private var loginLeadEnabled = false

    /**
     * Holds the last visibility decision for the login card and starts empty, so the first
     * refreshLoginState call always sets the card's visibility.
     */
    private val loginStateRef = AtomicReference<Boolean>()

    /**
     * Passed to a tab's resetView only together with the login state, so signed-out users never
     * get the coupon lead.
     */
    @Volatile
    private var couponLeadEnabled = false
    /**
     * Makes applyHomeConfig start location at most once for each instance, however many times
     * config is applied.
     */
    private var locationInitialized = false
    private var iconTabStyle = false
    /**
     * Set to the first tab by notifyTabConfig, then to each native or internal H5 tab the user
     * picks; picking an external tab leaves it unchanged.
     */
    private var currentTab: BizTabs? = null
    private var locationPopup: MainLocationPopup? = null
    private var locationPopupPending = false

    /**
     * Stays null until notifyTabConfig runs; until then updateCityTextColor does nothing.
     */
    private var normalTextColor: Int? = null
    private var handler: MyHandler? = null
    /**
     * With maxLocateRetry at 2, a fix that keeps coming back with no adCode is tried three times
     * in total: the first attempt and two retries, then the city is cleared.
     */
    private var locateRetryCount = 0
    private val maxLocateRetry = 2
    /**
     * Kept so onDestroy can remove a retry that is still waiting on the handler.
     */
    private var retryRunnable: Runnable? = null
    /**
     * Keyed by bizTabCode and filled by notifyTabConfig. Placeholders are included, so a lookup
     * finds any registered tab, even one that has no real page.
     */
    private val fragmentsByCode: MutableMap<String, IFragment> = HashMap()
    /**
     * Index of the last internal tab selected, used to put the strip back after an external tab
     * opens somewhere else.
     */
    private var selectedTabIndex = 0
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    private var cityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Used by the location retry runnable; returns null until onCreateView has created the
     * handler.
     */
    fun getHandler(): MyHandler? = handler

    override fun initPresenter(): HomePresenter {
        return HomePresenter(mContext, this, GlobalInfoModel())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.tab_more, container, false)
        handler = MyHandler(requireContext())
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        mDataBinding.llHomeHead.setPadding(
            0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0
        )
        registerLaunchers()
        mDataBinding.tvTitle.text = AppUtil2.getMetaDataString("app_name")
        BaseLibUtil.setCustomBold(mDataBinding.tvTitle)

        RxViewUtils.clicks(mDataBinding.tvCity) { openCityPage() }
        RxViewUtils.clicks(mDataBinding.tvNotice) { openMessageCenter() }

        RxViewUtils.clicks(mDataBinding.homeLogin.cardLayout) { loginThenLaunch(loginLauncher) }
        return mDataBinding.root
    }


    private fun registerLaunchers() {
        // Does nothing when the result has no data intent. When the extra is missing,
        // notifyCityData gets null, which resets the city label and clears the cached city.
        cityLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            result.data?.let {
                val bean: LocationBean? = it.getParcelableExtra("locationBean")
                notifyCityData(bean)
            }
        }
        // Refreshes the login card whatever result code the login page returns.
        loginLauncher = registerForActivityResult(ActivityIntentContract()) {
            refreshLoginState()
        }
    }
    private fun openCityPage() {
        customStartLauncher(cityLauncher, Intent(mContext, MainCityActivity::class.java))
    }

    /**
     * Opens targetClass as its own activity only when it is not MainActivity and no tab code is
     * found in the bundle's "bizTabCode" or in the application's current code. Otherwise it
     * switches to that tab and hands the bundle to the tab's fragment. For example, a bundle
     * carrying a bizTabCode always switches tabs, even for a non-main target.
     */
    private fun jumpToPage(
        targetClass: Class<*>,
        pageType: Int,
        bundle: Bundle?
    ) {
        var tabCode: String? = bundle?.getString("bizTabCode") ?: ""
        if (tabCode.isNullOrBlank()) tabCode = BaseApplication.getInstance().bizTabCode
        if (targetClass != MainActivity::class.java && tabCode.isNullOrBlank()) {
            val intent = Intent(mContext, targetClass)
            intent.putExtra("pageType", pageType)
            if (bundle != null) intent.putExtras(bundle)
            customStartSingleActivity(intent)
        } else {
            toTab(tabCode!!)
            if (bundle != null) {
                val fragment = fragmentsByCode[tabCode]
                // The bundle only reaches a tab whose fragment notifyTabConfig has registered.
                fragment?.reSetBundle(bundle)
            }
        }
    }

    private fun toTab(code: String) {
        selectTab(code)
    }

    private fun openMessageCenter() {
        val intent = Intent(mContext, ProtocolListActivity::class.java)
        intent.putExtra("bizType", BizType.COMMON.type)
        intent.putExtra("type", NoticeType.NOTICE.type)
        intent.putExtra("title", "消息中心")
        customStartSingleActivity(intent)
    }

    /**
     * Resets the retry counter on each new request. The in-progress label set here is one of the
     * texts that updateCityTextColor leaves uncoloured.
     */
    private fun requestLocation(manual: Boolean) {
        locateRetryCount = 0
        mDataBinding.tvCity.text = "定位中..."
        doLocation(
            manual,
            "授权位置权限，将用于帮助您便捷输入上车地点、规划导航路线、保障账号安全",
            object : OnSimplifyListener {
                override fun onSuccess(locationBean: LocationBean) {
                    // A fix with no adCode is treated as unusable and retried. A fix with an
                    // adCode is handed to the presenter to resolve the city region.
                    if (!TextUtil.isEmptyString(locationBean.adCode)) {
                        locateRetryCount = 0
                        mPresenter.loadCityRegion(locationBean)
                    } else {
                        retryLocation(
                            manual,
                            "授权位置权限，将用于帮助您便捷输入上车地点、规划导航路线、保障账号安全"
                        )
                    }
                }

                // A failure report is not retried; the city is cleared at once.
                override fun onFailed(s: String) {
                    notifyCityData(null)
                }

                // Retries the location request after a short delay until the retry limit is reached
                private fun retryLocation(retry: Boolean, purpose: String) {
                    if (locateRetryCount < maxLocateRetry) {
                        locateRetryCount++
                        retryRunnable = Runnable {
                            doLocation(
                                retry, purpose, this
                            )
                        }
                        // Waits 500 ms on the fragment's handler before trying again.
                        retryRunnable?.let { getHandler()?.postDelayed(it, 500L) }
                    } else {
                        // Once the limit is reached, the counter is reset for the next request and
                        // the city is cleared.
                        locateRetryCount = 0
                        notifyCityData(null)
                    }
                }
            })
    }

    /**
     * Shows the popup only when no "mainLocation" string is cached and the context does not report
     * that location was refused. Its two choices start a manual location request or open the city
     * picker.
     */
    private fun showLocationPopup() {
        val cachedLocation = LocalCache.getSimpleString(
            mContext, "mainLocation"
        )
        if (cachedLocation.isNullOrBlank() && !(mContext.isRefuseLocation())) {
            locationPopup =
                MainLocationPopup(mContext).setOnMainLocationListener(object : MainLocationPopup.OnMainLocationListener {
                    override fun onLocation() {
                        requestLocation(true)
                    }

                    override fun onManual() {
                        openCityPage()
                    }
                }).showPopup()
        }
    }

    /**
     * The range of pageType picks the enum that resolves it: 300 and above uses PageType, 200–299
     * uses CarPageType, 100–199 uses TicketPageType, and anything below 100 is ignored. For
     * example, 250 goes to CarPageType.typeOf(250). An unknown code in any range returns without
     * navigating.
     */
    fun handleNewIntent(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey(MainHelper.KEY_PAGE_TYPE)) {
                val pageType = bundle.getInt(MainHelper.KEY_PAGE_TYPE)
                LogF.e("pushMsg:onNewIntent", "pageType:$pageType")
                val targetClass: Class<*>
                val type: Int
                if (pageType >= 300) {
                    val innerType = PageType.typeOf(pageType) ?: return
                    targetClass = innerType.toCls
                    type = innerType.type
                } else if (pageType >= 200) {
                    val innerType = CarPageType.typeOf(pageType) ?: return
                    targetClass = innerType.toCls
                    type = innerType.type
                } else if (pageType >= 100) {
                    val innerType = TicketPageType.typeOf(pageType) ?: return
                    targetClass = innerType.toCls
                    type = innerType.type
                } else {
                    return
                }
                // The whole bundle is passed on, so a bizTabCode inside it can send the jump to a
                // tab instead of an activity.
                jumpToPage(targetClass, type, bundle)
            }
        }
    }

    fun showLocationPopupIfPending() {
        if (locationPopupPending) {
            showLocationPopup()
        }
    }

    fun setLocationPopupPending(pending: Boolean) {
        this.locationPopupPending = pending
    }

    /**
     * The location popup needs the window: it is pending while the window has focus and shows
     * once the focus arrives.
     */
    fun onWindowFocus(hasFocus: Boolean) {
        setLocationPopupPending(hasFocus)
        showLocationPopupIfPending()
    }

    /**
     * A null config skips the flags, theme and login card, but still reselects the current tab and
     * may start location.
     */
    fun applyHomeConfig(config: HomeConfigResultG?, locate: Boolean = true) {
        if (config != null) {
            loginLeadEnabled = config.loginLeadSwitch == "1"
            couponLeadEnabled = config.couponLeadSwith == "1"
            iconTabStyle = config.bizTabStyle == "2"

            mPresenter.updateTabs(config)
            // Only the first colour config of type THEME is used.
            val colorInfo = config.colorConfigs?.firstOrNull { it.getColorType() == ColorType.THEME }
            if (colorInfo != null) {
                // Colours are parsed only after both strings pass the hex check, because
                // Color.parseColor throws on text it cannot parse.
                if (AppUtil2.isHexColor(colorInfo.initialColor) && AppUtil2.isHexColor(colorInfo.endColor)) {
                    val startColor = colorInfo.initialColor?.let { Color.parseColor(it) } ?: 0
                    val endColor = colorInfo.endColor?.let { Color.parseColor(it) } ?: 0
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                            startColor,
                            endColor
                        )
                    )
                    mDataBinding.mainTicketTopBg.background = drawable
                }
                if (!colorInfo.pictureUrl.isNullOrBlank()) {
                    // Skipped when the fragment has no context, for example after it is detached.
                    context?.let { ctx ->
                        GlideUtil.showImageWithGif(
                            ctx, colorInfo.pictureUrl, R.drawable.ic_launcher_background,
                            mDataBinding.mainTicketTopBg
                        )
                    }
                }
            }
            // A missing or blank title falls back to the built-in greeting.
            mDataBinding.homeLogin.titleText.text =
                config.loginLeadTitle?.takeIf { it.isNotBlank() } ?: "终于等到你！快来登录吧~"
            refreshLoginState()
        }
        // Before any tab is known the code is empty, and selectTab ignores it.
        val tabCode = currentTab?.bizTabCode ?: ""
        selectTab(tabCode)

        // notifyCityData reapplies config with locate set to false, so a city change cannot
        // trigger a new location request.
        if (locate && !locationInitialized) {
            locationInitialized = true
            initLocation()
        }
    }


    /**
     * Synchronized because callbacks and onResume may overlap. The card is touched only when the
     * decision changes, but the current tab is refreshed every time.
     */
    @Synchronized
    fun refreshLoginState() {
        val showLoginLead = loginLeadEnabled && !BaseApplication.getInstance().isLogin
        val lastShow = loginStateRef.get()
        if (showLoginLead != lastShow) {
            loginStateRef.set(showLoginLead)
            mDataBinding.homeLogin.cardLayout.visibility =
                if (showLoginLead) View.VISIBLE else View.GONE
        }
        currentTab?.bizTabCode?.let { resetTabView(it, null) }
    }

    /**
     * Returns early when there are no tabs or the code is blank, and highlights the first tab
     * whose code matches. Location is pushed only when a city is cached and the fragment is added;
     * otherwise the tab is highlighted but neither relocated nor refreshed.
     */
    private fun selectTab(code: String) {
        if (mPresenter.tabs == null || code.isBlank()) return
        mPresenter.tabs?.let { tabs ->
            for (i in tabs.indices) {
                if (tabs[i].bizTabCode == code) {
                    mDataBinding.homeTab.setSelectTab(i)
                    break
                }
            }
        }

        val cacheCity = BaseApplication.getInstance().cacheCity ?: return
        val fragment = fragmentsByCode[code]
        if (fragment != null && fragment.isAdded) {
            fragment.reSetLocation(cacheCity)
            resetTabView(code, AdvertType.HOME)
        }
    }

    /**
     * The coupon lead is shown only when the config enables it and the user is signed in;
     * iconTabStyle comes from bizTabStyle "2".
     */
    fun resetTabView(bizTabCode: String, type: AdvertType?) {
        val isLogin = BaseApplication.getInstance().isLogin
        fragmentsByCode[bizTabCode]?.resetView(
            type, null, couponLeadEnabled && isLogin, iconTabStyle
        )
    }

    /**
     * Without location permission it falls back to the cached city. If that is null, the label
     * resets and the cache is cleared.
     */
    override fun initLocation() {
        if (BaseLibUtil.isAllowPermission(mContext)) {
            requestLocation(false)
        } else {
            notifyCityData(BaseApplication.getInstance().cacheCity)
        }
    }

    /**
     * Null resets the label and clears the cached city. A non-null city always updates the label,
     * but config is reapplied only when centerAdCode differs from the cached one. For example,
     * reporting the same city twice reloads config only once.
     */
    override fun notifyCityData(locationBean: LocationBean?) {
        if (locationBean == null) {
            mDataBinding.tvCity.text = "请选择"
            BaseApplication.getInstance().cacheCity = null
        } else {
            Log.e("startLocation", "设置城市" + locationBean.city)
            mDataBinding.tvCity.text = locationBean.city
            updateCityTextColor()
            if (BaseApplication.getInstance().cacheCity?.centerAdCode != locationBean.centerAdCode) {
                BaseApplication.getInstance().cacheCity = locationBean
                mPresenter.getHomeConfigCache { config: HomeConfigResultG -> applyHomeConfig(config, false) }
            }
        }
    }

    /**
     * The old tabs are removed before the list is checked, so an empty tab list leaves the strip
     * empty and currentTab unchanged.
     */
    override fun notifyTabConfig(normalColor: Int, selectColor: Int, isStyleIcon: Boolean) {
        normalTextColor = normalColor
        mDataBinding.tvTitle.setTextColor(normalColor)
        updateCityTextColor()
        mDataBinding.homeTab.removeAllTab()
        val fragmentList = ArrayList<Fragment>()
        val tabsObj = mPresenter.tabs
        if (tabsObj.isNullOrEmpty()) return
        currentTab = tabsObj[0]
        val tabBeans = arrayOfNulls<TabBean>(tabsObj.size)
        for (i in tabsObj.indices) {
            val tabs = tabsObj[i]
            val tabBean = TabBean(tabs.alias, tabs.logoUrl, tabs.cornerMark)
            tabBean.setChoice(i == 0)
            var fragment = createFragment(tabs)
            // A native tab whose switch code has no fragment still counts as a fragment tab, even
            // though it gets a placeholder.
            tabBean.setFragment(fragment != null || tabs.getEntryType() == EntryType.NATIVE)
            if (fragment == null) {
                fragment = PlaceholderFragment()
            }
            fragmentList.add(fragment)
            // Entries with the same code are overwritten, so the map holds the newest fragment for
            // each code.
            fragmentsByCode[tabs.bizTabCode] = fragment
            tabBeans[i] = tabBean
        }

        mDataBinding.homeTab.initTab(
            this,
            fragmentList,
            tabBeans,
            normalColor,
            selectColor,
            false,
            isStyleIcon
        )
        // Tapping an external tab opens it outside this screen and moves the selection back to the
        // last internal tab.
        mDataBinding.homeTab.setOnTabSelected(object : OnTabSelectListener {
            override fun onSelect(position: Int) {
                val selectedTab = mPresenter.tabs?.get(position)
                if (isExternalTab(selectedTab)) {
                    jumpToExternalTab(position)
                    mDataBinding.homeTab.setSelectTab(selectedTabIndex)
                } else {
                    currentTab = selectedTab
                    selectedTabIndex = position
                    showLocationPopupIfPending()
                    val bizTabCode = currentTab?.bizTabCode
                    if (null != bizTabCode) {
                        LogF.e("mainTab:setOnTabSelected", "bizTabCode:$bizTabCode")
                        // Saved app-wide so jumpToPage can fall back to it when a bundle has no
                        // tab code.
                        BaseApplication.getInstance().bizTabCode = bizTabCode
                        resetTabView(bizTabCode, AdvertType.HOME)
                    }
                }
            }
        })
    }

    /**
     * An H5 tab gets a web fragment only when it is internal; a native tab is matched by switch
     * code. Every other case returns null, and the caller swaps in a placeholder.
     */
    private fun createFragment(tabs: BizTabs): IFragment? {
        var fragment: IFragment? = null
        when (tabs.getEntryType()) {
            EntryType.H5 -> {
                if (tabs.isInternalH5) {
                    val webFragment = TicketWebFragment()
                    webFragment.setCurrentUrl(tabs.getFormatH5Url())
                    fragment = webFragment
                }
            }

            EntryType.NATIVE -> {
                val switchCode = tabs.switchCode
                fragment = when (TabSwitchCode.typeOf(switchCode)) {
                    TabSwitchCode.TICKET -> BusFragment
                        .newInstance(tabs.bizTabCode, switchCode)

                    TabSwitchCode.TRAIN -> TrainFragment
                        .newInstance(tabs.bizTabCode, switchCode)

                    TabSwitchCode.CAR_HAILING_SPECIAL ->
                        OnlineCarFragment.newInstance(tabs.bizTabCode)

                    TabSwitchCode.CAR_INTERCITY, TabSwitchCode.HANDY_BUS ->
                        IntercityFragment.newInstance(
                            tabs.bizTabCode,
                            tabs.bizTypeCode,
                            switchCode
                        )

                    TabSwitchCode.CAR_CHARTER -> CharterFragment
                        .newInstance(tabs.bizTabCode, switchCode)

                    else -> null
                }
            }

            else -> {}
        }
        return fragment
    }

    /**
     * The placeholder and in-progress texts keep their existing colour; only a real city name gets
     * the normal tab text colour.
     */
    fun updateCityTextColor() {
        val color = normalTextColor ?: return
        val cityStr = mDataBinding.tvCity.text!!
        if (cityStr.isBlank() || cityStr == "请选择" || cityStr == "定位中...") {
            return
        }
        mDataBinding.tvCity.setTextColor(color)
    }

    /**
     * Removing the waiting retry stops it from starting a location request after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationPopup?.dismiss()
        retryRunnable?.let { handler?.removeCallbacks(it) }
    }

    /**
     * A null tab counts as external, but jumpToExternalTab then finds no tab and does nothing.
     * Native tabs and internal H5 tabs count as internal.
     */
    fun isExternalTab(tabs: BizTabs?): Boolean {
        return tabs?.getEntryType() != EntryType.NATIVE && tabs?.isInternalH5 != true
    }

    /**
     * External H5 opens through ACTION_VIEW, a mini program goes through WechatUtil with its
     * origin id trimmed of spaces and control characters, and any other type shows a not-supported
     * toast.
     */
    fun jumpToExternalTab(position: Int) {
        val tabs = mPresenter.tabs?.get(position)
        if (tabs != null) {
            when (tabs.getEntryType()) {
                EntryType.H5 -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(tabs.getFormatH5Url()))
                    startActivity(intent)
                }

                EntryType.MINI_PROGRAM -> WechatUtil.appToMini(
                    mContext,
                    tabs.appOriginId.trim { it <= ' ' },
                    tabs.h5Url
                )

                else -> ToastUtil.showShortToast(mContext, "暂不支持跳转，敬请期待！")
            }
        }
    }

    /**
     * Checks the login card on every resume, since sign-in may have changed on another screen.
     */
    override fun onResume() {
        super.onResume()
        refreshLoginState()
    }
}
