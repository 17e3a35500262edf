/*
 * Shows one day's list of intercity shifts for the route and date held by the hosting
 * IntercityShiftActivity, and moves a tapped shift through login, package and member-card choice,
 * popups and on to an order-creation screen. The presenter owns every list (quick shifts, hire
 * shifts, member lines, service packages) and answers through the ShiftView callbacks here. The
 * fragment reads those lists by index, so positions passed between the adapter, popups and
 * launchers must still match the presenter's quick-shift list. onCreateView must run first,
 * because the first loadShiftList assigns carStartCity and carEndCity before any creation intent
 * reads them. Two result launchers resume the flow: one after login, chosen by result code, and
 * one after a handy-bus site pick, which retries the purchase with the chosen point.
 */
package app.databinding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.ActivityIntentContract
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.TabSwitchCode
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.PackageAndMemberResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.car.client.R
import com.caltevan.client.car.handy.HandySelectActivity
import com.caltevan.client.car.handy.HandySiteDetail
import com.caltevan.client.car.handy.widget.HandyPassingPopup
import com.caltevan.client.car.hire.CreateHireActivity
import com.caltevan.client.car.intercity.CreateQuickActivity
import com.caltevan.client.car.intercity.IntercityShiftActivity
import com.caltevan.client.car.intercity.IntercityShiftCard
import com.caltevan.client.car.intercity.adapter.IntercityShiftAdapter
import com.caltevan.client.car.intercity.presenter.IntercityShiftInfoPresenter
import com.caltevan.client.car.intercity.widget.CarExtraListPopup
import com.caltevan.client.car.intercity.widget.IntercityPassingPopup
import com.caltevan.client.car.intercity.widget.ServicePackagePopup
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.client.data.bean.IntercitySelectBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.CustomPointType
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.client.data.enums.CarOrderType
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.data.enums.CarProtocolType
import com.caltevan.client.data.enums.CarShiftState
import com.caltevan.client.data.enums.IntroduceType
import com.caltevan.client.mvp.BaseCarFragment
import com.caltevan.client.util.ServicePackageUtil
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 跨城班次列表
 *
 */
class IntercityShiftFragment : BaseCarFragment<IntercityShiftInfoPresenter, RefreshListBinding>(), IntercityShiftInfoPresenter.ShiftView {

    /**
     * Built once in initData over the presenter's own quick-shift list instance, so changes to
     * that list only appear on screen after a notifyDataSetChanged call.
     */
    private var adapter: IntercityShiftAdapter? = null

    /**
     * Non-null only while the hire header is attached; notifyShiftList and notifyNoData use it as
     * the flag for adding the header once and removing it.
     */
    private var headerLayout: FrameLayout?=null

    /**
     * Row of the last non-candidate shift sent for package and member lookup; set in
     * purchaseQuickShift before the expanded-row check runs.
     */
    private var selectPosition: Int = 0

    /**
     * Passed to the login screen by loginWithPageType, so the login result comes back to the
     * handler built in registerShiftLauncher.
     */
    private var shiftLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Popups are kept so onDestroy can dismiss whichever are still showing; each new show replaces
     * the stored reference.
     */
    private var memberCardPopup: MemberCardPopup? = null
    private var servicePackagePopup: ServicePackagePopup? = null
    private var extraListPopup: CarExtraListPopup? = null
    private var passingPopup: IntercityPassingPopup? = null
    private var handyPassingPopup: HandyPassingPopup? = null

    /**
     * Set by a hard cast in onCreateView, so this fragment only works inside
     * IntercityShiftActivity and throws ClassCastException in any other host.
     */
    private var shiftActivity: IntercityShiftActivity? = null

   /**
    * Assigned on every loadShiftList call, falling back to an empty CarCityResult when the
    * activity returns null; reading it before the first load throws
    * UninitializedPropertyAccessException.
    */
   lateinit var  carStartCity: CarCityResult
   lateinit var carEndCity: CarCityResult
    /**
     * Taken from the "selectDate" argument, empty when absent; notifyNoData appends " 00:00:00" to
     * it and parses it as a day.
     */
    private var selectDate: String = ""
    /**
     * Bookable days filled by notifyPreDate; notifyNoData treats its last entry as the latest day
     * that can be sold.
     */
    private val dateList = mutableListOf<String>()


