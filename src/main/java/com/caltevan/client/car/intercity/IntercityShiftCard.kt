/*
 * Shows one intercity shift as a list header, with selectable extras below it, and sends the
 * chosen row on to a booking screen. The extras are service packages, member cards and a row with
 * neither. initCreate reads the intent into fields and into the presenter's memberLines and
 * servicePackages, builds the list, then asks the presenter for the shift detail. The presenter
 * answers through the notify callbacks: notifyQuickShiftDetail fills the header and prices, and
 * notifyMemberCard and notifyServicePackage open detail popups for a row. extraList is shared
 * state, because adapter positions and popup positions index into it when booking starts.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerTitleBinding2
import app.databinding.TicketRequestClient
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.car.client.R
import com.caltevan.client.car.handy.HandySelectActivity
import com.caltevan.client.car.intercity.adapter.CarExtraListAdapter
import com.caltevan.client.car.intercity.presenter.IntercityShiftCardPresenter
import com.caltevan.client.car.intercity.widget.CreateShift
import com.caltevan.client.car.intercity.widget.ServicePackagePopup
import com.caltevan.client.data.bean.CarExtraBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.enums.CarProtocolType
import com.caltevan.client.data.enums.IntroduceType
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.StatusBarUtils

/**
 * Implements the view callbacks that the presenter calls once shift, member card or service
 * package data has loaded.
 */
class IntercityShiftCard : BaseCarActivity<IntercityShiftCardPresenter, RecyclerTitleBinding2>(),IntercityShiftCardPresenter.IntercityShiftView {

    /**
     * Stays empty when the intent has no value, and is sent to loadQuickShiftDetail as it is.
     */
    private var productNo = ""//产品编号
    private var departureCityName: String? = null//出发城市名称
    private var arrivalCityName: String? = null//目的城市名称

    private var extraAdapter: CarExtraListAdapter? = null//额外信息
    private var createShift: CreateShift? = null//班次信息
    /**
     * Only the values 1 and 3 change the order of rows in buildExtraList; any other value uses the
     * default order.
     */
    private var displayPriority = 0//优先展示
    private var servicePackagePopup: ServicePackagePopup? = null//服务包弹窗
    private var memberCardPopup: MemberCardPopup? = null//权益卡弹窗
    /**
     * In quick-create mode, this flag adds the first service package to the intent only for a
     * member choice.
     */
    private var dialogServicePackage = false//是否弹窗服务包
    
    /**
     * The adapter shows this same list, so click positions, popup positions and startQuickCreate
     * all index into it.
     */
    private val extraList = ArrayList<CarExtraBean>()//额外展示信息

    /**
     * readIntentExtras must run before initViews, because buildExtraList reads displayPriority and
     * the presenter lists that it sets.
     */
    override fun initCreate() {
        val binding =
            DataBindingUtil.setContentView<RecyclerTitleBinding2>(this, R.layout.activity_car_intercity_shift_card)
        mDataBinding = binding
        readIntentExtras()
        initViews()
    }

    private fun readIntentExtras() {
        // With no extras, every field keeps its default and the presenter lists are left as they
        // were.
        intent.extras?.run {
            if (this.containsKey("productNo")) {
                productNo = getString("productNo") ?: ""
            }
            if (this.containsKey("displayPriority")) {
                displayPriority = this.getInt("displayPriority", 0)//展示优先级：1服务包优先，3权益卡>服务包，其余默认
            }
            departureCityName = this.getString("departureCityName")
            arrivalCityName = this.getString("arrivalCityName")
            dialogServicePackage = getBoolean("dialogServicePackage", false)
            startAreaNo = getString("startAreaNo")
            endAreaNo = getString("endAreaNo")

            startSiteNo = getString("startSiteNo")
            startSiteName = getString("startSiteName")
            startPoint = getParcelable<CarCityResult>("startPoint")
            endPoint = getParcelable<CarCityResult>("endPoint")
            
            // API 33 added the class-typed getParcelableArrayList, and older devices use the
            // untyped one. A missing list becomes empty, so the loops that build rows still run.
            if (Build.VERSION.SDK_INT >= 33) {
                mPresenter.memberLines = getParcelableArrayList("memberCards", MemberLineResultG::class.java) ?: ArrayList()
                mPresenter.servicePackages = getParcelableArrayList("servicePackages", ServicePackageInfo::class.java) ?: ArrayList()
            } else {
                mPresenter.memberLines = getParcelableArrayList<MemberLineResultG>("memberCards") ?: ArrayList()
                mPresenter.servicePackages = getParcelableArrayList<ServicePackageInfo>("servicePackages") ?: ArrayList()
            }
        }
    }

    private var startSiteName: String? = null

    private fun initViews() {
        setDefaultStatusBar(false)
        immersiveStatusBar()
        // The immersive status bar draws content beneath it, so the title is pushed down by the
        // status bar height.
        mDataBinding.titleView.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0)
        mDataBinding.titleView.setTitle("$departureCityName-$arrivalCityName")
        // The list and header are built here so that createShift exists before
        // notifyQuickShiftDetail tries to update it.
        initExtraList()
        
