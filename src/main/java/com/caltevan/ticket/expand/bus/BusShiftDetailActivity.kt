/*
 * Drives the bus ticket booking screen for one shift, from the shift passed in the launching
 * intent through passenger selection, price calculation and order submission. Control starts in
 * initCreate, which reads the intent, wires widget listeners and asks BusShiftDetailPresenter for
 * shift details. The presenter then calls back through the notify* and show* view methods, and
 * each callback refreshes widgets and usually re-runs the price logic. Price state is shared
 * between calculatePrice, which rebuilds the totalPrice field and starts member or coupon
 * matching, and updatePriceDetail, which turns that total into the itemised breakdown. Submission
 * runs as numbered steps, where each popup re-enters submitWithStep with the step it has cleared.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ticket.binding.BusShiftBinding
import com.caltevan.base.content.RichActivity
import com.caltevan.base.coupon.CouponChoice
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.data.global.CouponMatchResultG
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.PassengerResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.member.widget.MemberShiftDetailView
import com.caltevan.base.passenger.AddPassengerActivity
import com.caltevan.base.passenger.BaseContactPopup
import com.caltevan.base.passenger.HorizontalContact
import com.caltevan.client.util.CarDateUtil
import com.caltevan.lib.bean.PriceBean
import com.caltevan.lib.popup.ChoicePopup
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.MapStationInfo
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.PointEndBoard
import com.caltevan.ticket.data.entity.bus.PointStartBoard
import com.caltevan.ticket.data.entity.bus.RevenueStrategyInfo
import com.caltevan.ticket.data.enums.BizTradeType
import com.caltevan.ticket.data.enums.BusGlobalConfig
import com.caltevan.ticket.data.enums.IntroduceType
import com.caltevan.ticket.data.enums.ScheduleType
import com.caltevan.ticket.data.enums.TicketPageType
import com.caltevan.ticket.data.enums.TicketProtocolType
import com.caltevan.ticket.expand.bus.presenter.BusShiftDetailPresenter
import com.caltevan.ticket.expand.bus.widget.BusContactPopup
import com.caltevan.ticket.expand.bus.widget.BusPassPopup
import com.caltevan.ticket.expand.bus.widget.BusRevenuePopup
import com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance
import com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance
import com.caltevan.ticket.expand.bus.widget.BusShiftTipView
import com.caltevan.ticket.expand.bus.widget.InsureNoticeDialog
import com.caltevan.ticket.expand.bus.widget.InsureProtocolPopup
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftChoiceView
import com.caltevan.ticket.expand.bus.widget.shift.BusShiftInfoView
import com.caltevan.ticket.expand.pay.BusPayActivity
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.MapNavigationHelper
import com.caltevan.ticket.util.RxViewUtils
import com.caltevan.ticket.util.TicketAppUtil
import com.caltevan.ticket.util.TicketTextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers

/**
 * Booking screen that implements the presenter's view callbacks; the binding holds every widget,
 * and the presenter holds the shift result, coupon, insurance and member match data that the price
 * methods read.
 */
class BusShiftDetailActivity : BaseTicketActivity<BusShiftDetailPresenter, BusShiftBinding>(), BusShiftDetailPresenter.BusShiftDetailView {

    /**
     * Holds whichever message popup was opened last, either the pending-order notice or the
     * refund-limit warning, so that exit and destroy can dismiss it.
     */
    private var messagePopup: TextPopup? = null

    /**
     * Shift passed in the intent under "shift"; it stays null if the extra is missing, and its
     * schedule type chooses between the custom-point layout and the fixed-shift layout.
     */
    private var shiftInfo: BusShiftInfo? = null            //班次信息

    private var revenuePopup: BusRevenuePopup? = null

    //乘车联系人
    private var contactPopup: BusContactPopup? = null

    private var exitPopup: TextPopup? = null

    private var tipPopup: TextPopup? = null

    private var mapChoicePopup: ChoicePopup? = null

    private var insureProtocolPopup : InsureProtocolPopup? = null

    private var passPopup: BusPassPopup? = null

    /**
     * Last tip text shown from a multi-point shift refresh, kept so the same tip does not pop up
     * again each time the shift is re-queried.
     */
    private var lastTip = ""

    /**
     * Read once from the presenter's global config in readIntentData; it gates every
     * free-insurance match request.
     */
    private var freeInsuranceOpened = false

    /**
     * Running order total set by calculatePrice; updatePriceDetail starts its discounts from this
     * value, so calculatePrice must run first.
     */
    private var totalPrice: BigDecimal = BigDecimal.ZERO

    /**
     * Member card line picked in the member widget or passed in the intent; when it is set,
     * pricing goes through member matching and coupons are not requested.
     */
    private var choiceMember: MemberLineResultG? = null

    private val memberLines = mutableListOf<MemberLineResultG>()  //会员卡列表

    /**
     * Sell-point revenue item that has been accepted; it adds its sell price once per passenger
     * and its code is sent with the order.
     */
    private var revenueStrategy: RevenueStrategyInfo? = null //卖点收益信息

    private val revenueStrategies = mutableListOf<RevenueStrategyInfo>()  //卖点券信息列表

    /**
     * Becomes true only when the insurance protocol popup is confirmed during submission, and it
     * is passed to submitOrder.
     */
    private var insuranceConfirmed = false

