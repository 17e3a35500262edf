/*
 * Reads a page type and a JSON param from the launching intent, builds the matching business
 * fragment, and adds it to the container once the presenter returns the cached home config. The
 * same config supplies the coupon-lead switch that is passed to the fragment's resetView. For
 * travel page types it also supplies the login-lead switch and the title of the login card. Both
 * leads depend on login state, so they are rechecked in onResume and when the login screen returns
 * a result. fragmentLoaded lets the first config callback do the refresh and makes the next
 * onResume skip its own.
 */
package com.caltevan.app.main

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil

import app.binding2.CouponBindingBase
import app.contract.ActivityIntentContract
import home.StationItemBinding
import com.caltevan.app.util.RxViewUtils
import com.caltevan.app.data.entity.PushCustomType
import ticket.jump.PushJumpActivity
import view.grayscale.PlaceholderFragment as GrayscaleFragment

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.OnHomeConfigListener
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.mvp.IFragment
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.JasonParsons
import com.caltevan.client.car.charter.CharterFragment
import com.caltevan.client.car.intercity.IntercityFragment
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.ticket.expand.bus.BusFragment
import com.caltevan.ticket.expand.train.TrainFragment
import com.caltevan.ticket.mvp.TicketBlankPresenter
import com.caltevan.ticket.mvp.model.TicketBaseModel

import java.util.concurrent.atomic.AtomicReference

/**
 * 按推送页面类型展示对应的业务页面
 */
class ChangeToActivity : PushJumpActivity<TicketBlankPresenter, CouponBindingBase>() {

    /**
     * Stays null until the config callback runs, so refreshView does nothing before then.
     */
    private var currentFragment: IFragment? = null

    /**
     * Filled from the intent's param map; a blank param or a missing key leaves it empty.
     */
    private var bizTabCode = ""
    private var bizTypeCode = ""

    /**
     * Passed to resetView; it stays null when param is blank and becomes empty when param has no
     * title key.
     */
    private var pageTitle: String? = null
    /**
     * Only the switch value "1" turns this on, and refreshView also requires a logged-in user.
     */
    @Volatile
    private var couponLeadEnabled = false
    /**
     * True from the first config refresh until the next onResume, which then skips refreshView and
     * clears it.
     */
    private var fragmentLoaded = false

    private var loginLeadEnabled = false
    /**
     * Starts null, so the first update always writes the card's visibility.
     */
    private val lastLoginLeadVisible = AtomicReference<Boolean>()
    /**
     * ORDER gets StationItemBinding, and intercity and handy share one fragment that also takes
     * the type code. Every other unlisted type, including ACTIVITY_HAILING, gets the grayscale
     * placeholder.
     */
    private fun createFragment(type: PushCustomType, config: HomeConfigResultG): IFragment {
        val switchCode = findSwitchCode(config)
        return when (type) {
            PushCustomType.ORDER -> {
                StationItemBinding()
            }
            PushCustomType.ACTIVITY_BUS -> {
                BusFragment.newInstance(bizTabCode, switchCode)
            }
            PushCustomType.ACTIVITY_TRAIN -> {
                TrainFragment.newInstance(bizTabCode, switchCode)
            }
            PushCustomType.ACTIVITY_INTERCITY, PushCustomType.ACTIVITY_HANDY -> {
                IntercityFragment.newInstance(bizTabCode, bizTypeCode, switchCode)
            }
            PushCustomType.ACTIVITY_CHARTER -> {
                CharterFragment.newInstance(bizTabCode, switchCode)
            }
            else -> {
                GrayscaleFragment()
            }
        }
    }

    /**
     * Returns the switch code of the first tab whose code equals bizTabCode, or an empty string
     * when no tab matches.
     */
    private fun findSwitchCode(config: HomeConfigResultG): String {
        return config.bizTabs.firstOrNull {
            it.bizTabCode == bizTabCode
        }?.switchCode ?: ""
    }

    /**
     * Creates the fragment inside the config callback, so nothing is built until the presenter
     * delivers config.
     */
    private fun loadFragment(type: PushCustomType, callback: (IFragment, String) -> Unit) {
        mPresenter.getHomeConfigCache(object : OnHomeConfigListener {
            override fun onConfig(config: HomeConfigResultG) {
                callback(createFragment(type, config), config.couponLeadSwith)
            }

        })
    }

