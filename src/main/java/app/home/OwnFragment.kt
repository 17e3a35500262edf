/*
 * Drives the personal-center screen: it inflates the layout, builds the order and tool grids over
 * lists held by OwnPresenter, and routes taps to pages that mostly require login. Page launches go
 * through pageLauncher, and its result callback sends control on to coupon use, membership,
 * invoice or a native page. The presenter's home-config cache supplies the header theme, the
 * invoice switch for the tool list and the login-lead card settings. Login state is re-read on
 * creation, resume and page results. The presenter calls back through the OwnView methods to
 * refresh user, member, order and tool views.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.HomeBindingBase
import app.contract.ActivityIntentContract
import com.caltevan.app.data.PageType
import ticket.jump.PushJumpActivity
import com.jakewharton.rxbinding.view.RxView
import ticket.jump.PushJumpFragment
import app.ticket.model.GlobalInfoModel
import app.util.AppUtil2
import com.caltevan.app.util.RxViewUtils
import com.caltevan.app.main.AboutActivity
import com.caltevan.app.main.ChangeToActivity
import com.caltevan.app.main.CommonActivity
import com.caltevan.app.main.MainActivity
import com.caltevan.app.main.PersonalActivity
import com.caltevan.app.main.SetActivity
import com.caltevan.app.main.adapter.OwnOrderAdapter
import com.caltevan.app.main.adapter.OwnToolAdapter
import com.caltevan.app.main.presenter.OwnPresenter
import com.caltevan.app.sellers.SellersLoginActivity
import com.caltevan.base.BaseApplication
import com.caltevan.base.coupon.CouponActivity
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.enums.AdvertType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.enums.ColorType
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.UserInfoDetailResultG
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.GlideUtil
import com.caltevan.client.car.online.OnlineSafe
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.entity.main.MainHelper
import com.caltevan.ticket.main.WebActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meiqia.core.MQManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * 个人中心fragment
 */