    /**
     * The order matters: arguments and host are read first, the launcher is registered while the
     * fragment is still before STARTED, and initData then issues the first load, which needs
     * selectDate and shiftActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_intercity_shift_info, container, false)
        arguments?.let { selectDate = it.getString("selectDate") ?: "" }
        shiftActivity = requireActivity() as IntercityShiftActivity
        registerShiftLauncher()
        initData()
        return mDataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        servicePackagePopup?.dismiss()
        extraListPopup?.dismiss()
        memberCardPopup?.dismiss()
        passingPopup?.dismiss()
        handyPassingPopup?.dismiss()
    }

    /**
     * 注册预定页面返回
     */
    private fun registerShiftLauncher() {
        // The result code is the pageType put into the login intent. A quick-shift return reloads
        // the list instead of resuming the booking, while a hire return opens hire creation
        // directly.
        shiftLauncher = registerForActivityResult(ActivityIntentContract()) { result ->
            if (result.resultCode == CarPageType.INTERCITY_QUICK_SHIFT.type) {
                //快捷订单过来
                val quickModel = mPresenter.getQuickShiftList()[selectPosition]
                // Login is checked again because the user may have left the login screen without
                // signing in.
                if (BstApiImpl.getInstance().accountApi.isLogin()) {
                    loadShiftList()
                }
            } else if (result.resultCode == CarPageType.INTERCITY_HIRE_SHIFT.type) {
                if (BstApiImpl.getInstance().accountApi.isLogin()) {
                    //包车过来
                    toHireCreate()
                }
            }
        }
    }
    /**
     * 初始化班次列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // Asks the presenter for the pre-sale day count; the answer arrives in notifyPreDate,
        // which fills dateList.
        mPresenter.loadPreDate(false)
        val llManager = LinearLayoutManager(mContext)
        mDataBinding.recyclerView.layoutManager = llManager
        // The adapter shares the presenter's list, so every handler below looks up rows with the
        // same position the adapter reports.
        adapter = IntercityShiftAdapter(mContext, mPresenter.getQuickShiftList())
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val shiftModel = mPresenter.getQuickShiftList()[position]
            when (view.id) {
                //点击预约
                R.id.intercity_shift_layout -> {
                    purchaseQuickShift(shiftModel,position)
                }
                //套餐
                R.id.shift_tab_service_package -> {
                    // Switching tabs only changes selectTab on the row and redraws; no request is
                    // made.
                    shiftModel.selectTab = ServicePackageUtil.SERVICE_TAB
                    adapter?.notifyDataSetChanged()
                }
                //会员卡
                R.id.shift_tab_member_card -> {
                    shiftModel.selectTab = ServicePackageUtil.MEMBER_TAB
                    adapter?.notifyDataSetChanged()
                }
                //指导价
                R.id.shift_tab_normal -> {
                    shiftModel.selectTab = ServicePackageUtil.NORMAL_TAB
                    adapter?.notifyDataSetChanged()
                }
                //点击查看权益
                R.id.shift_extra_right_click -> {
                    // A row only offers the member or service tab when onShiftCardResult found a
                    // first entry in that list, so index 0 is the entry the expanded row displays,
                    // and 0 is passed on as the extra position.
                    if (shiftModel.selectTab == ServicePackageUtil.MEMBER_TAB) {
                        val memberCardId = mPresenter.getMemberLineList()[0].memberCardId
                        if (null != memberCardId) mPresenter.loadMemberCard(shiftModel, memberCardId, 0)
                    } else if (shiftModel.selectTab == ServicePackageUtil.SERVICE_TAB) {
                        val code = mPresenter.getServicePackageList()[0].code
                        if (null != code) mPresenter.loadServicePackage(shiftModel, code, 0)
                    }
                }
                // 点击立即预定
                R.id.shift_extra_submit_click -> {
                    // Submits from the expanded row with isExtra true, so startQuickCreate
                    // attaches the option for the current tab.
                    notifyToQuickCreate(shiftModel, isExtra = true)
                }
                //点击切换服务包
                R.id.shift_extra_change_click -> {
                    showExtraPopup(shiftModel, shiftModel.selectTab)
                }
                //查看上车点
                R.id.intercity_shift_start_tip -> {
                    // The row's productNo is used as the service number; the presenter answers
                    // through notifyPassingArea with this row position as extraPosition.
                    val serviceNo = mPresenter.getQuickShiftList()[position].productNo
                    if (null != serviceNo) mPresenter.loadServiceArea(0, serviceNo, null,position)
                }
            }
        }

        // Reload after a 500 ms delay; the refresh indicator is stopped inside loadShiftList.
        mDataBinding.refreshLayout.setOnRefreshListener {
            MyHandler(mContext).postDelayed({
                loadShiftList()
            }, 500)
        }
        mDataBinding.recyclerView.adapter = adapter
        val footView = View(requireContext())
        // Adds 72 dp of blank space after the last row.
        footView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(72))
        adapter?.addFooterView(footView)
        // The first load clears the list before requesting.
        loadShiftList(true)
    }
    /**
     * Does nothing unless the shift is on sale. Without login it sends the user to log in, and the
     * quick-shift return only reloads the list. Candidate shifts go straight to creation. Other
     * shifts request packages and member cards unless the row is already expanded, in which case
     * the tap only collapses it.
     */
    private fun purchaseQuickShift(shiftModel: QuickShiftInfo, position: Int,isHasTickTip: Boolean = false,pointTypeInfo: IntercityPassingBean?=null) {
        if (shiftModel.lineState == CarShiftState.SHIFT_SELL) {
            if (!BstApiImpl.getInstance().accountApi.isLogin()) {
                loginWithPageType(CarPageType.INTERCITY_QUICK_SHIFT)
                return
            }
            if (shiftModel.isCandidate) {
                notifyToQuickCreate(shiftModel, pointInfo = pointTypeInfo)
            } else {
                selectPosition = position
                if (consumeServicePackageCheck(position)){
                    mPresenter.loadPackageAndMember(shiftModel, position, isHasTickTip,pointTypeInfo)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun consumeServicePackageCheck(position: Int): Boolean {
        val shiftData = mPresenter.getQuickShiftList()
        if (shiftData[position].isCheckServicePackage()) {
            shiftData[position].setCheckServicePackage(false)
            adapter?.notifyDataSetChanged()
        } else {
            return true
        }
        return false
    }

    /**
     * The pageType extra rides on the login intent and comes back as the result code read in
     * registerShiftLauncher.
     */
    private fun loginWithPageType(pageType: CarPageType) {
        BstApiImpl.getInstance().accountApi.toLogin { intent ->
            intent.putExtra("pageType", pageType.type)
            transferStartLauncher(shiftLauncher, intent)
        }
    }

    /**
     * Rebuilds dateList from the pre-sale day count. When the presenter reports no data, the empty
     * page is shown only if dateList has entries, because notifyNoData reads its last element.
     */
    override fun notifyPreDate(preDay: Int, isNoData: Boolean) {
        dateList.clear()
        dateList.addAll(DateUtil.getPreDate(preDay))
        if (isNoData) {
            if (dateList.isNotEmpty()) notifyNoData()
        }
    }

    /**
     * A null shiftInfo only stops loading. With displayType "1" and a call that does not come from
     * the handy popup, the options are expanded inline in the list; otherwise the full list of
     * cards and packages opens on IntercityShiftCard.
     */
    override fun notifyQuickPackageAndMember(
        shiftInfo: QuickShiftInfo?,
        packageAndMember: PackageAndMemberResultG,
        position: Int,
        isFromHandyPopup: Boolean,
        pointInfo: IntercityPassingBean?,
    ) {
        stopLoading()
        if (shiftInfo != null) {
            if ("1" == packageAndMember.displayType && !isFromHandyPopup) {
                onShiftCardResult(position, packageAndMember)
            } else {
                //展示套餐+会员卡信息
                val intent = Intent(mContext, IntercityShiftCard::class.java)
                intent.putExtra("productNo", shiftInfo.productNo)
                intent.putExtra("lineNo", shiftInfo.lineNo)
                intent.putExtra("departureCityName", shiftInfo.departureCityName)
                intent.putExtra("arrivalCityName", shiftInfo.arrivalCityName)
                // displayPriority arrives as a string and is converted with TextUtil.strToInt
                // before being passed on.
                intent.putExtra("displayPriority", TextUtil.strToInt(packageAndMember.displayPriority))
                intent.putExtra("dialogServicePackage", shiftInfo.isShowDialog)
                intent.putParcelableArrayListExtra("memberCards", mPresenter.getMemberLineList())
                intent.putParcelableArrayListExtra("servicePackages", mPresenter.getServicePackageList())

                //固定上车点
                if (shiftActivity?.getSwitchCode() == TabSwitchCode.HANDY_BUS.type){
                    val fixedPoint = shiftActivity?.getStartCity()?.customAreaNo
                    if (!fixedPoint.isNullOrBlank()) {
                        intent.putExtra("startAreaNo", shiftInfo.departureServiceAreaNo)
                        intent.putExtra("endAreaNo", shiftInfo.arrivalServiceAreaNo)
                    }
                    //真实的选择点位
                    if (pointInfo!=null){
                        intent.putExtra("startSiteNo", pointInfo.siteNo)
                        intent.putExtra("startSiteName", pointInfo.siteName)
                    }
                }


                // With no pointInfo the current cities are sent unchanged. With one, the site is
                // written onto results of copy(), so carStartCity and carEndCity themselves are
                // not assigned. Types 0 and 2 change the start point, and every other type changes
                // the end point; for example, type 3 sets the end point's siteNo and siteName and
                // marks it as SITE.
                val strStartPoint = carStartCity
                val strEndPoint = carEndCity
                var startPoint = strStartPoint
                var endPoint = strEndPoint

                if (null != pointInfo){
                    val type = pointInfo.type
                    startPoint = carStartCity.copy()
                    endPoint = carEndCity.copy()
                    val targetCity = when (type) {
                        0,2 -> startPoint
                        1,3 -> endPoint
                        else -> endPoint
                    }
                    targetCity.siteNo = pointInfo.siteNo
                    targetCity.siteName = pointInfo.siteName
                    //都用上下车点
                    targetCity.customType = CustomPointType.SITE.type
                }

                intent.putExtra("startPoint", startPoint)
                intent.putExtra("endPoint", endPoint)
                transferStartActivity(intent)
            }
        }
    }

    /**
     * 在列表中展开所选班次的套餐与会员卡选项
     */
    private fun onShiftCardResult(position: Int?, item: PackageAndMemberResultG) {
        // Marks only the given row as expanded and collapses all the others. If neither a first
        // member line nor a first package exists, the row is collapsed and creation starts
        // directly, returning before the adapter is notified. Tabs are listed member, then
        // service, then normal, with only the first two depending on what was found, and
        // initSelectTab picks the starting tab from displayPriority. The change links appear only
        // when a list has more than one entry.
        val shiftData = mPresenter.getQuickShiftList()
        val size = shiftData.size
        for (i in 0 until size) {
            shiftData[i].setCheckServicePackage(null != position && position == i)
            if (null != position && position == i) {
                shiftData[i].servicePackage = if (mPresenter.getServicePackageList().isEmpty()) null else mPresenter.getServicePackageList()[0]
                shiftData[i].memberLine = if (mPresenter.getMemberLineList().isEmpty()) null else mPresenter.getMemberLineList()[0]
                if (shiftData[i].memberLine == null && shiftData[i].servicePackage == null) {
                    shiftData[i].setCheckServicePackage(false)
                    //跳转创建订单
                    notifyToQuickCreate(shiftData[i], isExtra = false)
                    return
                }
                val typeList: MutableList<Int> = java.util.ArrayList<Int>()
                if (shiftData[i].memberLine != null) {
                    typeList.add(ServicePackageUtil.MEMBER_TAB)
                }
                if (shiftData[i].servicePackage != null) {
                    typeList.add(ServicePackageUtil.SERVICE_TAB)
                }
                typeList.add(ServicePackageUtil.NORMAL_TAB)
                shiftData[i].typeList = typeList
                shiftData[i].initSelectTab(item.displayPriority)
                shiftData[i].memberLineName = item.memberCardLabelName
                shiftData[i].servicePackageName = item.servicePackageLabelName
                shiftData[i].isServicePackageChange = mPresenter.getServicePackageList().size > 1
                shiftData[i].isMemberLineChange = mPresenter.getMemberLineList().size > 1
            }
        }
        adapter?.notifyDataSetChanged()
        //滚动至列表最后
        val lastList = mPresenter.getQuickShiftList()
        // Scrolls only when the expanded row is the last one, posted so it runs after the adapter
        // has laid out the taller row.
        val lastPosition = lastList.size - 1
        if (null != position && position == lastPosition) {
            mDataBinding.recyclerView.post { mDataBinding.recyclerView.scrollToPosition(lastList.size - 1) }
        }
    }

    override fun notifySelectSource() {
        shiftActivity?.setSourceData(mPresenter.getSelectList())
    }

    /**
     * The hire header is added once when hire shifts exist and removed when they are gone; the
     * empty page is hidden because data arrived.
     */
    override fun notifyShiftList() {
        updateActivityHeader()
        if (mPresenter.getHireShiftList().isNotEmpty()) {
            if (headerLayout == null) adapter?.addHeaderView(inflateHireHeader())
        } else if (headerLayout != null) {
            adapter?.removeAllHeaderView()
            headerLayout = null
        }
        mDataBinding.defaultPage.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }

    /**
     * 创建包车页面
     */
    private fun toHireCreate() {
        // With no hire shifts this does nothing, including when it is reached from the login
        // result.
        if (mPresenter.getHireShiftList().isNotEmpty()) {
            val intent = Intent(mContext, CreateHireActivity::class.java)
            intent.putParcelableArrayListExtra("hireShift", mPresenter.getHireShiftList())
            intent.putExtra("date", selectDate)
            intent.putExtra("bizType", CarOrderType.CAR_HIRE.type)
            transferStartActivity(intent)
        }
    }

    /**
     * With data the activity shows its shift tabs; otherwise it only hides its loading view.
     */
    private fun updateActivityHeader() {
        if (mPresenter.getHasData()) {
            shiftActivity?.showShiftTabs()
        } else {
            shiftActivity?.hideLoadingView()
        }
    }

    override fun notifyNoData() {
        updateActivityHeader()

        // The next day is selectDate at midnight plus 86,400,000 ms, formatted both as yyyy-MM-dd
        // for navigation and as a month-day label for the button.
        val dateStr = DateUtil.getDateTime("$selectDate 00:00:00") + 24 * 60 * 60 * 1000
        val nextDateStr = DateUtil.getDateTimeString(dateStr, "yyyy-MM-dd")

        val week = DateUtil.getDateWeek(DateUtil.getDateTimeString(dateStr))
        var btnStr = DateUtil.getDateTimeString(dateStr, "MM月dd日")
        // The weekday text is added in parentheses only when DateUtil returns the label for today
        // or tomorrow.
        if ("今天" == week || "明天" == week) {
            btnStr += "（$week）"
        }

        //若后一天大于安全日期则不显示按钮
        val lastDate = DateUtil.getDateTime("${dateList[dateList.size - 1]} 00:00:00") + 24 * 60 * 60 * 1000
        val lastDateStr = DateUtil.getDateTimeString(lastDate, "yyyy-MM-dd")
        if (nextDateStr != lastDateStr) btnStr = "查看" + btnStr + "的票" else btnStr = ""

        //显示默认页面
        mDataBinding.defaultPage.visibility = View.VISIBLE
        // The button only asks the activity to switch to the next day; loading that day's shifts
        // is left to the activity.
        mDataBinding.defaultPage.setText("当日已无票可售").setButton(btnStr).setImage(R.mipmap.car_order_default).setOnButtonClick { view: View? -> shiftActivity?.setSelectDate(nextDateStr) }
        if (null != headerLayout) {
            adapter?.removeAllHeaderView()
            headerLayout = null
        }
        adapter?.notifyDataSetChanged()
    }

    override fun notifyNoNet() {
        updateActivityHeader()
        //显示默认页面
        mDataBinding.defaultPage.visibility = View.VISIBLE
        // Retry reloads with clearList true, so any stale rows are dropped first.
        mDataBinding.defaultPage.setText("网络错误，请检查网络设置").setImage(R.mipmap.car_net_default).setButton("点击重试").setOnButtonClick { view: View? -> loadShiftList(true) }
    }

    /**
     * Setting headerLayout here is what stops notifyShiftList from adding a second header. A tap
     * needs login first and otherwise opens hire creation.
     */
    private fun inflateHireHeader(): View {
        val hireHeader = LayoutInflater.from(mContext).inflate(R.layout.include_car_intercity_shift_hire_new, null)
        headerLayout = hireHeader.findViewById<FrameLayout>(R.id.hire_shift_layout_new)
        headerLayout?.setOnClickListener {
            if (!BstApiImpl.getInstance().accountApi.isLogin()) {
                loginWithPageType(CarPageType.INTERCITY_HIRE_SHIFT)
            } else {
                toHireCreate()
            }
        }
        return hireHeader
    }

    /**
     * The tab chooses which list the popup shows. onSubmit starts creation with the chosen index,
     * and onRight fetches details for that index, answered by notifyMemberCard or
     * notifyServicePackage.
     */
    private fun showExtraPopup(shiftModel: QuickShiftInfo, selectTab: Int) {
        extraListPopup = CarExtraListPopup(mContext).showPopup()
        if (selectTab == ServicePackageUtil.MEMBER_TAB) {
            extraListPopup?.setTitle(shiftModel.memberLineName)
            extraListPopup?.setMemberCardList(mPresenter.getMemberLineList())
        } else {
            extraListPopup?.setTitle(shiftModel.servicePackageName)
            extraListPopup?.setServicePackageList(mPresenter.getServicePackageList())
        }
        // The row's providerPrice string is converted with TextUtil.strToDouble for the popup.
        extraListPopup?.setPrice(TextUtil.strToDouble(shiftModel.providerPrice))
        extraListPopup?.setExtraListListener(object : CarExtraListPopup.OnExtraListListener {
            override fun onSubmit(extraPosition: Int) {
                notifyToQuickCreate(shiftModel, extraPosition, true)
            }

            override fun onRight(extraPosition: Int) {
                if (selectTab == ServicePackageUtil.MEMBER_TAB) {
                    val memberCardId = mPresenter.getMemberLineList()[extraPosition].memberCardId
                    if (null != memberCardId) mPresenter.loadMemberCard(shiftModel, memberCardId, extraPosition)
                } else if (selectTab == ServicePackageUtil.SERVICE_TAB) {
                    val code = mPresenter.getServicePackageList()[extraPosition].code
                    if (null != code) mPresenter.loadServicePackage(shiftModel, code, extraPosition)
                }
            }
        })
    }

    /**
     * extraPosition here is the shift row position sent from the start-tip click. Handy-bus mode
     * shows a popup whose buy action retries the purchase with no point and whose site action
     * opens the site detail; other modes show a plain passing popup.
     */
    override fun notifyPassingArea(
        start: ServiceAreaResult?,
        end: ServiceAreaResult?,
        extraPosition: Int,
    ) {
        if (shiftActivity?.getSwitchCode() == TabSwitchCode.HANDY_BUS.type){
            //Handybus
            handyPassingPopup = HandyPassingPopup(mContext).apply {
                setOnPassingListener(object : HandyPassingPopup.OnPassingListener {
                    override fun onBuy() {
                        // getOrNull skips the buy if the list has changed since the popup opened.
                        mPresenter.getQuickShiftList().getOrNull(extraPosition)?.let {
                            purchaseQuickShift(it,extraPosition,true)
                        }
                    }
                    override fun onSite(pointInfo: IntercityPassingBean?) {
                        onPassingHandyDetail(pointInfo,extraPosition)
                    }
                })
            }
            val  model = mPresenter.getQuickShiftList()[extraPosition]
            handyPassingPopup?.setData(start, end,model)
            handyPassingPopup?.showPopup()
        }else {
            //跨城班次
            passingPopup = IntercityPassingPopup(mContext)
            val  model = mPresenter.getQuickShiftList()[extraPosition]
            passingPopup?.setData(start, end,model)
            passingPopup?.showPopup()
        }
    }

    override fun notifyMemberCard(
        shiftInfo: QuickShiftInfo,
        cardResult: MemberCardResultG?,
        extraPosition: Int,
    ) {
        // The popup starts on extraPosition; its submit uses the popup's own position as the extra
        // index, with isExtra true.
        memberCardPopup = MemberCardPopup(mContext).setProtocolListener(object : MemberCardPopup.OnProtocolListener {
            override fun onDetail(info: MemberCardResultG.BenefitsItem) {
                toMemberCardIntroduce(info)
            }

            override fun onProtocol() {
                jumpToProtocol(CarProtocolType.MEMBER_CARD_PROTOCOL)
            }

            override fun onSubmit(position: Int) {
                notifyToQuickCreate(shiftInfo, position, true)
            }
        }).setRecyclerData(cardResult, extraPosition).showPopup()
    }

    override fun notifyServicePackage(
        shiftInfo: QuickShiftInfo,
        packageResult: ServicePackageResultG?,
        extraPosition: Int,
    ) {
        // Submit reuses the extraPosition the details were loaded for.
        servicePackagePopup = ServicePackagePopup(mContext).showPopup()
        servicePackagePopup?.setServicePackageData(packageResult)
        servicePackagePopup?.setOnServicePackageListener(object : ServicePackagePopup.OnServicePackageListener {
            override fun onProtocol(protocol: String, bizType: String) {
                jumpToProtocol(protocol, bizType)
            }

            override fun onSubmit() {
                notifyToQuickCreate(shiftInfo, extraPosition, true)
            }
        })
    }

    /**
     * Handy-bus mode opens HandySelectActivity with the point override, area numbers always set,
     * and displayPriority 0. Other modes hand a CreateQuickActivity intent to startQuickCreate.
     */
    override fun notifyToQuickCreate(
        shiftModel: QuickShiftInfo,
        extraPosition: Int,
        isExtra: Boolean,
        pointInfo: IntercityPassingBean?,
    ) {
        if (mPresenter.isHandyBusMode()) {
            //Handbus
            val intent = Intent(mContext, HandySelectActivity::class.java)
            intent.putExtra("productNo", shiftModel.productNo)

            var strPoint = carStartCity
            var endPoint = carEndCity

            if (pointInfo != null) {
                //点位不同,用真实的起终点
                strPoint = carStartCity.copy()
                endPoint = carEndCity.copy()
                // Same mapping as in notifyQuickPackageAndMember: types 0 and 2 change the start
                // point, and every other type changes the end point.
                val targetCity = when (pointInfo.type) {
                    0,2 -> strPoint
                    else -> endPoint
                }

                targetCity.siteNo = pointInfo.siteNo
                targetCity.siteName = pointInfo.siteName
                targetCity.customType = CustomPointType.SITE.type
            }

            intent.putExtra("startPoint", strPoint)
            intent.putExtra("endPoint", endPoint)

            intent.putExtra("extraPosition", extraPosition)
            intent.putExtra("displayPriority", 0)
            intent.putExtra("departureCityName", shiftModel.departureCityName)
            intent.putExtra("arrivalCityName", shiftModel.arrivalCityName)
            // isShowDialog is nullable here; == true sends false for null.
            intent.putExtra("isShowDialog", shiftModel.isShowDialog == true)
            intent.putExtra("startAreaNo", shiftModel.departureServiceAreaNo)
            intent.putExtra("endAreaNo", shiftModel.arrivalServiceAreaNo)

            intent.putExtra("lineNo", shiftModel.lineNo)

            if (pointInfo != null) {
                intent.putExtra("startSiteNo", pointInfo.siteNo)
                intent.putExtra("startSiteName", pointInfo.siteName)
            }

            intent.putParcelableArrayListExtra("memberCards", mPresenter.getMemberLineList())
            intent.putParcelableArrayListExtra("servicePackages", mPresenter.getServicePackageList())

            transferStartActivity(intent)
        } else {
            val intent = Intent(mContext, CreateQuickActivity::class.java)
            startQuickCreate(intent, shiftModel, extraPosition, isExtra)
        }
    }

    /**
     * A null shiftModel returns without starting anything. When hasTickTip (isExtra from callers)
     * is true, the option at extraPosition for the current tab is attached. A local flag is then
     * computed: false for the service tab, true for the member tab, and true for the normal tab
     * only when realName's value is "1". dialogServicePackage is attached only when isShowDialog
     * is true and that flag is true, so the service tab never sends it.
     */
    private fun startQuickCreate(intent: Intent, shiftModel:QuickShiftInfo?, extraPosition: Int, hasTickTip: Boolean) {
        var shiftModel = shiftModel?:return
        intent.putExtra("productNo", shiftModel.productNo)
        intent.putExtra("lineNo", shiftModel.lineNo)
        if (hasTickTip) {
            val hasTickTip = if (shiftModel.selectTab == ServicePackageUtil.SERVICE_TAB) {
                intent.putExtra("servicePackage", mPresenter.getServicePackageList()[extraPosition])
                false
            } else if (shiftModel.selectTab == ServicePackageUtil.MEMBER_TAB) {
                intent.putExtra("memberLine", mPresenter.getMemberLineList()[extraPosition])
                true
            } else {
                //false 强制不弹窗
                shiftModel.realName?.value == "1"
            }
            if (shiftModel.isShowDialog == true && hasTickTip) {
                intent.putExtra("dialogServicePackage", shiftModel.servicePackage)
            }
        }

        //固定上车点
        var fixedPoint : String? = null
        // Area numbers are added only in handy-bus mode with a non-blank customAreaNo on the start
        // city.
        if (shiftActivity?.getSwitchCode() == TabSwitchCode.HANDY_BUS.type){
            fixedPoint = shiftActivity?.getStartCity()?.customAreaNo
        }

        if (fixedPoint?.isNotBlank() == true) {
            intent.putExtra("startAreaNo", shiftModel.departureServiceAreaNo)
            intent.putExtra("endAreaNo", shiftModel.arrivalServiceAreaNo)
        }
        transferStartActivity(intent)
    }

    /**
     * 跳转会员卡介绍
     * @param item
     */
    private fun toMemberCardIntroduce(item: MemberCardResultG.BenefitsItem) {
        var intent: Intent? = null
        if (IntroduceType.TEXT.type == item.introduceType) {
            //文本
            intent = Intent(mContext, RichActivity::class.java)
            intent.putExtra("html", item.introduceText)
            intent.putExtra("title", item.name)
        } else if (IntroduceType.H5.type == item.introduceType) {
            //H5
            intent = Intent(mContext, MemberRightDetail::class.java)
            intent.putExtra("info", item)
        }
        if (intent != null) transferStartActivity(intent)
    }

    /**
     * Shows the rootFrame overlay; stopLoading hides it again.
     */
    override fun loadingNoCancel() {
        mDataBinding.rootFrame.visibility = View.VISIBLE
    }

    override fun stopLoading() {
        super.stopLoading()
        mDataBinding.rootFrame.visibility = View.GONE
    }

    override fun resetRefresh() {
        if (mDataBinding.refreshLayout.isRefreshing) mDataBinding.refreshLayout.stopRefresh()
    }

    override fun initPresenter(): IntercityShiftInfoPresenter {
        return IntercityShiftInfoPresenter(mContext, this, TicketRequestClient())
    }

    /**
     * Re-reads the filters and both cities from the activity on every call, so a change of route
     * on the activity applies at the next load. clearList empties the shared list and redraws
     * before requesting. Hire-only mode loads hire shifts only. The refresh indicator is stopped
     * as soon as the request is handed to the presenter, without waiting for its answer.
     */
    fun loadShiftList(clearList: Boolean=false) {
        val list = shiftActivity?.getSelectedData()  ?: ArrayList<IntercitySelectBean>()
        carStartCity = shiftActivity?.getStartCity() ?: CarCityResult()
        carEndCity = shiftActivity?.getEndCity() ?: CarCityResult()
        mDataBinding.defaultPage.visibility = View.GONE
        if (clearList) {
            mPresenter.getQuickShiftList().clear()
            adapter?.notifyDataSetChanged()
        }
        if (mPresenter.mIsOnlyHire) {
            mPresenter.loadHireShifts(carStartCity, carEndCity, selectDate, clearList)
        } else {
            mPresenter.loadQuickShifts(carStartCity, carEndCity, selectDate, clearList, list)
        }
        if (mDataBinding.refreshLayout.isRefreshing()) mDataBinding.refreshLayout.stopRefresh()
    }

    /**
     * A null point only shows a toast. Otherwise the point and row position go to the detail
     * screen so its result can find the same shift again.
     */
    private fun onPassingHandyDetail(pointTypeInfo: IntercityPassingBean?,extraPosition: Int){
        if (pointTypeInfo == null) {
            toast("选择点位异常")
            return
        }


        val intent = Intent(requireContext(), HandySiteDetail::class.java)
        intent.putExtra("pointInfo", pointTypeInfo)
        intent.putExtra("position", extraPosition)

        transferStartLauncher(sitePickLauncher,intent)
    }

    /**
     * Registered in the property initializer, so registration happens while the fragment is being
     * constructed. Results without data or extras are ignored; otherwise the handy popup closes. A
     * missing "position" reads as -1 and nothing happens. A valid row goes back through
     * purchaseQuickShift with the chosen point, so the sale, login and expanded-row checks all
     * apply again.
     */
    private var sitePickLauncher = registerForActivityResult( ActivityIntentContract()){
        val intent = it.data
        if (intent != null) {
            val bundle  = intent.extras
            if (bundle != null) {
                handyPassingPopup?.dismiss()
                val position = bundle.getInt("position", -1)
                val pointTypeInfo = bundle.getParcelable<IntercityPassingBean>("pointInfo")
                if (position >= 0) {
                    mPresenter.getQuickShiftList().getOrNull(position)?.let {
                        purchaseQuickShift(it, position,true,pointTypeInfo)
                    }
                }
            }
        }


    }


}