    /**
     * Clicking the card starts login through loginLauncher. The switch value "1" enables the lead,
     * and a null or blank title falls back to the default text.
     */
    fun initLoginLead() {
        RxViewUtils.clicks(mDataBinding.loginCoupon.cardLayout) {
            startLogin(loginLauncher)
        }
        mPresenter.getHomeConfigCache {
            config ->
            setLoginLeadEnabled(config.loginLeadSwitch == "1")
            mDataBinding.loginCoupon.titleText.text =
                (config.loginLeadTitle?.takeIf {
                    it.isNotBlank()
                } ?: "终于等到你！快来登录吧~")

            updateLoginLeadVisibility()
        }
    }

    override fun initPresenter(): TicketBlankPresenter {
        return TicketBlankPresenter(mContext, this, TicketBaseModel())
    }

    /**
     * The login intent is tagged with the current page type and started through the given
     * launcher, so its result reaches loginLauncher.
     */
    fun startLogin(launcher: ActivityResultLauncher<Intent>?) {
        BstApiImpl.getInstance().accountApi.toLogin {
            it.putExtra("pageType", mPageType)
            customStartLauncher(launcher, it)
        }
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_to)

        // Opened now but committed inside the config callback, which adds the fragment to
        // container_fragment.
        val beginTransaction = supportFragmentManager.beginTransaction()
        StatusBarUtils.initStatusBar(this, R.color.white)

        intent.extras?.apply {
            val type = PushCustomType.fromValue(getInt("pageType"))
            val param = getString("param") ?: ""
            // A blank param leaves the codes and title at their defaults.
            if (param.isNotBlank()) {
                val map = JasonParsons.parseToMapString(param)
                bizTabCode = map["bizTabCode"] ?: ""
                bizTypeCode = map["bizTypeCode"] ?: ""
                pageTitle = map["title"] ?: ""
            }

            loadFragment(type) { fragment, couponLeadSwitch ->
                currentFragment = fragment
                currentFragment?.let {
                    beginTransaction.add(R.id.container_fragment, it)
                    beginTransaction.commit()
                }
                // Stored before refreshView so the first refresh uses this switch.
                couponLeadEnabled = couponLeadSwitch == "1"
                if (!fragmentLoaded) {
                    refreshView()
                    fragmentLoaded = true
                }
            }

            // Only these travel types wire up the login lead; ORDER and the other types never
            // touch the login card.
            when (type) {
                PushCustomType.ACTIVITY_BUS,
                PushCustomType.ACTIVITY_TRAIN,
                PushCustomType.ACTIVITY_INTERCITY,
                PushCustomType.ACTIVITY_CHARTER,
                PushCustomType.ACTIVITY_HAILING,
                PushCustomType.ACTIVITY_HANDY -> initLoginLead()
                else -> {}
            }
        }
    }

    @Synchronized
    private fun refreshView() {
        val login = BaseApplication.getInstance().isLogin()
        // For example, switch "1" while logged out passes false.
        val lead = couponLeadEnabled && login
        currentFragment?.resetView(AdvertType.BUSINESS_HOME, pageTitle, lead, false)
    }

    /**
     * Registered while the activity is being constructed, as result registration requires;
     * returning from login rechecks the card.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityIntentContract()) {
            updateLoginLeadVisibility()
        }

    fun updateLoginLeadVisibility() {
        // The view is written only when the result changes. For example, logging in turns true
        // into false and hides the card once.
        val show = loginLeadEnabled && !BaseApplication.getInstance().isLogin()
        if (show != lastLoginLeadVisible.get()) {
            lastLoginLeadVisible.set(show)
            mDataBinding.loginCoupon.cardLayout.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stores the flag only; the card changes on the next updateLoginLeadVisibility.
     */
    fun setLoginLeadEnabled(enabled: Boolean) {
        loginLeadEnabled = enabled
    }

    override fun onResume() {
        super.onResume()
        // Rechecks both leads on every return to the screen, since login may have changed
        // elsewhere.
        if (!fragmentLoaded) refreshView()
        fragmentLoaded = false
        updateLoginLeadVisibility()
    }
}