class OwnFragment : PushJumpFragment<OwnPresenter, HomeBindingBase>()
        , OwnPresenter.OwnView {
    /**
     * 工具列表适配器
     */
    private var toolAdapter: OwnToolAdapter? = null
    /**
     * 订单列表适配器
     */
    private var orderAdapter: OwnOrderAdapter? = null
    /**
     * 登录状态
     */
    private var lastLoginState: Boolean? = null

    /**
     * Set only from the cached home config in loadLoginLead; together with the login flag it
     * decides whether the login-lead card shows.
     */
    private var loginLeadSwitch = false

    /**
     * Last visibility applied to the login-lead card; it starts as null, so the first
     * updateLoginLeadVisibility call always writes the view's visibility.
     */
    private val leadVisibleState = AtomicReference<Boolean>()

    /**
     * Nullable because it is assigned only in registerPageLauncher, which onCreateView calls;
     * before that, the open* methods would pass null to the launch helpers.
     */
    private var pageLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Registered as a property initializer, so it exists from construction; the result content is
     * ignored, and only the card's visibility is re-checked after the login flow returns.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityIntentContract()
    ) { result ->
        updateLoginLeadVisibility()
    }


    /**
     * Reads the cached home config and applies it in this order: theme colours and picture, then
     * the tool list with the invoice flag, then the rest via the presenter.
     */
    private fun applyHomeConfig() {
        mPresenter.getHomeConfigCache {
            it.colorConfigs?.let { colors ->
                val item = colors.firstOrNull { config -> ColorType.THEME == config.getColorType() }
                // Only the first THEME-type colour config is used; any later THEME entries are
                // ignored.
                if (item != null) {
                    // Both colours must pass the hex check before Color.parseColor runs; if either
                    // fails, no gradient is set and the layout's background stays.
                    if (AppUtil2.isHexColor(item.initialColor)
                        && AppUtil2.isHexColor(item.endColor)
                    ) {
                        val initialColor = Color.parseColor(item.initialColor)
                        val endColor = Color.parseColor(item.endColor)
                        val gradient = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(
                                initialColor,
                                endColor
                            )
                        )
                        // Example: initialColor and endColor both valid give a top-to-bottom
                        // two-stop gradient as the header background, set before any picture load
                        // below.
                        mDataBinding.ticketOwnTopBg.background = gradient
                    }

                    // The picture load is independent of the colour check, so a config can supply
                    // a picture even when its colours are invalid.
                    if (!item.pictureUrl.isNullOrBlank()) {
                        // The fragment may be detached when the cached callback runs; then context
                        // is null and the image is skipped.
                        val context = context
                        if (context != null) {
                            GlideUtil.showImageWithGif(
                                context,
                                item.pictureUrl,
                                R.drawable.ic_own_top_bg,
                                mDataBinding.ticketOwnTopBg
                            )
                        }
                    }
                }
            }

            // Rebuilds the tools with the invoice entry decided by invoiceSwitch; only the exact
            // string "1" counts as on. onCreateView has already built a list with false.
            mPresenter.buildToolList(it.invoiceSwitch == "1")

            mPresenter.applyHomeConfig(it)
        }
    }

    /**
     * 初始化广告
     */
    private fun initBanners() {
        initAdvertView(
            AdvertType.USER_CENTER,
            topBanner = mDataBinding?.ticketOwnAskBanner,
            bottomBanner = mDataBinding?.ticketOwnOtherBanner,
            gridMenu = mDataBinding?.ticketOwnRoundBanner,
            isPopup = true
        )
    }

    /**
     * Every login-gated open* method hands this launcher to the helpers, so their results all land
     * in this callback, which dispatches on the returned result code.
     */
    private fun registerPageLauncher() {
        pageLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            val resultType = result.resultCode
            // The named page types are tested first; only a code matching none of them reaches the
            // generic branch below.
            if (resultType == PageType.MAIN_OWN.type) {
                refreshLoginView()
            } else if (resultType == PageType.OWN_COUPON.type) {
                // With no KEY_TO_USED extra nothing happens; otherwise the app restarts at the
                // main page for that business type.
                result.data?.getStringExtra(MainHelper.KEY_TO_USED)?.let {
                    openMainWithBizType(it)
                }
            } else if (resultType == PageType.OWN_MEMBER.type) {
                openMember()
            } else if (resultType == PageType.OWN_INVOICE.type) {
                openInvoice()
            } else if (result.resultCode >= 100) {
                if (BaseApplication.getInstance().isLogin) {
                    openNativePage(PageType.typeOf(result.resultCode))
                }
            }
        }
    }

    /**
     * 初始化
     */
    private fun initViews() {
        // Pads the header by the status-bar height so its content starts below the status bar.
        val padding = StatusBarUtils.getStatusBarHeight(mContext)
        mDataBinding.ticketOwnTopLayout.setPadding(0, padding, 0, 0)

        mPageType = PageType.MAIN_OWN.type

        // throttleFirst passes the first tap and drops any others within one second, so a double
        // tap opens one page.
        RxView.clicks(mDataBinding.ticketOwnUserLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openPersonal()
        }

        RxView.clicks(mDataBinding.ticketOwnMemberLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openMember()
        }

        BaseLibUtil.setCustomBold(mDataBinding.ticketOwnUserPhone)
        BaseLibUtil.setCustomBold(mDataBinding.ticketOwnMemberName)
        BaseLibUtil.setCustomBold(mDataBinding.ticketOwnOrderTitle)
        BaseLibUtil.setCustomBold(mDataBinding.ticketOwnToolTitle)

        val drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_right_2)
        // setCompoundDrawables draws with the bounds already on the drawable, so the 8dp square
        // must be set first or the icon would not size as intended.
        drawable?.setBounds(0, 0, Dip.dip2px(8), Dip.dip2px(8))
        mDataBinding.ticketOwnMemberAction.setCompoundDrawables(null, null, drawable, null)

        // Runs once here with lastLoginState still null, so the logged-in or logged-out branch
        // always executes on first setup.
        refreshLoginView()

        initBanners()

        loadLoginLead()
    }

    /**
     * 关于
     */
    private fun openAbout() {
        // The requested page is recorded before the login check, so it is set on both branches.
        mPageType = PageType.OWN_ABOUT.type

        if (BaseApplication.getInstance().isLogin) {
            val intent = Intent(mContext, AboutActivity::class.java)
            intent.putExtra("pageType", PageType.OWN_ABOUT.type)
            customStartLauncher(pageLauncher, intent)
        } else {
            // When logged out, login runs through pageLauncher, and its result is handled in
            // registerPageLauncher's callback.
            loginThenLaunch(pageLauncher)
        }
    }

    /**
     * 常用信息
     */
    private fun openCommon() {
        mPageType = PageType.OWN_COMMON.type

        if (BaseApplication.getInstance().isLogin) {
            val intent = Intent(mContext, CommonActivity::class.java)
            customStartSingleActivity(intent)
        } else {
            loginThenLaunch(pageLauncher)
        }
    }

    /**
     * 优惠券
     */
    private fun openCoupon() {
        mPageType = PageType.OWN_COUPON.type

        if (BaseApplication.getInstance().isLogin) {
            val intent = Intent(mContext, CouponActivity::class.java)
            intent.putExtra("adCode", BaseApplication.getInstance().adCode)
            intent.putExtra("pageType", PageType.OWN_COUPON.type)

            customStartLauncher(pageLauncher, intent)

        } else {
            loginThenLaunch(pageLauncher)
        }
    }

    /**
     * 反馈与客服
     */
    private fun openFeedback() {
        // Opens feedback with no login gate and leaves mPageType unchanged.
        pushToFeedBack("个人中心-反馈与客服", "", "", "")
    }

    /**
     * 申请报销
     */
    private fun openInvoice() {
        mPageType = PageType.OWN_INVOICE.type

        if (BaseApplication.getInstance().isLogin) {
            val intent = Intent(mContext, WebActivity::class.java)
            // A fixed web address is passed to WebActivity under the "url" key.
            intent.putExtra("url", "https://h5.transit.example/e-invoice-h5/#/index")
            customStartSingleActivity(intent)
        } else {
            loginThenLaunch(pageLauncher)
        }
    }

    /**
     * 会员中心
     */
    private fun openMember() {
        mPageType = PageType.OWN_MEMBER.type

        if (BaseApplication.getInstance().isLogin) {
            // When logged in, membership opens directly; a login result of OWN_MEMBER in
            // pageLauncher calls this method again.
            openCardBenefit()
        } else {
            loginThenLaunch(pageLauncher)
        }
    }

    /**
     * 订单
     */
    private fun openOrder() {
        mPageType = PageType.MAIN_ORDER.type

        if (BaseApplication.getInstance().isLogin) {
            customStartSingleActivity(Intent(mContext, ChangeToActivity::class.java))
        } else {
            loginThenLaunch(pageLauncher)
        }
    }

    /**
     * 个人信息
     */
    private fun openPersonal() {
        mPageType = PageType.OWN_PERSONAL.type

        if (BaseApplication.getInstance().isLogin) {
            customStartSingleActivity(Intent(mContext, PersonalActivity::class.java))
        } else {
            loginThenLaunch(pageLauncher)
        }
    }

    /**
     * 安心保障
     */
    private fun openSafe() {
        mPageType = PageType.OWN_SAFE.type

        if (BaseApplication.getInstance().isLogin) {
            customStartSingleActivity(Intent(mContext, OnlineSafe::class.java))
        } else {
            loginThenLaunch(pageLauncher)
        }
    }

    private fun openSellers() {
        // No login gate and no mPageType change, unlike most other tool actions.
        customStartSingleActivity(Intent(mContext, SellersLoginActivity::class.java))
    }

    /**
     * 设置页
     */
    private fun openSettings() {
        mPageType = PageType.MAIN_OWN.type

        //这里登录失败也需要进入设置页
        val intent = Intent(mContext, SetActivity::class.java)
        intent.putExtra("pageType", PageType.MAIN_OWN.type)
        // Uses pageLauncher so that a MAIN_OWN result code from the settings page re-runs
        // refreshLoginView.
        customStartLauncher(pageLauncher, intent)

    }

    /**
     * Reached when the coupon page returns OWN_COUPON with a KEY_TO_USED extra; starts the main
     * page with COUPON_TO_USED and the chosen business type, then calls
     * CacheActivity.finishActivity().
     */
    private fun openMainWithBizType(bizType: String) {
        val intent = Intent(mContext, MainActivity::class.java)
        intent.putExtra("pageType", PageType.COUPON_TO_USED.type)
        intent.putExtra("bizType", bizType)
        mContext.startActivity(intent)
        CacheActivity.finishActivity()
    }

    fun loadLoginLead() {
        // Tapping the card starts login through loginLauncher, whose callback re-checks the card's
        // visibility.
        RxViewUtils.clicks(mDataBinding.ticketOwnLoginLead.cardLayout) {
            loginThenLaunch(loginLauncher)
        }

        // Applies the switch and title from the cached config; the visibility update must come
        // after the switch is set, or it would use the old value.
        mPresenter.getHomeConfigCache {
            setLoginLeadSwitch(it.loginLeadSwitch == "1")

            // A null or blank title falls back to the built-in prompt text.
            mDataBinding.ticketOwnLoginLead.titleText.text = it.loginLeadTitle
                ?.takeIf { title -> title.isNotBlank() }
                    ?: "终于等到你！快来登录吧~"

            updateLoginLeadVisibility()
        }
    }

    override fun initPresenter(): OwnPresenter {
        return OwnPresenter(mContext, this, GlobalInfoModel())
    }

    /**
     * Example: switch on and logged out gives true; the stored null differs, so the card becomes
     * VISIBLE. After login the result is false and the card is GONE. An unchanged result skips the
     * view write.
     */
    fun updateLoginLeadVisibility() {
        val showLead = loginLeadSwitch && !BaseApplication.getInstance().isLogin

        if (showLead != leadVisibleState.get()) {
            leadVisibleState.set(showLead)
            mDataBinding.ticketOwnLoginLead.cardLayout.visibility = if (showLead) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置banner允许展现
     */
    fun setLoginLeadSwitch(open: Boolean) {
        loginLeadSwitch = open
    }

    override fun hideMemberView() {
        mDataBinding.ticketOwnMemberLayout.visibility = View.GONE
    }


    /**
     * Shows the member area for every call, then fills it with either the active card's details or
     * a recommended card's offer.
     */
    override fun notifyMemberDetail(memberInfo: UserInfoDetailResultG.MemberCarInfo?) {
        mDataBinding.ticketOwnMemberLayout.visibility = View.VISIBLE

        if (memberInfo?.haveMemberCard == BooleanType.TRUE) {
            mDataBinding.ticketOwnMemberName.text = memberInfo.activeMemberCardName

            // residueActiveDay is a string; parsed, "3" or fewer days turns the action into a
            // renewal prompt, e.g. "2" gives renew and "10" gives opened. An empty value gives
            // opened without parsing.
            val day = memberInfo.residueActiveDay
            mDataBinding.ticketOwnMemberTip.text = "还有${day}日到期，续费省更多！"

            if (!TextUtil.isEmptyString(day)) {
                mDataBinding.ticketOwnMemberAction.text = if (Integer.parseInt(day) <= 3) "立即续费" else "已开通"
            } else {
                mDataBinding.ticketOwnMemberAction.text = "已开通"
            }
        } else {
            mDataBinding.ticketOwnMemberName.text = memberInfo?.recommendMemberCardName
            mDataBinding.ticketOwnMemberTip.text =
                "最高可省" + memberInfo?.recommendMemberCardUpMoney + "元，还有更多尊享权益哦！"

            mDataBinding.ticketOwnMemberAction.text = "立即开通"
        }
    }

    /**
     * The card-info overload always shows the offer to open that card, with its maximum saving.
     */
    override fun notifyMemberDetail(memberCardInfo: MemberCardResultG?) {
        mDataBinding.ticketOwnMemberLayout.visibility = View.VISIBLE
        mDataBinding.ticketOwnMemberName.text = memberCardInfo?.cardName
        mDataBinding.ticketOwnMemberTip.text = "最高可省" + memberCardInfo?.upMoney + "元，还有更多尊享权益哦！"
        mDataBinding.ticketOwnMemberAction.text = "立即开通"
    }

    /**
     * 加载数据
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun notifyOrderGrids() {
        // The adapter is built over mPresenter.orders, so after the presenter changes that list
        // the whole grid redraws.
        orderAdapter?.notifyDataSetChanged()
    }

    /**
     * 加载数据
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun notifyToolList() {
        toolAdapter?.notifyDataSetChanged()
    }

    /**
     * 设置个人基本信息
     */
    override fun notifyUserInfo() {
        // A non-blank phone is masked through TextUtil.getSecretPhone; a blank or missing one
        // shows a prompt to complete the profile.
        mDataBinding.ticketOwnUserPhone.text = if (!mPresenter.getUserInfo3()?.phone.isNullOrBlank()) {
            TextUtil.getSecretPhone(mPresenter.getUserInfo3()?.phone)
        } else {
            "请完善个人资料"
        }
        // Re-checks member status after each user-info update, so the member area follows the
        // current user.
        mPresenter.checkMemberStatus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before any step below, since each of them reads mDataBinding.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_own, container, false)

        registerPageLauncher()

        initViews()

        initLists()

        // Builds the tools without the invoice entry so the grid has content before
        // applyHomeConfig rebuilds it from the cached config.
        mPresenter.buildToolList(false)

        applyHomeConfig()

        return mDataBinding.root
    }

    private fun initLists() {
        // Both grids use four columns.
        mDataBinding.ticketOwnOrderList.layoutManager = GridLayoutManager(mContext, 4)
        orderAdapter =
            OwnOrderAdapter(
                mContext,
                mPresenter.orders
            )
        mDataBinding.ticketOwnOrderList.adapter = orderAdapter
        mDataBinding.ticketOwnOrderList.addOnItemTouchListener(object : OnItemClickListener() {
            // position indexes the presenter's order list, which is the same list given to the
            // adapter. The host context must be a PushJumpActivity for the cast to succeed.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                (mContext as PushJumpActivity<*, *>).dispatchCommonParam(
                    CommonParam(
                        mPresenter.orders[position],
                        null
                    )
                )
            }
        })

        mDataBinding.ticketOwnToolList.layoutManager = GridLayoutManager(mContext, 4)
        toolAdapter =
            OwnToolAdapter(
                mPresenter.getToolItems()
            )
        mDataBinding.ticketOwnToolList.adapter = toolAdapter
        mDataBinding.ticketOwnToolList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The action is chosen by the item's id, not its position, so reordering the list
                // keeps each action; an id outside 0–8 does nothing.
                when (mPresenter.getToolItems()[position].id) {
                    0 -> openOrder()
                    1 -> openCommon()
                    2 -> openCoupon()
                    3 -> openInvoice()
                    4 -> openFeedback()
                    5 -> openSettings()
                    6 -> openSafe()
                    7 -> openAbout()
                    8 -> openSellers()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        //关闭美洽会话
        MQManager.getInstance(mContext).closeMeiqiaService()
    }

    override fun onResume() {
        super.onResume()

        // Re-checks login on each resume, since login or logout may have happened on another page;
        // the lead card is updated next with the new state.
        refreshLoginView()

        updateLoginLeadVisibility()
    }

    /**
     * Acts only when the login flag differs from the last recorded one, so repeated resumes with
     * the same state trigger no user-info requests.
     */
    override fun refreshLoginView() {
        if (lastLoginState != BaseApplication.getInstance().isLogin) {
            if (BaseApplication.getInstance().isLogin) {
                mPresenter.refreshUserInfo()
            } else {
                // On logout, user info is cleared, the phone line shows the login prompt, and
                // member status is re-checked.
                mPresenter.setUserInfo(null)
                mDataBinding.ticketOwnUserPhone.text = "点击登录"
                mPresenter.checkMemberStatus()
            }
        }
        // Recorded after the branch, so the next call compares against the state just handled.
        lastLoginState = BaseApplication.getInstance().isLogin
    }

}