    /**
     * Registered as a field so the result callback exists before the activity starts, which the
     * Activity Result API requires; the boarding picker result goes to onStartPointResult.
     */
    private val boardingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onStartPointResult(it) }

    /**
     * Receives the alighting point picked in BusMultiPointActivity and hands it to the shift
     * choice widget.
     */
    private val alightingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAlightingResult(it) }

    override fun initPresenter(): BusShiftDetailPresenter = BusShiftDetailPresenter(this, this, BusModel())

    /**
     * setContentView has to come first because readIntentData writes into binding views.
     * readIntentData has to come before initContactRecyclerView, which reads shiftInfo to pick the
     * layout and send the first shift request.
     */
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_shift_detail)
        readIntentData()
        bindListeners()
        initContactRecyclerView()
    }

    /**
     * Connects every widget callback to the activity or the presenter; many of them end in
     * calculatePrice so that the price stays in step with the passenger list, insurance and member
     * choices.
     */
    private fun bindListeners() {
        mDataBinding.submitView.setSubmitOnClick {
            checkSubmit()
        }
        mDataBinding.submitView.setOnPriceDetailListener {
            mPresenter.showPriceDetail()
        }
        RxViewUtils.clicks(mDataBinding.tipLabel) {
            showTipPopup()
        }
        mDataBinding.tipView.setProtocolListener(object : BusShiftTipView.OnProtocolListener{
            override fun onProtocol(protocol: TicketProtocolType) {
                if(protocol == TicketProtocolType.BUS_INSURANCE_PROTOCOL) {
                    mPresenter.requestInsuranceProtocol()
                }else {
                    jumpToProtocolTotal(protocol)
                }
            }
        })
        //乘车联系人
        mDataBinding.contactView.setOnContactListener(object : HorizontalContact.OnContactListener {
            override fun onChange() {
                // Each change to the passenger list shows or hides the protocols, re-prices with
                // coupon re-matching and refreshes the insurance row; free insurance is then
                // re-matched only if a phone number is already present.
                mDataBinding.tipView.showProtocol(hasContacts())
                calculatePrice(true)
                updateInsuranceVisibility()
                val phone = mDataBinding.addPhoneView.getInputText()
                //勾选免费保险选项，且必须是已填写手机号状态下
                if(freeInsuranceOpened && hasContacts() && !phone.isNullOrBlank())
                    mPresenter.matchFreeInsurance(phone, getContacts())
            }

            override fun onContact() {
                onContactClick()
            }

            override fun isCanAdd(): Boolean {
                // Checks the remaining-ticket limit before the per-order seat limit. Example: with
                // 2 passengers, 2 seats remaining and a limit of 5, the first check fails, so the
                // remaining-ticket message wins.
                val count = mDataBinding.contactView.getContactCount()
                if (count >= mPresenter.getRemainCount()) {
                    toast("余票不足，请选购其他班次")
                    return false
                }
                // A shift result that is not loaded yet counts as a limit of 0, so no passenger
                // can be added until shift details arrive.
                if (count < mPresenter.getShiftResult()?.seatAmountInt ?: 0) {
                    return true
                }
                toast("超过限购人数，无法继续添加")
                return false
            }
        })
        mDataBinding.addPhoneView.run {
            // Typing is debounced by 50 ms and handled on the main thread, so free insurance is
            // matched only once a full mobile number is present, free insurance is on and
            // passengers exist.
            RxTextView.textChanges(inputPhoneView)
                    .debounce(50, TimeUnit.MILLISECONDS)
                    .map { it.toString() }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        //已开启免费保险且有乘客时，按手机号匹配免费保险
                        if (TextUtil.isMobileNum(it) && freeInsuranceOpened && hasContacts() && !it.isNullOrBlank()) {
                            mPresenter.matchFreeInsurance(it, getContacts())
                        }
                    }
            // Picking a phone from the address book needs the contacts permission first; the
            // picked number returns through onActivityResult with request code 2.
            setOnChoicePhone {
                requestContactPermission()
            }
        }

        //优惠券显示
        RxViewUtils.clicks(mDataBinding.labelView) {
            openCouponChoice()
        }
        mDataBinding.detailInsuranceView.setOnInsuranceListener(object : BusShiftDetailInsurance.OnInsuranceListener{
            // Checking insurance first shows the protocol through the presenter, and price
            // recalculation then happens in that popup's confirm handler; unchecking re-prices at
            // once.
            override fun onPreCheck(isCheck: Boolean) {
                if(isCheck)
                    mPresenter.requestInsuranceProtocol(true)
                else
                    calculatePrice(true)
            }

            override fun onProtocol() {
                mPresenter.requestInsuranceProtocol()
            }
        })
        mDataBinding.shiftInfoView.setOnShiftInfoClick(object : BusShiftInfoView.OnShiftInfoClick{
            override fun onNavi(endName: String, latLng: LatLng) {
                showMapChoice(endName, latLng)
            }

            override fun onProtocol() {
                jumpToProtocolTotal(TicketProtocolType.BUS_SELL_PROTOCOL)
            }

            // Looks up the tapped station through the presenter; the result comes back in
            // jumpToStation.
            override fun onStation(stationNo: String) {
                mPresenter.requestStation(stationNo)
            }

            override fun onPass() {
                showPassPopup()
            }
        })
        mDataBinding.shiftChoiceView.setOnShiftChoiceClick(object : BusShiftChoiceView.OnShiftChoiceClick{
            override fun onPass() {
                showPassPopup()
            }

            override fun onProtocol() {
                jumpToProtocolTotal(TicketProtocolType.BUS_SELL_PROTOCOL)
            }

            override fun onStart() {
                openBoardingChoice()
            }

            override fun onEnd() {
                openAlightingChoice()
            }

            // Fired by the choice widget when points change, so custom shifts are re-queried only
            // once both ends are chosen.
            override fun updateShift() {
                refreshShiftInfo()
            }
        })
        mDataBinding.freeInsuranceView.setOnRuleListener(object : BusShiftFreeInsurance.OnFreeListener{
            override fun onFreeRule() {
                jumpToProtocolTotal(TicketProtocolType.FREE_INSURANCE_RULE)
            }

            override fun onFreeProtocol() {
                jumpToProtocolTotal(TicketProtocolType.FREE_INSURANCE_PROTOCOL)
            }
        })
        mDataBinding.memberDetailView.setMemberListener(object : MemberShiftDetailView.OnMemberListener{
            override fun onShowRight(cardId: String?, resultId: Int) {
                mPresenter.requestMemberRight(cardId,resultId)
            }

            override fun onChangeCheck(choice: MemberLineResultG?) {
                // Storing the choice before re-pricing matters, because calculatePrice reads
                // choiceMember to decide between member matching and coupon matching.
                choiceMember = choice
                calculatePrice(true)
            }
        })
    }

    private fun readIntentData() {
        // All extras are optional; missing ones leave their fields at null or empty defaults.
        intent.extras?.run {
            shiftInfo = getParcelable("shift")
            val choice = getParcelable<MemberLineResultG>("memberLine")
            if (null != choice)
                choiceMember = choice
            val revenue = getParcelable<RevenueStrategyInfo>("revenueInfo")
            if(null != revenue)
                revenueStrategy = revenue
            val cards = getParcelableArrayList<BusCardBean>("cards")
            if(null != cards){
                cards.forEach {
                    // Cards come as one mixed list. Type 1 carries a member line and type 2 a
                    // revenue strategy; an item whose payload is null, or any other type, is
                    // skipped.
                    when(it.itemType){
                        1-> {
                            val card = it.memberLineResult ?: return@forEach
                            memberLines.add(card)
                        }
                        2->{
                            val item = it.revenueStrategyInfo ?: return@forEach
                            revenueStrategies.add(item)
                        }
                    }
                }
            }
        }
        // The status bar is made immersive, so the title view is padded by the status bar height
        // to keep it below the system bar.
        setDefaultStatusBar(false)
        immersiveStatusBar()
        val statusHeight = StatusBarUtils.getStatusBarHeight(mContext)
        mDataBinding.titleView.setPadding(0, statusHeight, 0, 0)
        //设置Title 显示

        val targetName = shiftInfo?.targetCityName
        // The title uses the target city when it is set and falls back to the stop name. Example:
        // an empty target city and the stop "East Gate" give "<start city>-East Gate".
        val endName = if (targetName.isNullOrBlank()) shiftInfo?.stopName ?: "" else targetName
        mDataBinding.titleView.setTitle("${shiftInfo?.startCityName}-$endName")
        mDataBinding.titleView.setOnBackListener {
            showExitPopup()
        }
        // A locally cached "1" pre-checks the protocol box, which lets checkSubmit skip the
        // protocol dialog.
        val openCheck = LocalCache.getSimpleString(this@BusShiftDetailActivity, "ticket_shift_check")
        if (openCheck == "1")
            mDataBinding.tipView.setCheck(true)

        //是否开启免费保险
        freeInsuranceOpened = mPresenter.getGlobalConfig(BusGlobalConfig.FREE_INSURANCE_OPENED.name) == "1"

        // The price area starts as "--" with a grey button until passengers and a shift result
        // exist.
        resetPriceDisplay()
    }

    private fun initShiftView() {
        // Only runs once shift details have loaded; it then fetches contacts, coupon state and
        // insurance, and sets up the passenger widget from the shift's limits.
        if (null == mPresenter.getShiftResult()) return
        val mBusShift = mPresenter.getShiftResult()!!
        mDataBinding.contentLayout.visibility = View.VISIBLE
        mPresenter.requestContacts(false)
        mDataBinding.addPhoneView.setRootBackground(R.drawable.shape_white_8)
        //初始化优惠券状态
        mPresenter.initCouponState()
        mDataBinding.memberDetailView.setData(memberLines)
        //初始化保险数据
        mPresenter.requestInsurance()
        //初始化联系人显示
        mDataBinding.contactView.run {
            // The carry-child limit comes from the shift only when the presenter allows carrying
            // children; otherwise it is 0 and disabled.
            if (mPresenter.isCanCarryChild()) {  //可以携带儿童
                setCarryChild(mBusShift.childSAmountInt, true)
            } else {
                setCarryChild(0, false)
            }
            setChildInfo(mPresenter.isCanBuyChild(), mBusShift.getChildUseAdultIdcard() == "1")
            setTicketCount(mPresenter.getRemainCount(), mBusShift.seatAmountInt, "")
            setAllowTicket(mBusShift.allowIdCardType ?: "")
        }
        // The pre-sale part of the tip view is shown only for SHIFT_BST schedules.
        val isShow = mBusShift.scheduleTypeEnum == ScheduleType.SHIFT_BST
        mDataBinding.tipView.isShowPre(isShow)
    }

    private fun checkSubmit() {
        // Validation order sets which message the user sees first: custom-shift points, then
        // passengers, then a phone that is present and well formed.
        val list = mDataBinding.contactView.contacts
        val phone = mDataBinding.addPhoneView.getInputText()
        val type = shiftInfo?.scheduleTypeEnum
        val isCustom = type == ScheduleType.SHIFT_CUSTOM
        val toastMsg = when {
            isCustom && null == mDataBinding.shiftChoiceView.getChoiceStart() -> "请先选择上车点"
            isCustom && null == mDataBinding.shiftChoiceView.getChoiceEnd() -> "请先选择下车点"
            list.isEmpty() -> "请至少添加一个乘客信息"
            phone.isNullOrBlank() -> "请填写取票人手机号"
            !TextUtil.isMobileNum(phone) -> "请输入正确的手机号"
            else -> ""
        }
        // An empty message means every check passed; an unchecked protocol box then opens the
        // agreement dialog, whose agree button ticks it and submits from step 0.
        if (toastMsg.isNotEmpty()) {
            toast(toastMsg)
        } else {
            val check = mDataBinding.tipView.isCheck()
            if (!check) {
                showProtocolDialog()
            } else {
                submitWithStep(0)
            }
        }
    }

    private fun hasContacts(): Boolean {
        return getContacts().isNotEmpty()
    }

    private fun getContacts(): List<PassengerResultG> {
        return mDataBinding.contactView.contacts
    }

    /**
     * 自定义班次选定上下车点后重新查询班次
     */
    private fun refreshShiftInfo() {
        // Sends the boarding time and code from the chosen start, together with the alighting name
        // from the chosen end, as one new shift query.
        val choiceStart = mDataBinding.shiftChoiceView.getChoiceStart()
        val choiceEnd = mDataBinding.shiftChoiceView.getChoiceEnd()
        if (null != choiceStart && null != choiceEnd) {
            mPresenter.requestShiftDetail(shiftInfo, choiceStart.boardingTime, choiceEnd.alightingName, choiceStart.boardingCode, true)
        }
    }

    /**
     * Once permission is granted, the system contact picker is launched with request code 2; a
     * refusal only shows a toast.
     */
    @SuppressLint("CheckResult")
    private fun requestContactPermission() {
        requestPermission(PermissionType.CONTACTS, "授权通讯录权限，将帮助您通过通讯录的选择，快速填写手机号码", object : OnPermissionListener {
            override fun onGranted() {
                val intent = Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, 2)
            }

            override fun onRefuse() {
                ToastUtil.showShortToast(mContext, R.string.toast_permission_denied)
            }

        })
    }


    /**
     * 获取联系人信息
     */
    private fun onPhoneRead(data: Intent?) {
        // Resolves the picked contact URI to a contact id and then scans every phone row of that
        // contact; the loop overwrites phone each time, so the last row read is used.
        var phone = ""
        val uri = data?.data
        if (null != uri) {
            val cursor = contentResolver.query(uri, null, null, null, null)
            // Nothing is read when the cursor is null or empty, or when the contact has no phone
            // number, and phone then stays empty.
            if (null != cursor && cursor.count > 0) {
                cursor.moveToFirst()
                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val cur = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", arrayOf(id ?: ""), null)
                    if (cur != null && cur.moveToFirst()) {
                        while (cur.isAfterLast == false) {
                            phone = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            cur.moveToNext()
                        }
                    }
                    if (cur != null && !cur.isClosed)
                        cur.close()
                }
            }
            cursor?.close()
        }
        // Dashes and spaces are removed before filling the field. Example: "138-0000 0000" becomes
        // "13800000000". An empty result leaves the current input as it is.
        val realPhone = phone.replace("-", "").replace(" ", "")
        if(!TextUtil.isEmptyString(realPhone))
            mDataBinding.addPhoneView.inputPhoneView.setText(realPhone)
    }

    private fun initContactRecyclerView() {
        // Chooses between the two shift layouts. Custom shifts get the boarding preset before the
        // first query, and the query always uses the first boarding code or "" when there is none.
        val type = shiftInfo?.scheduleTypeEnum
        val isCustom = type == ScheduleType.SHIFT_CUSTOM
        mDataBinding.shiftInfoView.visibility = if(isCustom) View.GONE else View.VISIBLE
        mDataBinding.shiftChoiceView.visibility = if(isCustom) View.VISIBLE else View.GONE
        //如果是自定义班次，先设置上车点，再查询站点
        if(isCustom)
            mDataBinding.shiftChoiceView.setPreShiftInfo(shiftInfo)
        val bo = shiftInfo?.boardings?.firstOrNull()?.boardingCode ?: ""
        mPresenter.requestShiftDetail(shiftInfo, shiftInfo?.drvTime, shiftInfo?.stopName,bo)
    }

    fun onContactClick() {
        // With no passengers yet, contacts are requested from the presenter with the true flag;
        // otherwise the picker popup opens directly.
        if (hasContacts()) {
            showContactPopup()
        } else {
            mPresenter.requestContacts(true)
        }
    }

    /**
     * 显示联系人选择弹窗
     */
    override fun showContactPopup() {
        // Builds a new picker each time from the widget's original passenger list and the shift's
        // allowed ID types, then shows it; it does nothing until shift details exist.
        if (null == mPresenter.getShiftResult()) return
        val size = mDataBinding.contactView.arrowMaxCount
        contactPopup = BusContactPopup(mContext, size)
        val list = mDataBinding.contactView.originPassengers
        contactPopup!!.setList(list)
        contactPopup?.setAllowTicketType(mPresenter.getShiftResult()?.allowIdCardType)
        contactPopup!!.setIsCanBuyChild(mPresenter.isCanBuyChild())
        contactPopup!!.setOnContactListener(object : BaseContactPopup.OnContactListener {
            override fun onAdd() {
                val intent = Intent(mContext, AddPassengerActivity::class.java)
                intent.putExtra("pageType", TicketPageType.BUS_PASSENGER_CHOICE.type)
                // Request code 5 is used for the add screen; onActivityResult matches the returned
                // result code BUS_PASSENGER_CHOICE to reload contacts.
                customStartSingleActivity(intent, 5)
                //延时关闭弹窗
                mDataBinding.contactView.postDelayed(object : Runnable {
                    override fun run() {
                        contactPopup?.dismiss()
                    }

                }, 500)
            }

            override fun onChoice(list: List<PassengerResultG>?) {
                mDataBinding.contactView.setContacts(list)
            }

            override fun onEdit(bean: PassengerResultG?) {
                editPassenger(bean)
            }

        })
        contactPopup!!.showPopup()
    }

    private fun editPassenger(bean: PassengerResultG?) {
        // Opens the add-passenger screen in edit mode with the selected passenger and closes the
        // picker after the same 500 ms delay; a null passenger does nothing.
        if (null != bean) {
            val intent = Intent(mContext, AddPassengerActivity::class.java)
            intent.putExtra("contactInfo", bean)
            intent.putExtra("pageType",TicketPageType.BUS_PASSENGER_CHOICE.type)
            customStartSingleActivity(intent, 5)
            mDataBinding.contactView.postDelayed(object : Runnable {
                override fun run() {
                    contactPopup?.dismiss()
                }
            }, 500)
        }
    }

    private fun openCouponChoice() {
        // Sends the pre-discount total from getTotalPrice together with the passengers, so the
        // coupon screen matches against fare, service fee and premium only.
        val request = mPresenter.getCouponRequest(getTotalPrice().toDouble(), getContacts())
        val intent = Intent(mContext, CouponChoice::class.java)
        intent.putExtra("couponRequest", request)
        if (null != mPresenter.getChoiceCoupon()) {
            val match = mPresenter.getChoiceCoupon()
            intent.putExtra("choiceId", match?.id)
        }
        // The coupon screen is started with request code 4, and its result is picked up in
        // onActivityResult by result code 4.
        intent.putExtra("pageType", 4)
        customStartSingleActivity(intent, 4)
    }

    private fun onStartPointResult(result: ActivityResult) {
        // Only a PointStartBoard under "data" is applied; a cancelled pick with no data changes
        // nothing.
        result.data?.extras?.run {
            val bean = getParcelable<PointStartBoard>("data")
            bean?.run {
                mDataBinding.shiftChoiceView.setupStartPoint(this)
            }
        }
    }

    private fun onAlightingResult(result: ActivityResult) {
        result.data?.extras?.run {
            val bean = getParcelable<PointEndBoard>("data")
            bean?.run {
                mDataBinding.shiftChoiceView.setupEndPoint(this)
            }
        }
    }

    private fun openAlightingChoice(){
        val intent = Intent(mContext,BusMultiPointActivity::class.java)
        // The lists are copied into ArrayList because putParcelableArrayListExtra needs that type;
        // when the shift has no alightings, the picker opens without a current choice or list.
        val alightings  = shiftInfo?.alightings?.run { ArrayList(this) }
        if(null != alightings){
            intent.putExtra("choiceEnd",mDataBinding.shiftChoiceView.getChoiceEnd())
            intent.putParcelableArrayListExtra("alightings",alightings)
        }
        customStartLauncher(alightingLauncher,intent)
    }

    private fun openBoardingChoice(){
        val intent = Intent(mContext,BusMultiPointActivity::class.java)
        // Same as the alighting picker, but it passes the boarding list and the current start
        // choice.
        val boardings = shiftInfo?.boardings?.run { ArrayList(this) }
        if(null != boardings){
            intent.putExtra("choiceStart",mDataBinding.shiftChoiceView.getChoiceStart())
            intent.putParcelableArrayListExtra("boardings",boardings)
        }
        customStartLauncher(boardingLauncher,intent)
    }

    /**
     * 显示价格/优惠详情
     */
    @SuppressLint("DefaultLocale")
    fun updatePriceDetail() {
        // Rebuilds the itemised price list and final amount from the totalPrice field set by
        // calculatePrice; it shows member or coupon discounts but never changes totalPrice itself.
        SoftInput.hideSoftInput(this, mDataBinding.addPhoneView.inputPhoneView)
        var insuranceDiscount = BigDecimal.ZERO  //保险金额
        val priceList = ArrayList<PriceBean>()
        val mShiftDetailResult = mPresenter.getShiftResult()
        // With no passengers, the display is reset and the method returns before any row is built.
        if (!hasContacts()) {
            resetPriceDisplay()
            return
        }
        val size = mDataBinding.contactView.getContactCount()
        val childSize = mDataBinding.contactView.childrenCount
        // The adult count is everyone minus the children. Example: 3 passengers with 1 child give
        // 2 adult tickets.
        val halfSize = size - childSize

        val free = mDataBinding.contactView.carryCount
        val realSize = mDataBinding.contactView.totalCount
        var freeStr = ""
        if (free > 0) {
            freeStr = "(免票儿童$free" + "人)"
        }
        // Starts from the total that already includes fares, service fee, insurance, premium, the
        // revenue item and any member card price, and subtracts the discounts from there.
        var totalServicePrice: BigDecimal = totalPrice //优惠前金额
        val ticket = "${realSize}人" + freeStr
        priceList.add(PriceBean("出行人数", "", ticket))
        if (mPresenter.isHaveInsurance() && mDataBinding.detailInsuranceView.isInsuranceCheck && null != mPresenter.getInsuranceModel()) {  //有保险，且勾选了保险
            priceList.add(PriceBean("出行保障", "¥${mPresenter.getInsuranceModel()?.insPrice}", "x${size}人"))
            // The insurance amount is tracked on its own so that no discount can eat into it.
            // Example: insurance of 5 for 3 passengers gives 15.
            insuranceDiscount = BigDecimal("${mPresenter.getInsuranceModel()?.insPriceInt}").multiply(BigDecimal(size))
        }
        //卖点券
        val revenue = revenueStrategy
        if(null != revenue){
            // The revenue row counts every passenger, adults plus children.
            priceList.add(PriceBean(revenue.sellPointTitle,"¥${revenue.sellPrice}","x${halfSize + childSize}份"))
        }
        if (null != mShiftDetailResult) {
            // The service fee row appears only when the fee is above zero and is charged per
            // passenger.
            if (mShiftDetailResult.servicePriceInt > 0.00)
                priceList.add(PriceBean(getString(R.string.service_charge), "¥${mShiftDetailResult.getServicePrice()}", "x${size}人"))
            if (halfSize > 0)
                priceList.add(PriceBean(getString(R.string.person_ticket), "¥${mShiftDetailResult.getFullPrice()}", "x${halfSize}人"))
            if (childSize > 0)
                priceList.add(PriceBean(getString(R.string.child_ticket), "¥${mShiftDetailResult.getHalfPrice()}", "x${childSize}人"))
            //保费按全票价计算
            if (mShiftDetailResult.scheduleTypeEnum == ScheduleType.SHIFT_BST) {
                // For SHIFT_BST schedules, the premium row is full price times rate times the
                // number of passengers. Example: full price 50, rate 0.02 and 3 passengers give
                // ¥3.
                val preRate = mShiftDetailResult.getPremiumRateInt().toBigDecimal()
                val premium = mShiftDetailResult.fullPriceInt.toBigDecimal().multiply(preRate)
                val preTotal = premium.multiply(BigDecimal(size))
                val preStr = "¥${TextUtil.subZeroAndDot(preTotal.toDouble())}"
                priceList.add(PriceBean(getString(R.string.premium_price), preStr, ""))
            }
            //会员卡优惠
            val memberMatch = mPresenter.getMemberMatch()
            var isMemberPay = false
            if (null != memberMatch) {
                // The member discount is capped at the total minus insurance and then kept at zero
                // or above. Example: total 146, insurance 15 and discount 20 give min(20, 131) =
                // 20, so the total becomes 126.
                var reduce = totalServicePrice.subtract(insuranceDiscount)
                val discountAmount = memberMatch.discountAmount
                if (!discountAmount.isNullOrBlank()) {
                    val amount = BigDecimal(discountAmount)
                    if (amount.compareTo(reduce) < 0)  //忽略掉多余的优惠数字
                        reduce = amount
                    if (reduce.compareTo(BigDecimal.ZERO) > 0) {
                        totalServicePrice = totalServicePrice.subtract(reduce)
                        totalServicePrice = totalServicePrice.max(BigDecimal.ZERO)
                        priceList.add(PriceBean("会员卡购票本单立省", "-¥${TextUtil.subZeroAndDot(reduce.toDouble())}", ""))
                    }
                }
                // A non-blank card sell price adds a row for buying the card and marks the order
                // as a member purchase, which skips the whole coupon section below.
                val memberCardSellPrice = memberMatch.memberCardSellPrice
                if (!memberCardSellPrice.isNullOrBlank()) {
                    val memberPayStr = BigDecimal(memberCardSellPrice)
                    priceList.add(PriceBean(memberMatch.memberCardName, "¥${TextUtil.subZeroAndDot(memberPayStr.toDouble())}", ""))
                    isMemberPay = true
                }
            }
            //购买会员卡时不再使用优惠券
            if (!isMemberPay) {
                val coupon = mPresenter.getChoiceCoupon()
                var isCouponUsed = false
                if (null != coupon) {
                    mDataBinding.labelView.setCenterText(coupon.couponName)//设置优惠券名称
                    val couponReduce = coupon.reduceAmount
                    if (!couponReduce.isNullOrBlank()) {
                        // The coupon has the same cap as the member discount. Example: total 146,
                        // insurance 15 and coupon 200 reduce only 131, so 15 is left.
                        var reduceAmount = totalServicePrice.subtract(insuranceDiscount)
                        val amount = BigDecimal(couponReduce)
                        if (amount.compareTo(reduceAmount) < 0) //忽略掉多余的优惠数字
                            reduceAmount = amount
                        totalServicePrice = totalServicePrice.subtract(reduceAmount)
                        totalServicePrice = totalServicePrice.max(BigDecimal.ZERO)
                        val redAmount = TextUtil.subZeroAndDot(reduceAmount.toDouble())
                        priceList.add(PriceBean(getString(R.string.coupon), "-¥${TextUtil.subZeroAndDot(redAmount.toDouble())}", ""))
                        mDataBinding.submitView.setCoupon("(已优惠 ¥$redAmount)")
                        isCouponUsed = true
                    }
                }
                // Clears the coupon label and the submit hint whenever no coupon applies, so stale
                // text does not stay on screen.
                if (!isCouponUsed) {
                    mDataBinding.labelView.setCenterText("")
                    mDataBinding.submitView.setCoupon("")
                }
            }
        }
        // The breakdown list is filled and opening it is enabled even when the shift result is
        // null, in which case it holds only the traveller and optional rows.
        mDataBinding.submitView.setCanClickDetail(true)
        //设置源价格列表
        mDataBinding.submitView.setDetailList(mContext, priceList)
        //设置总价
        setTotalPriceText(TextUtil.subZeroAndDot(totalServicePrice.toDouble()))
    }

    /**
     * 计算总价，isMatchCoupon 为 true 时重新匹配优惠券
     */
    fun calculatePrice(isMatchCoupon: Boolean) {
        // Resets and rebuilds totalPrice from the shift result and current passengers, then
        // decides how discounts are fetched. With a member choice it requests a member match, with
        // isMatchCoupon it requests a coupon match, and otherwise it draws the breakdown directly.
        totalPrice = BigDecimal.ZERO
        val result = mPresenter.getShiftResult()
        // Without shift details, the coupon row, member widget and detail button are hidden or
        // disabled and the total stays zero.
        if (null == result) {
            mDataBinding.labelView.visibility = View.GONE
            mDataBinding.submitView.setCanClickDetail(false)
            mDataBinding.memberDetailView.visibility = View.GONE
            return
        }
        val list = getContacts()
        if (!hasContacts()) {
            resetPriceDisplay()
            return
        }
        // Base total is service fee per passenger, half price per child and full price per adult.
        // Example: service 2, full 50, half 25, 3 passengers and 1 child give 6 + 25 + 100 = 131.
        val childA = BigDecimal(mDataBinding.contactView.childrenCount)
        val size = BigDecimal(list.size)
        val sizeA = BigDecimal(list.size).subtract(childA)
        totalPrice = totalPrice.add(result.servicePriceInt.toBigDecimal().multiply(size))
        val halfA = result.halfPriceInt.toBigDecimal()
        val fullA = result.fullPriceInt.toBigDecimal()
        totalPrice = totalPrice.add(halfA.multiply(childA).add(fullA.multiply(sizeA)))
        val isInsurance = mPresenter.isHaveInsurance() && mDataBinding.detailInsuranceView.isInsuranceCheck && null != mPresenter.getInsuranceModel()
        // Insurance is added per passenger only when it exists, is checked and its model is
        // loaded. Example: 5 each for 3 passengers adds 15.
        if (isInsurance) {
            totalPrice = totalPrice.add(mPresenter.getInsuranceModel()!!.insPriceInt.toBigDecimal().multiply(size))
        }
        mDataBinding.tipView.isShowInsurance(isInsurance)
        // The SHIFT_BST premium here is multiplied by the adult count, while updatePriceDetail's
        // premium row uses the full passenger count.
        if (size.compareTo(BigDecimal.ZERO) > 0 && shiftInfo?.scheduleTypeEnum == ScheduleType.SHIFT_BST) {
            val preRate = result.getPremiumRateInt().toBigDecimal()
            totalPrice = totalPrice.add(result.fullPriceInt.toBigDecimal().multiply(preRate).multiply(sizeA))
        }
        // When member lines exist, the member widget is shown and the presenter is asked for
        // member lines on every recalculation.
        if (memberLines.isNotEmpty()) {
            mDataBinding.memberDetailView.visibility = if (size.compareTo(BigDecimal.ZERO) > 0) View.VISIBLE else View.GONE
            mPresenter.requestMemberLine(null)
        }
        mDataBinding.tipView.showMemberTip(hasContacts() && null != choiceMember)
        val sellPrice = revenueStrategy?.sellPrice
        if (null != sellPrice) {
            // The revenue sell price is added once per passenger. Example: 10 for 3 passengers
            // adds 30.
            totalPrice = totalPrice.add(BigDecimal(sellPrice).multiply(size))
        }
        // The total is shown before the member card price is added, so a card price first appears
        // in the breakdown drawn by the later callbacks.
        setTotalPriceText(TextUtil.subZeroAndDot(totalPrice.toDouble()))
        val member = choiceMember
        if (null != member) {
            if (size.compareTo(BigDecimal.ZERO) > 0) {
                val memberPrice = member.memberCardSellPrice
                if (!memberPrice.isNullOrBlank()) {
                    totalPrice = totalPrice.add(BigDecimal(memberPrice))
                }
                mDataBinding.labelView.visibility = View.GONE
                // The coupon row is hidden while a member card is chosen, and the match uses
                // getTotalPrice, which leaves out insurance, revenue and the card price.
                mPresenter.requestMemberMatch(member.memberCardId, getTotalPrice().toDouble(), getContacts())
            } else {
                mDataBinding.submitView.setCoupon("")
                updatePriceDetail()
            }
        } else if (isMatchCoupon && size.compareTo(BigDecimal.ZERO) > 0) {
            // Clears the old coupon hint before the new coupon match comes back.
            mDataBinding.submitView.setCoupon("")
            mPresenter.requestCouponMatch(getTotalPrice().toDouble(), getContacts())
        } else {
            updatePriceDetail()
        }
        // The total is written back into the shift result as a double, including the member card
        // price when one is chosen.
        result.totalPrice = totalPrice.toDouble()
    }

    //点击其他地方，收起键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on, so touches still reach
        // their targets after the keyboard is hidden.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            onTouchOutside(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onTouchOutside(ev: MotionEvent) {
        val view = currentFocus
        // Only a focused EditText hides the keyboard, and only when the touch lands outside its
        // bounds.
        if (view is EditText) {
            if (isOutsideView(view, ev)) {
                hideKeyboard(view)
            }
        }
    }

    private fun hideKeyboard(token: View) {
        if (isFinishing) return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(token.windowToken, 0)
    }

    private fun isOutsideView(view: EditText, ev: MotionEvent): Boolean {
        val local = IntArray(2)
        // The view's bounds are computed from its window position plus width and height; touching
        // exactly on an edge counts as inside.
        view.getLocationInWindow(local)
        val left: Int = local[0]
        val top: Int = local[1]
        val right = left + view.width
        val bottom = top + view.height
        return ev.x < left || ev.x > right || ev.y < top || ev.y > bottom
    }

    fun updateInsuranceVisibility(){
        // The insurance row appears only when passengers exist and the presenter reports insurance
        // for the shift.
        mDataBinding.detailInsuranceView.visibility = if(hasContacts() && mPresenter.isHaveInsurance()) View.VISIBLE else View.GONE
    }

    /**
     * 提交前的拦截步骤，step 为已经通过的步骤
     */
    private fun interceptSubmit(step: Int): Boolean {
        // step is the last gate already passed. Gate 1 is the insurance notice, gate 2 the revenue
        // offer and gate 3 the refund-time warning. Example: submitWithStep(1) skips the insurance
        // notice but can still show the revenue offer.
        if (mPresenter.isHaveInsurance() && !mDataBinding.detailInsuranceView.isInsuranceCheck && step < 1) {
            showInsureNoticeDialog()
            return true
        }
        // The revenue offer is shown only when none is chosen yet and the intent carried at least
        // one revenue strategy.
        if (null == revenueStrategy && revenueStrategies.isNotEmpty() && step < 2) {
            showRevenuePopup()
            return true
        }
        // Returning true stops this submission; the popup shown then calls submitWithStep again
        // with a higher step.
        if (mPresenter.isNeedEnsureDate() && step < 3) {
            notifyEnsureDate()
            return true
        }
        return false
    }

    private fun showInsureNoticeDialog() {
        // Three outcomes: ensure asks for the insurance protocol in submission mode, info opens
        // the protocol page, and refund continues submission past gate 1 without insurance.
        val dialog = InsureNoticeDialog(this).setOnInsureNoticeListener(object : InsureNoticeDialog.OnInsureNoticeListener {
            override fun onEnsureInsure() {
                mPresenter.requestInsuranceProtocol(true, true)
            }

            override fun onInsureInfo() {
                jumpToProtocolTotal(TicketProtocolType.BUS_INSURANCE_PROTOCOL)
            }

            override fun onRefundInsure() {
                submitWithStep(1)
            }
        })
        dialog.setInsureInfo(mPresenter.getInsuranceModel())
        dialog.showDialog()
    }

    //待支付订单提示
    override fun notifyHaveOrder(orderNo: String) {
        // Offers to open the pending order; the right button starts the order detail screen with
        // its order number.
        messagePopup =  TextPopup(mContext).setType(TextPopup.TITLE_TWO_BUTTON)
                    .setTitle("温馨提示", ContextCompat.getColor(this, R.color.black),
                            true)
                    .setText("您有一个待支付订单，请先到订单详情页支付或取消，再重新购票",
                            ContextCompat.getColor(this, R.color.black))
                    .setButton("取消", "查看订单")
                    .setOnRightListener {
                        openOrderDetail(orderNo)
                    }.showPopup()
    }

    //跳转到订单详情
    private fun openOrderDetail(orderNo: String) {
        // The order number goes in the "orderNo" extra, and the screen is started with this
        // activity's page type.
        val intent = Intent(mContext, BusOrderDetailActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        customStartActivity(intent, mPageType)
    }

    //显示提示信息
    override fun notifyEnsureDate() {
        // Warns that online refund is not possible within the shift's refund time limit, which is
        // formatted from minutes; continuing resumes submission past gate 3.
        if (null == mPresenter.getShiftResult()) return
        val msg = "重要提示：您所购买的班次距离发车时间不足${CarDateUtil.minuteToHour(mPresenter.getShiftResult()?.refundTimeLimit)}，不支持在线退票。如需办理退票，请选择跑腿退票或前往始发站办理！！"
        messagePopup = TextPopup(this).setText(msg, ContextCompat.getColor(this, R.color.black))
                .setTitle(resources.getString(R.string.notice_important), ContextCompat.getColor(this, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON).setButton("取消", resources.getString(R.string.pay_continue))
                .setOnRightListener {
                    submitWithStep(3)
                }.showPopup()

    }

    /**
     * 显示协议展示
     */
    private fun showProtocolDialog() {
        // Each protocol name is wrapped in book-title marks, joined into the dialog text and made
        // clickable. Tapping the first link opens that protocol and any other link requests the
        // insurance protocol.
        val tmpList = mDataBinding.tipView.protocolList
        val list = tmpList.map { it.getName() }.toTypedArray()
        val typeList = mutableListOf<String>()
        tmpList.forEach {
            typeList.add(it.getName())
        }
        val strBuilder = StringBuilder()
        for (i in typeList.indices) {
            list[i] = "《${typeList[i]}》"
            strBuilder.append(list[i])
        }
        TextPopup(this).setType(TextPopup.TITLE_TWO_BUTTON)
                .setTitle("服务协议及隐私保护", ContextCompat.getColor(this, R.color.black), true)
                .setText("为了更好的为您提供服务，保障您的合法权益，请您阅读并同意以下协议$strBuilder", ContextCompat.getColor(this, R.color.dim),
                        ContextCompat.getColor(this, R.color.blue_3), { position ->
                    if (position == 0) {
                        jumpToProtocolTotal(mDataBinding.tipView.protocolList[position])
                    } else {
                        mPresenter.requestInsuranceProtocol(false, false)
                    }
                }, *list).setButton("不同意", "同意")
                .setOnRightListener {
                    // Agreeing ticks the protocol box first, so later submissions skip this
                    // dialog, and then submits from step 0.
                    mDataBinding.tipView.setCheck(true)
                    submitWithStep(0)
                }.showPopup()
    }

    override fun notifyWebPay(url: String) {
        // Opens the web cashier page titled with the given URL and the ticket trade type.
        customStartSingleWeb("收银台", url, BizTradeType.TICKET.tradeType)
    }

    //免费保险显示
    override fun notifyFreeMatch(show: Boolean, isCheck: Boolean) {
        // Visibility and checked state are set together from the presenter's free-insurance match
        // result.
        mDataBinding.freeInsuranceView.visibility = if (show) View.VISIBLE else View.GONE
        mDataBinding.freeInsuranceView.setCheck(isCheck)
    }

    //保险信息显示
    override fun notifyInsurance() {
        // Passes the presenter's insurance model, which may be null, to the insurance row.
        mDataBinding.detailInsuranceView.setInsuranceData(mPresenter.getInsuranceModel())
    }

    //优惠信息  更新优惠信息
    override fun notifyMemberMatch() {
        // A missing match returns early. A discount that parses to a positive number becomes the
        // submit hint, otherwise the hint is cleared, and the breakdown is redrawn in both cases.
        val discount = mPresenter.getMemberMatch()?.discountAmount ?: return
        var coupon: String = if (discount.isNotBlank() && (discount.toDoubleOrNull() ?: 0.0) > 0.0) "会员卡本单已省 ¥${TextUtil.subZeroAndDot(discount)}" else ""
        mDataBinding.submitView.setCoupon(coupon)
        updatePriceDetail()
    }

    //优惠信息  更新优惠信息
    override fun notifyCouponDetail(isShowCoupon: Boolean) {
        // Shows the coupon row with the number of usable coupons, or clears it to "none
        // available", and then redraws the breakdown.
        mDataBinding.labelView.visibility = View.VISIBLE
        if (isShowCoupon) {
            mDataBinding.labelView.setRightText("${mPresenter.getCouponMatch()?.coupons?.size}张可用")
        } else {
            mDataBinding.labelView.setCenterText("")
            mDataBinding.labelView.setRightText("无可用")
        }
        updatePriceDetail()
    }

    override fun notifyMultiShiftDetail() {
        // Fills the choice widget and initialises the shift view. A changed, non-blank tip is
        // shown and popped up once, and a blank tip hides the label.
        val result = mPresenter.getShiftResult() ?: return
        mDataBinding.shiftChoiceView.setMultiShiftInfo(result)
        initShiftView()
        val tip = if(result.tip.isNullOrBlank()) null else result.tip
        if(null != tip){
            // Comparing against lastTip keeps repeated refreshes of the same multi-point shift
            // from popping up the same tip again.
            if(tip != lastTip){
                mDataBinding.tipLabel.visibility = View.VISIBLE
                mDataBinding.tipLabel.text = TicketTextUtil.html2Text(tip)
                showTipPopup()
                lastTip = tip
            }
        }
        if(null == tip)
            mDataBinding.tipLabel.visibility = View.GONE
    }

    override fun notifyShiftDetail() {
        // For custom shifts only the choice widget is filled here; fixed shifts fill the info view
        // and initialise the booking widgets. Unlike the multi-point path, any non-blank tip pops
        // up each time.
        if(null == mPresenter.getShiftResult()) return
        val result = mPresenter.getShiftResult()!!
        if(shiftInfo?.scheduleTypeEnum == ScheduleType.SHIFT_CUSTOM)
            mDataBinding.shiftChoiceView.setShiftInfo(result)
        else{
            mDataBinding.shiftInfoView.setShiftInfo(result,shiftInfo)
            initShiftView()
        }
        val tip = if(result.tip.isNullOrBlank()) null else result.tip
        if(null != tip){
            mDataBinding.tipLabel.visibility = View.VISIBLE
            mDataBinding.tipLabel.text = TicketTextUtil.html2Text(tip)
            showTipPopup()
        }
    }


    override fun notifyMemberCard(result: MemberCardResultG?, choicePosition: Int) {
        // Opens the member card popup at the given position; submitting a benefit marks it as used
        // in the member widget by its result id.
        MemberCardPopup(this).setProtocolListener(object : MemberCardPopup.OnProtocolListener{
            override fun onDetail(benefits: MemberCardResultG.BenefitsItem) {
                openBenefitDetail(benefits)
            }

            override fun onProtocol() {
                jumpToProtocolTotal(TicketProtocolType.MEMBER_CARD_PROTOCOL)
            }

            override fun onSubmit(resultId: Int) {
                 mDataBinding.memberDetailView.setUseRight(resultId)
            }
        }).setRecyclerData(result, choicePosition).showPopup()
    }

    //会员卡权益详情
    private fun openBenefitDetail(bean : MemberCardResultG.BenefitsItem){
        // Text benefits open a rich-text page with the HTML and name, H5 benefits open the detail
        // page with the item, and any other type opens nothing.
        val type = IntroduceType.typeOf(bean.introduceType)
        var intent : Intent? = null
        when(type){
            IntroduceType.TEXT->{
                intent = Intent(mContext,RichActivity::class.java)
                intent.putExtra("html",bean.introduceText)
                intent.putExtra("title",bean.name)
            }
            IntroduceType.H5->{
                intent = Intent(mContext,MemberRightDetail::class.java)
                intent.putExtra("info",bean)
            }
        }
        customStartSingleActivity(intent?:return)
    }

    private fun showTipPopup() {
        // Shows the current shift tip as an important notice with a single button; it does nothing
        // without shift details.
        if (mPresenter.getShiftResult() == null) return
        val redColor = ContextCompat.getColor(this, R.color.black)
        tipPopup = TextPopup(this).setText(mPresenter.getShiftResult()?.tip ?: "", redColor)
                .setTitle(resources.getString(R.string.notice_important), redColor)
                .setType(TextPopup.TITLE_ONE_BUTTON).setButton(resources.getString(R.string.know))
                .showPopup()
    }

    private fun showPassPopup() {
        // Shows the custom start and end points and the end name from the loaded shift result.
        if (null == mPresenter.getShiftResult()) return
        val result = mPresenter.getShiftResult()!!
        passPopup = BusPassPopup(mContext).setData(result.customStart, result.customEnd, result.endName).showPopup()
    }

    private fun showMapChoice(endName: String, latLng: LatLng) {
        // Any open map chooser is dismissed before a new one is built. Blank map names are
        // filtered out, and the chosen name is passed to the navigation helper with the
        // destination.
        mapChoicePopup?.dismiss()
        val availableMaps = MapNavigationHelper.getAvailableMaps(this)
        if (availableMaps.isNotEmpty()) {
            val list = availableMaps.filter { it.isNotBlank() }.toCollection(ArrayList())
            mapChoicePopup = ChoicePopup(this).setChoiceList(list)
                    .setOnChoiceListener { startMapNavigation(list[it], endName, latLng) }.showPopup()
        } else {
            toast("未找到地图应用")
        }
    }

    private fun startMapNavigation(mapName: String, endName: String, latLng: LatLng) {
        MapNavigationHelper.startToMapNavigation(this, mapName, endName = endName, toPosition = latLng)
    }

    override fun notifyNativePay(orderNo: String) {
        // Loading is stopped before paying. SDK channels pay through sdkToPay; other channels open
        // the native pay screen with request code 1.
        stopLoading()
        if (TicketAppUtil.isSdkChannel()) {
            sdkToPay(orderNo)
        } else {
            val intent = Intent(mContext, BusPayActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("pageType", TicketPageType.BUS_SHIFT_DETAIL.type)
            customStartSingleActivity(intent, 1)
        }
    }

    override fun notifyUserPhone(phone: String) {
        // Fills the phone field with the user's phone from the presenter.
        mDataBinding.addPhoneView.setInputText(phone)
    }

    fun showExitPopup() {
        // The left button leaves: it closes any message popup and the keyboard, then goes back;
        // the right button only closes this popup.
        exitPopup = TextPopup(this).setText(resources.getString(R.string.exit_shift_detail),
                ContextCompat.getColor(this, R.color.black)).setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("确定离开", "点错了").setOnLeftListener {
                    if (messagePopup?.isShowing == true) {
                        messagePopup?.dismiss()
                    }
                    SoftInput.hideSoftInput(this, mDataBinding.addPhoneView.inputPhoneView)
                    onBackPressed()
                }.showPopup()

    }

    override fun notifyContactList(list: List<PassengerResultG>) {
        // Replaces the passenger widget's source list with the contacts from the presenter.
        mDataBinding.contactView.initContacts(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches mix request codes and result codes. Request codes match the pay screen and the
        // contact picker; result codes match the passenger editor and the coupon screen.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TicketPageType.BUS_SHIFT_DETAIL.type) {
            mPresenter.initCouponState()
        } else if (requestCode == 2) {  //获取联系人信息成功
            onPhoneRead(data)
        } else if (resultCode == TicketPageType.BUS_PASSENGER_CHOICE.type) {
            mPresenter.requestContacts(true)
        } else if (resultCode == 4 && null != data) {
            // "notUsed" set to true clears the coupon, and false returns without change. Otherwise
            // a "usedCoupon" extra replaces the coupon, and re-pricing then runs with false so the
            // choice is not re-matched.
            if (data.hasExtra("notUsed")) {
                var isNoUse = false
                isNoUse = if (null != data.extras) data.extras!!.getBoolean("notUsed", false) else false
                if (!isNoUse) return
                mPresenter.setChoiceCoupon(null)
            } else {
                if (!data.hasExtra("usedCoupon")) return
                val extra = data.extras
                mPresenter.setChoiceCoupon(extra?.getSerializable("usedCoupon") as CouponMatchResultG.CouponMatchInfo?)
            }
            calculatePrice(false)
        }
    }

    override fun onBackPressed() {
        // Dismisses the exit popup if it is showing before the normal back handling.
        if (null != exitPopup && exitPopup!!.isShowing) {
            exitPopup!!.dismiss()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Every popup that may still be attached is dismissed, and the passenger widget gets its
        // own destroy call.
        super.onDestroy()
        messagePopup?.dismiss()
        revenuePopup?.dismiss()
        contactPopup?.dismiss()
        exitPopup?.dismiss()
        tipPopup?.dismiss()
        mapChoicePopup?.dismiss()
        insureProtocolPopup?.dismiss()
        passPopup?.dismiss()
        mDataBinding.contactView.onDestroy()
    }

    fun getTotalPrice(): BigDecimal {
        // Pre-discount total without insurance, revenue item or member card price, used for member
        // and coupon matching. Example: service 2, half 25, full 50, 3 passengers and 1 child give
        // 131, plus the premium on adults for SHIFT_BST.
        val shift = mPresenter.getShiftResult()
        if(null == shift || getContacts().isEmpty()) return BigDecimal.ZERO
        val contactList = getContacts()
        val childSize = mDataBinding.contactView.childrenCount
        val childA = childSize.toBigDecimal()
        val size = contactList.size.toBigDecimal()
        val sizeA = size.subtract(childA)
        val serviceA = shift.servicePriceInt.toBigDecimal()
        val halfA = shift.halfPriceInt.toBigDecimal()
        val fullA = shift.fullPriceInt.toBigDecimal()
        val preRate = shift.getPremiumRateInt().toBigDecimal()
        var total = serviceA.multiply(size).add(halfA.multiply(childA)).add(fullA.multiply(sizeA))
        if(shiftInfo?.scheduleTypeEnum == ScheduleType.SHIFT_BST)
            total = total.add(fullA.multiply(preRate).multiply(sizeA))
        return total
    }

    private fun resetPriceDisplay() {
        // Shows "--", clears the breakdown and coupon hint, disables the detail view and greys the
        // submit button.
        mDataBinding.submitView.setCanClickDetail(false)
        mDataBinding.submitView.setDetailList(mContext, java.util.ArrayList<PriceBean>())
        mDataBinding.submitView.setPrice("--")
        mDataBinding.submitView.setCoupon("")
        mDataBinding.submitView.priceSubmit.setBackgroundResource(R.drawable.ticket_shape_grey_4_2)
    }

    private fun setTotalPriceText(priceStr: String) {
        // Setting a real price also switches the submit button to the orange background.
        mDataBinding.submitView.setPrice(priceStr)
        mDataBinding.submitView.priceSubmit.setBackgroundResource(R.drawable.btn_orange_g_4)
    }

    /**
     * 重新校验步骤
     */
    fun submitWithStep(step: Int) {
        // Every submit path comes through here with the highest gate passed so far; only when no
        // gate stops it is the order sent.
        if (interceptSubmit(step)) {   //在拦截内不走提交逻辑
            return
        }
        val member = choiceMember
        val revenue = revenueStrategy
        // An absent member choice or revenue item is sent as an empty string, and the boarding
        // code comes from the loaded shift result.
        mPresenter.submitOrder(mDataBinding.addPhoneView.getInputText(),mDataBinding.detailInsuranceView.isInsuranceCheck,insuranceConfirmed,mPresenter.getShiftResult()?.boardingCode,mDataBinding.freeInsuranceView.isCheck, if (null != member) member.memberCardId else "",if (null != revenue) revenue.revenueCode else "", mDataBinding.contactView.contacts)
    }

    fun showRevenuePopup() {
        // Only the first revenue strategy is offered, priced for the current passenger count.
        // Cancel continues without it; ensure adopts it, re-prices with coupon re-matching and
        // continues past gate 2.
        if(null == mPresenter.getShiftResult()) return
        if(revenueStrategies.isNotEmpty()){
            revenuePopup = BusRevenuePopup(this).setRevenueData(revenueStrategies[0],mDataBinding.contactView.contacts.size).setOnRevenueListener(object : BusRevenuePopup.OnRevenueListener{
                override fun onCancel() {
                    submitWithStep(2)
                }

                override fun onEnsure() {
                    if(revenueStrategies.isNotEmpty()) revenueStrategy = revenueStrategies[0]
                    calculatePrice(true)
                    submitWithStep(2)
                }

                override fun onProtocol() {
                    jumpToProtocol(TicketProtocolType.ENJOY_TRAVEL)
                }
            }).showPopup()
        }
    }

    override fun showInsProtocolPopup(url: String?, isCheck: Boolean, isRequest:Boolean) {
        // isCheck sets the popup buttons and isRequest marks submission mode. Confirming fetches
        // insurance if it is missing, checks the insurance row and re-prices, and in submission
        // mode also records confirmation and continues past gate 1.
        insureProtocolPopup = InsureProtocolPopup(mContext).setButton(isCheck).setProtocolText(url).setInsureListener(object : InsureProtocolPopup.OnInsureListener{
            override fun onCancel() {
                // Outside submission, cancelling only closes the popup; during submission it
                // continues without insurance.
                if(isRequest)
                    submitWithStep(1)
            }

            override fun onEnsure() {
                if(null == mPresenter.getInsuranceModel())
                    mPresenter.requestInsurance()
                mDataBinding.detailInsuranceView.refreshInsurance(true)
                calculatePrice(true)
                if(isRequest){
                    insuranceConfirmed = true
                    submitWithStep(1)
                }
            }

            override fun onProtocol(type: TicketProtocolType) {
                jumpToProtocolTotal(type)
            }
        }).showPopup()
    }

    override fun jumpToStation(shift: MapStationInfo) {
        val intent = Intent(mContext,BusStationActivity::class.java)
        // The station is wrapped in a Bundle stored under "data", so the station screen reads a
        // nested bundle and not the parcelable directly.
        val bundle = Bundle()
        bundle.putParcelable("data",shift)
        intent.putExtra("data",bundle)
        customStartSingleActivity(intent)
    }
}