        // The result arrives later through notifyQuickShiftDetail.
        mPresenter.loadQuickShiftDetail(productNo)
    }
    
    private var startAreaNo: String? = null
    private var endAreaNo: String? = null
    private var startSiteNo: String? = null
    private var startPoint: CarCityResult? = null
    private var endPoint: CarCityResult? = null
    
    /**
     * Rows are ordered by displayPriority. For example, with two packages P and one card C,
     * priority 1 gives P,P,C,empty; priority 3 gives C,P,P,empty; any other value gives
     * empty,P,P,C. "Empty" is the entry with neither a card nor a package.
     */
    private fun buildExtraList() {
        extraList.clear()
        when (displayPriority) {
            1 -> {//服务包优先
                extraList.clear()
                mPresenter.servicePackages.forEach {
                    extraList.add(CarExtraBean(null, it))
                }
                mPresenter.memberLines.forEach {
                    extraList.add(CarExtraBean(it, null))
                }
                extraList.add(CarExtraBean(null, null))
            }
            3 -> {//权益卡>服务包
                mPresenter.memberLines.forEach {
                    extraList.add(CarExtraBean(it, null))
                }
                mPresenter.servicePackages.forEach {
                    extraList.add(CarExtraBean(null, it))
                }
                extraList.add(CarExtraBean(null, null))
            }
            else -> {
                extraList.add(CarExtraBean(null, null))
                mPresenter?.servicePackages?.forEach {
                    extraList.add(CarExtraBean(null, it))
                }
                mPresenter?.memberLines?.forEach {
                    extraList.add(CarExtraBean(it, null))
                }
            }
        }
    }

    /**
     * The price falls back to 0.0 while the shift detail is not yet loaded, and
     * notifyQuickShiftDetail later overwrites ticketPrice.
     */
    private fun initExtraList() {
        buildExtraList()
        mDataBinding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        extraAdapter = CarExtraListAdapter(
            this,
            extraList,
            mPresenter?.quickShiftDetail?.providerPriceDouble ?: 0.0
        )
        extraAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // On a package row the presenter loads details by code, and on a card row by
                // memberCardId. The row position goes along, so the notify callback can book that
                // same row.
                R.id.item_car_extra_right_click -> {//权益卡|服务包
                    if (extraList[position].run { itemType == 0 }) { //服务包
                        extraList[position].servicePackage?.run { mPresenter?.loadServicePackage(code ?: "", position) }
                    } else if (extraList[position].run { itemType == 1 }) {//权益卡
                        extraList[position].memberCard?.run { mPresenter?.loadMemberCard(memberCardId ?: "", position) }
                    }
                }

                // Both buttons skip the detail popup and start booking directly with the row's
                // position.
                R.id.item_car_extra_submit_click, R.id.car_card_normal_next_click -> {// 未选状态继续
                    startBooking(position)
                }
            }
        }
        mDataBinding?.recyclerView?.adapter = extraAdapter
        // The shift view sits above the extras as a header, and createShiftHeader also keeps it in
        // createShift for later updates.
        extraAdapter?.addHeaderView(createShiftHeader())
    }

    private fun createShiftHeader(): CreateShift {
        createShift = CreateShift(mContext)
        // Adds 12dp below the header to separate it from the first extra row.
        createShift?.setPadding(0, 0, 0, Dip.dip2px(12))
        return createShift!!
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyQuickShiftDetail() {
        // When no detail has loaded, nothing is updated.
        mPresenter.quickShiftDetail?.run {
            createShift?.setShiftData(this, startSiteName)
            createShift?.setViewForCard()
            createShift?.setOnQuickShiftListener(object : CreateShift.OnQuickShiftListener {
                override fun onCandidateStock() {
                }

                override fun onProtocol() {
                    // Type 1 is passed on to IntercityProtocolActivity as its "position" extra.
                    openProtocol(1)
                }
            })

            extraAdapter?.ticketPrice = this.providerPriceDouble
            extraAdapter?.showPrice = this.showPrice
            // A full refresh is needed because the new ticket price and showPrice affect every
            // row.
            extraAdapter?.notifyDataSetChanged()
        }
    }

    override fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int) {
        // The popup's onSubmit receives the position given to setRecyclerData, which is the row
        // that opened it. Booking then uses that row's extra.
        memberCardPopup = MemberCardPopup(this)
            .setProtocolListener(object : MemberCardPopup.OnProtocolListener {
                override fun onDetail(info: MemberCardResultG.BenefitsItem) {
                    showBenefitDetail(info)
                }

                override fun onProtocol() {
                    jumpToProtocol(CarProtocolType.MEMBER_CARD_PROTOCOL)
                }

                override fun onSubmit(position: Int) {
                    startBooking(position)
                }
            })
            .setRecyclerData(cardResult, position)
            .showPopup()
    }

    /**
     * TEXT benefits open RichActivity with the HTML text, and H5 benefits open MemberRightDetail
     * with the whole item. Any other introduceType does nothing.
     */
    private fun showBenefitDetail(item: MemberCardResultG.BenefitsItem) {
        if (IntroduceType.TEXT.type == item.introduceType) {
            transferStartActivity(Intent(mContext, RichActivity::class.java).apply {
                putExtra("html", item.introduceText)
                putExtra("title", item.name)
            })
        } else if (IntroduceType.H5.type == item.introduceType) {
            transferStartActivity(Intent(mContext, MemberRightDetail::class.java).apply {
                putExtra("info", item)
            })
        }
    }

    /**
     * Submitting from the package popup books with the row position captured when the popup was
     * opened.
     */
    override fun notifyServicePackage(packageResult: ServicePackageResultG?, position: Int) {
        servicePackagePopup = ServicePackagePopup(this).showPopup()
        servicePackagePopup?.setServicePackageData(packageResult)
        servicePackagePopup?.setOnServicePackageListener(object : ServicePackagePopup.OnServicePackageListener {
            override fun onProtocol(protocol: String, bizType: String) {
                jumpToProtocol(protocol, bizType)
            }

            override fun onSubmit() {
                startBooking(position)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Popups still showing are dismissed so that they do not outlive the activity.
        servicePackagePopup?.dismiss()
        memberCardPopup?.dismiss()
    }

    fun openProtocol(type: Int) {//产品条款跳转
        transferStartActivity(Intent(this, IntercityProtocolActivity::class.java).apply {
            putExtra("shiftDetail", mPresenter.quickShiftDetail)
            putExtra("position", type)
        })
    }

    /**
     * In handy bus mode, the route, site, city names, priority and both extra lists are all passed
     * on, so HandySelectActivity gets the same context this screen was given. The dialog flag is
     * sent under the key "isShowDialog".
     */
    fun startBooking(position: Int) {//继续预约
        if (mPresenter.isHandyBusMode()) {
            val intent = Intent(mContext, HandySelectActivity::class.java).apply {
                // 1. 传ID
                putExtra("productNo", mPresenter.quickShiftDetail?.productNo)
                // 2. 传完整站点对象
                putExtra("startPoint", startPoint)
                putExtra("endPoint", endPoint)
                putExtra("extraPosition", position)
                putExtra("displayPriority", displayPriority)
                putExtra("departureCityName", departureCityName)
                putExtra("arrivalCityName", arrivalCityName)
                putExtra("isShowDialog", dialogServicePackage)

                putExtra("startAreaNo", startAreaNo)
                putExtra("endAreaNo", endAreaNo)
                putExtra("startSiteNo", startSiteNo)
                putExtra("startSiteName", startSiteName)

                putExtra("lineNo", mPresenter.quickShiftDetail?.lineNo)
                putParcelableArrayListExtra("memberCards", mPresenter.memberLines)
                putParcelableArrayListExtra("servicePackages", mPresenter.servicePackages)
            }
            transferStartActivity(intent)
        } else {
            // Any other mode goes to CreateQuickActivity, where startQuickCreate adds the extra
            // chosen at this position.
            startQuickCreate(Intent(mContext, CreateQuickActivity::class.java), position)
        }
    }

    fun startQuickCreate(intent: Intent, position: Int) {
        intent.putExtra("productNo", mPresenter?.quickShiftDetail?.productNo)
        intent.putExtra("lineNo", mPresenter.quickShiftDetail?.lineNo)

        var isMember = false

        // A package row sends its package, a card row sends its member line, and any other row is
        // the unselected state.
        if (extraList[position].itemType == 0) {//服务包
            extraList[position].servicePackage?.run {
                intent.putExtra("servicePackage", this)
            }
        } else {
            if (extraList[position].itemType == 1) {//权益卡
                extraList[position].memberCard?.run {
                    intent.putExtra("memberLine", this)
                    isMember = true
                }
            } else {//未选状态
                // The elvis operator binds tighter than ==, so a missing detail or realName is
                // treated as FALSE, and isMember becomes false.
                isMember = mPresenter.quickShiftDetail?.realName ?: BooleanType.FALSE == BooleanType.TRUE

            }
            // The package is sent only when dialogServicePackage is set and the choice counts as a
            // member. An empty package list adds nothing.
            if (dialogServicePackage && isMember) {
                mPresenter?.servicePackages?.firstOrNull()?.run {
                    intent.putExtra("dialogServicePackage", this)
                }
            }
        }
        // 传递区域编号和站点编号
        startAreaNo?.let { intent.putExtra("startAreaNo", it) }
        // Null area and site numbers are left out of the intent instead of being stored as null
        // values.
        endAreaNo?.let { intent.putExtra("endAreaNo", it) }
        startSiteNo?.let { intent.putExtra("startSiteNo", it) }
        transferStartActivity(intent)
    }

    override fun initPresenter(): IntercityShiftCardPresenter {
        return IntercityShiftCardPresenter(this, this, TicketRequestClient())
    }
}
