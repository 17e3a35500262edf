/*
 * Drives the quick intercity ticket booking screen: it reads the shift, line and package extras,
 * lets the user pick boarding and alighting points, passengers, seats and a phone number, and then
 * submits the order and opens the web payment page. The activity acts as the view for
 * CreateQuickPresenter. It asks the presenter to load data, and the presenter calls back through
 * the notify/refresh methods. Picking both points triggers requestPriceIfReady, which builds the
 * passenger, seat, phone and protocol views and queries the shift price. The price result then
 * flows through refreshShiftPrice, refreshPrice and showPrice into refreshPriceDetail. Views
 * placed in priceLayout are found again by string tag, so they are never added twice.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.provider.ContactsContract
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.IntercityPriceBinding
import app.databinding.MapNavigationHelper2
import app.databinding.TicketRequestClient
import com.caltevan.base.bean.ProtocolTemplateReq
import com.caltevan.base.coupon.CouponChoice
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.data.global.CouponMatchResultG
import com.caltevan.base.data.global.PassengerResultG
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.passenger.AddPassengerActivity
import com.caltevan.base.passenger.BaseContactPopup
import com.caltevan.base.passenger.HorizontalContact
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.PopupManager
import com.caltevan.base.util.PopupState
import com.caltevan.base.util.RxViewUtils
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.presenter.CreateQuickPresenter
import com.caltevan.client.car.intercity.widget.CarExtraRevenuePopup
import com.caltevan.client.car.intercity.widget.CreateAlternate
import com.caltevan.client.car.intercity.widget.CreateOtherView
import com.caltevan.client.car.intercity.widget.CreatePhone
import com.caltevan.client.car.intercity.widget.IntercityContactPopup
import com.caltevan.client.car.intercity.widget.IntercityShiftInfo
import com.caltevan.client.car.intercity.widget.NotifyShift
import com.caltevan.client.car.intercity.widget.QuickCountPassenger
import com.caltevan.client.car.intercity.widget.ServicePackagePopup
import com.caltevan.client.car.intercity.widget.TextWebDialog
import com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView
import com.caltevan.client.car.intercity.widget.seat.IntercitySeatView
import com.caltevan.client.data.bean.IntercityOrderSubmitReq
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.IntercityCreateResult
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.RefundRuleResult
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.data.enums.IntercityPopupType
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.UtilCarActivity
import com.caltevan.client.util.CarTextUtil
import com.caltevan.client.util.PriceUtil
import com.caltevan.client.widget.navi.NaviPopup
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.bean.PriceBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.popup.TipPopup
import com.caltevan.lib.util.Arith
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.math.BigDecimal

/**
 * Booking screen bound to IntercityPriceBinding. Its passenger UI has two modes. Real-name mode
 * uses a HorizontalContact list of saved passengers; count mode uses a QuickCountPassenger
 * adult/child counter. isRealNameMode decides which one is shown, priced and submitted.
 */
class CreateQuickActivity : BaseCarActivity<CreateQuickPresenter, IntercityPriceBinding>(),
    CreateQuickPresenter.CreateQuickView {

    /**
     * Chosen boarding point. It is null until the user, location, history or extras supply one;
     * isRouteValid may also reset it to null.
     */
    private var startPoint: PointBean? = null
    /**
     * Chosen alighting point. Pricing and submission wait until both this and startPoint are
     * non-null.
     */
    private var endPoint: PointBean? = null
    /**
     * Final amount shown on the price bar: the ticket sum plus fees and package, minus discounts.
     * Once there are passengers it is never below 0.01.
     */
    private var totalPrice = 0.0
    /**
     * True when the extras carried a non-null member line or service package. It forces real-name
     * mode even if the shift itself does not require it.
     */
    private var memberLineOn = false
    private var uiHandler: Handler? = null
    private var startLauncher: ActivityResultLauncher<Intent>? = null
    private var endLauncher: ActivityResultLauncher<Intent>? = null

    private var phoneView: CreatePhone? = null
    private var seatView: IntercitySeatView? = null
    private var shiftInfoView: IntercityShiftInfo? = null
    private var contactView: HorizontalContact? = null
    private var countView: QuickCountPassenger? = null
    private var otherView: CreateOtherView? = null
    private var alternateView: CreateAlternate? = null
    private var noticeDialog: TextWebDialog? = null
    private var mustDialog: TextWebDialog? = null
    private var revenuePopup: CarExtraRevenuePopup? = null
    private var protocolPopup: TextPopup? = null
    private var noServicePopup: TextPopup? = null
    private var invoicePopup: TextPopup? = null
    private var waitPayPopup: TextPopup? = null
    private var outTimePopup: TextPopup? = null
    private var noBlockPopup: TextPopup? = null
    private var candidatePopup: TipPopup? = null
    private var naviPopup: NaviPopup? = null
    /**
     * Index of the next line notice to show. showNextNotice advances it, and it is reset to 0
     * whenever the notice chain restarts.
     */
    private var noticeIndex = 0
    /**
     * Number of locate attempts that returned no address title. startLocate gives up after 10.
     */
    var locateRetry = 0
    /**
     * Free-text remark from the notes page. It is sent with the order and pre-filled when the
     * notes page is opened again.
     */
    private var notes: String? = ""
    /**
     * Sum of ticket or seat prices only, without service charge, package or discounts. It is the
     * base amount used for coupon and member matching.
     */
    private var totalAmount: BigDecimal = BigDecimal.ZERO
    private var contactPopup: IntercityContactPopup? = null

    /**
     * The manager is given the callback that actually shows a popup of a given type. NOTIFY starts
     * the notice chain and MUST shows the prepared must-read dialog. Each of those paths calls
     * onPopupDismissed when its dialog closes, which is how this class reports that a popup is
     * finished.
     */
    private val popupManager = PopupManager(IntercityPopupType.values) { type ->
        when (type) {
            IntercityPopupType.NOTIFY -> showNextNotice()
            IntercityPopupType.MUST -> mustDialog?.show()
            else -> {
            }
        }
    }

    /**
     * TicketRequestClient is passed to the presenter as its request client. The activity passes
     * itself twice, once as the context and once as the CreateQuickView callback target.
     */
    override fun initPresenter(): CreateQuickPresenter {
        return CreateQuickPresenter(this, this, TicketRequestClient())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_create_intercity)
        // This handler only carries the delayed contact-popup dismissals. onDestroy clears it so
        // those posts do not run after the activity is gone.
        uiHandler = MyHandler(this)
        isDefaultStatus = false
        readExtrasAndInit()
    }

    /**
     * Called once the presenter has the line notices. If the list is empty it returns before
     * adding a banner or marking NOTIFY pending. Otherwise it puts a banner with the first notice
     * at the top of priceLayout. Tapping the banner replays every notice from index 0, and the
     * NOTIFY popup is queued so the chain also runs automatically.
     */
    override fun notifyLineView() {
        noticeIndex = 0
        val notices = mPresenter.lineNotices
        val item = notices.firstOrNull() ?: return
        val v = NotifyShift(this)
        v.setNotifyText(CarTextUtil.html2Text(item))
        RxViewUtils.clicks(v) {
            noticeIndex = 0
            showNextNotice()
        }
        mDataBinding?.priceLayout?.addView(v, 0)
        notifyPendingPopup(IntercityPopupType.NOTIFY)
    }

    override fun notifyToProtocol(req: ProtocolTemplateReq) {
        jumpToProtocol(mPresenter.shiftDetail.noticeCode, mPresenter.shiftDetail.bizType, req)
    }

    /**
     * Results are sorted in a fixed order. Request code 3 is the coupon chooser, request code 4 is
     * the system contact picker, and after that the result code decides between the passenger and
     * notes pages. A result for request code 3 or 4 therefore never reaches the result-code
     * branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && data != null) {
            if (data.extras == null) return
            // The coupon page reports either "notUsed" (clear the selection) or "usedCoupon" (a
            // serialized CouponMatchInfo). The presenter is told to recompute with the new choice.
            if (data.hasExtra("notUsed")) {
                val extras = data.extras!!
                if (extras.getBoolean("notUsed", false)) {
                    mPresenter.selectedCoupon = null
                    mPresenter.updateCouponSelection(false, null)
                }
            } else if (data.hasExtra("usedCoupon")) {
                val extras = data.extras
                val usedCoupon =
                    extras?.getSerializable("usedCoupon") as CouponMatchResultG.CouponMatchInfo?
                mPresenter.updateCouponSelection(true, usedCoupon)
            }
        } else if (requestCode == 4) {
            // The picked contact URI is queried, and the presenter extracts a phone number from
            // the first row. The number is only copied into the phone field when TextUtil accepts
            // it as a mobile number; otherwise a toast asks for a correct one.
            if (data == null || data.data == null) return
            val result = data.data
            val cursor = contentResolver.query(
                result!!,
                null,
                null,
                null,
                null
            )
            if (cursor != null) {
                cursor.moveToFirst()
                val phone = mPresenter.getContactPhone(cursor)
                if (TextUtil.isMobileNum(phone)) {
                    phoneView?.setPhone(phone)
                } else {
                    val tips =
                        resources.getString(R.string.please_enter_correct_mobile_number)
                    toast(tips)
                }
                cursor.close()
            }
        } else if (resultCode == CarPageType.INTERCITY_PASSENGER.type) {
            mPresenter.loadPassengers(true)
        } else if (resultCode == CarPageType.INTERCITY_NOTE.type) {
            if (data != null) {
                val b = data.extras
                if (b != null) {
                    notes = b.getString("notes")
                }
            }
            // setNotesText is called even when no "notes" extra came back. In that case the
            // previous notes value is shown again.
            otherView?.setNotesText(notes)
        }
    }

    /**
     * Every popup this screen may have opened is dismissed, and pending handler posts are dropped,
     * so nothing tries to touch the destroyed window.
     */
    override fun onDestroy() {
        super.onDestroy()
        naviPopup?.dismiss()
        invoicePopup?.dismiss()
        candidatePopup?.dismiss()
        protocolPopup?.dismiss()
        mustDialog?.dismiss()
        revenuePopup?.dismiss()
        noServicePopup?.dismiss()
        waitPayPopup?.dismiss()
        outTimePopup?.dismiss()
        noticeDialog?.dismiss()
        contactPopup?.dismiss()
        noBlockPopup?.dismiss()
        uiHandler?.removeCallbacksAndMessages(null)
        contactView?.onDestroy()
    }

    /**
     * 底部视图
     * */
    private fun addViews() {
        addContactView()
        addPassengerCountView()
        addSeatView()
        addPhoneView()
        showProtocolView()
    }

    /**
     * Shown when the chosen station is past its ticket-selling time. Confirming clears priceLayout
     * back to just the shift info view, so the user has to choose points again before the other
     * views return.
     */
    override fun outTimePopup() {
        val color = ContextCompat.getColor(this, R.color.black)
        outTimePopup = TextPopup(this)
            .setType(TextPopup.TEXT_ONE_BUTTON)
            .setText("当前站点已过售票时间，请重新选择", color)
            .setButton("我知道了")
            .setOnRightListener {
                reloadPassengerViews()
            }
            .showPopup()
    }

    /**
     * Only the first entry of the list is displayed. The dialog is stored and queued as the MUST
     * popup rather than shown here, and the popup manager callback shows it. "Do not remind"
     * stores the current time in milliseconds under "intercityMustQuick". The protocol link asks
     * the presenter for the protocol, whose answer arrives in notifyToProtocol.
     */
    override fun notifyMustPopup(must: List<String>) {
        val webContent = must.firstOrNull()
        val dialog = TextWebDialog(this)
        dialog.setTitle("乘车须知", true)
        dialog.setWebText(webContent)
        dialog.setButton("我知道了")
        dialog.setTopAreaType(1)
        dialog.setBottomOptions(true, true)
        dialog.setOnDialogListener(object : TextWebDialog.OnDialogListener {
            override fun onNoPrompt() {
                val currentTime = System.currentTimeMillis()
                LocalCache.writeSimpleString(
                    this@CreateQuickActivity,
                    "intercityMustQuick",
                    "$currentTime"
                )
            }

            override fun onProtocol() {
                mPresenter.requestProtocol()
            }
        })
        // Telling the manager the MUST popup closed lets any other pending popup type be handled.
        dialog.setOnDismissListener {
            popupManager.onPopupDismissed()
        }
        mustDialog = dialog
        notifyPendingPopup(IntercityPopupType.MUST)
    }

    /**
     * Shown when the shift has already departed. The only button goes back to the shift list, and
     * notifyToShift also finishes this screen.
     */
    override fun notifyNoService() {
        noServicePopup = TextPopup(this)
            .setType(TextPopup.TITLE_ONE_BUTTON)
            .setTitle("温馨提示")
            .setText("已过发车时间，请购买其他班次")
            .setButton("返回班次列表")
            .setOnRightListener {
                notifyToShift()
            }.showPopup()
    }

    override fun notifyMsgText(msg: String) {
        textPopup = TextPopup(this)
            .setType(TextPopup.TEXT_ONE_BUTTON)
            .setText(msg)
            .setButton("我知道了")
            .showPopup()
    }

    /**
     * HIDDEN and PENDING_SHOW are the two states this screen sets. The presenter picks which popup
     * types start hidden, and notifyPendingPopup flags a type once its content is ready.
     */
    override fun notifyInitialPopup(type: IntercityPopupType) {
        popupManager.setPopupState(type, PopupState.HIDDEN)
    }

    override fun notifyPendingPopup(type: IntercityPopupType) {
        popupManager.setPopupState(type, PopupState.PENDING_SHOW)
    }

    /**
     * Builds the payment URL from the new order number and the intercity business type. The
     * candidate flag and this page's type are passed along so the payment page knows where it came
     * from.
     */
    private fun startWebPay(result: IntercityCreateResult) {
        customStartWeb(
            "",
            UtilCarActivity.getBasePayUrl(
                result.orderNo,
                BizType.CAR_INTERCITY.type
            ), result.orderNo, BizType.CAR_INTERCITY.type,
            mPresenter.shiftDetail?.isCandidate, CarPageType.CREATE_QUICK.type, null
        )
    }

    /**
     * 候补班次添加候补视图，否则添加协议、优惠券、备注视图
     */
    private fun showProtocolView() {
        // A candidate (waitlist) shift gets only the CreateAlternate block. A normal shift gets
        // CreateOtherView with the agreement checkbox, coupon row, member tip, provider/carrier
        // line and optional notes entry.
        if (mPresenter.shiftDetail.isCandidate) {
            if (hasView("CreateAlternate")) return
            alternateView = CreateAlternate(this)
            alternateView?.setTag("CreateAlternate")
            mDataBinding?.priceLayout?.addView(alternateView)
        } else {
            if (hasView("CreateOtherView")) return
            otherView = CreateOtherView(this)
            val protocolCache = LocalCache.getSimpleString(this, "quickProtocol")
            // "quickProtocol" is written as "1" in createSucceed. After one successful order, the
            // agreement box therefore starts out checked.
            otherView?.setCheck(!TextUtil.isEmptyString(protocolCache))
            otherView?.setOnProtocolListener(object : CreateOtherView.OnProtocolListener {
                override fun onNotes() {
                    openNotes()
                }

                override fun onProtocol() {
                    openProtocol(0)
                }

                override fun onRule() {
                    openProtocol(1)
                }
            })
            mPresenter.loadProtocol(mPresenter.shiftDetail.bizType)
            otherView?.setCouponListener { openCouponChoice() }
            // The member tip is only visible when the extras carried a member line.
            otherView?.setMemberTipShow(mPresenter.memberLine != null)
            otherView?.setBrandShow(
                "供应商：" + mPresenter.shiftDetail.providerName + "     承运方：" + mPresenter.shiftDetail.supplierName
            )
            otherView?.setIsShowNoteView(mPresenter.shiftDetail.isNeedMark)
            otherView?.setTag("CreateOtherView")
            mDataBinding?.priceLayout?.addView(otherView)
            mPresenter.loadProtocol(mPresenter.shiftDetail.bizType)
        }
    }

    /**
     * 刷新乘客视图
     */
    private fun refreshPassengerViews() {
        // Switches between the two passenger widgets and feeds the chosen one the current stock
        // and child-ticket rules from the shift detail. It then reprices, because the visible
        // widget decides the passenger count.
        val realNameModel = isRealNameMode()
        if (realNameModel) {
            countView?.visibility = View.GONE
            contactView?.let {
                it.visibility = View.VISIBLE
                val childCount = mPresenter.shiftDetail?.childAmountInt ?: 0
                it.setCarryChild(childCount, childCount > 0)
                val supportChildTicket =
                    mPresenter.shiftDetail?.supportChildTicket == BooleanType.TRUE.value
                val supportChild =
                    mPresenter.shiftDetail?.supportChild == BooleanType.TRUE.value
                it.setChildInfo(supportChildTicket, supportChild)
                // Hint selection works like this. Example: childAmountInt 2 gives the carry-child
                // hint. With childAmountInt 0 and no child-ticket support, the hint says children
                // need full tickets. With childAmountInt 0 and child tickets supported, the hint
                // is empty.
                val childTypeText =
                    if (childCount > 0) "1.2米以下儿童请勾选携童票"
                    else if (!supportChildTicket) "儿童（含婴幼儿）需购买全票" else ""
                it.setTicketCount(
                    mPresenter.stockCount,
                    mPresenter.stockCount,
                    childTypeText
                )
            }
        } else {
            contactView?.visibility = View.GONE
            countView?.let {
                it.visibility = View.VISIBLE
                // In count mode the counter is limited by stock and by the shift's block value.
                // Its child options depend on the "1" flags for child tickets and carried
                // children.
                it.refreshBlock(
                    mPresenter.stockCount,
                    mPresenter.shiftDetail.blockInt,
                    mPresenter.shiftDetail.supportChildTicket == "1",
                    mPresenter.shiftDetail.supportCarryChild == "1",
                    mPresenter.shiftDetail.childAmountInt
                )
            }
        }
        refreshPrice()
    }

    /**
     * Offers the fallback service package before ordering. Cancel submits without it, and confirm
     * applies it and submits. The protocol link loads the package details, which return in
     * notifyServicePackage. The price shown in the popup is scaled by the current real-name
     * passenger count.
     */
    private fun showRevenuePopup() {
        val servicePackagePrice = mPresenter.queryPrice.servicePackagePrice
        val passengerCount = contactView?.getContactCount() ?: 0
        revenuePopup = CarExtraRevenuePopup(this)
            .setRevenueData(
                mPresenter.fallbackServicePackage,
                servicePackagePrice!!,
                passengerCount
            )
            .setOnRevenueListener(object : CarExtraRevenuePopup.OnRevenueListener {
                override fun onCancel() {
                    submitOrderRequest()
                }

                override fun onEnsure() {
                    applyFallbackServicePackage()
                }

                override fun onProtocol() {
                    mPresenter.loadServicePackage(
                        mPresenter.fallbackServicePackage.code,
                        mPresenter.shiftDetail.providerPrice
                    )
                }
            }).showPopup()
    }

    /**
     * Setting servicePackage makes the real-name price detail add the package price per passenger.
     * It also stops validateAndSubmit from offering the package again.
     */
    private fun applyFallbackServicePackage() {
        mPresenter.servicePackage = mPresenter.fallbackServicePackage
        refreshPrice()
        submitOrderRequest()
    }

    /**
     * Shows the agreement prompt when the box is unchecked. Click positions map to the two
     * highlighted spans in the order they are passed: 0 opens the protocol (protocolTitle) and 1
     * opens the booking notes. "Agree" refreshes the checkbox and runs validateAndSubmit again.
     * That call only gets past the agreement gate if otherView.isCheck() now reports true.
     */
    private fun showProtocolDialog() {
        val protocolTitle = mPresenter.protocolTitle
        val boldText = "《预订须知》"
        val content = "为了更好的为您提供服务，保障您的合法权益，请您阅读并同意以下协议${protocolTitle}、$boldText"
        val tvColor = ContextCompat.getColor(this, R.color.dim)
        val boldColor = ContextCompat.getColor(this, R.color.blue_8)
        protocolPopup = TextPopup(this)
            .setType(TextPopup.TITLE_TWO_BUTTON)
            .setTitle("服务协议及隐私保护", ContextCompat.getColor(this, R.color.black), true)
            .setText(content, tvColor, boldColor, { position ->
                if (position == 0) {
                    openProtocol(0)
                } else if (position == 1) {
                    openProtocol(1)
                }
            }, protocolTitle, boldText)
            .setTextGravity(Gravity.CENTER)
            .setButton("不同意", "同意")
            .setOnRightListener {
                otherView?.refreshCheck()
                validateAndSubmit()
            }
            .showPopup()
    }

    /**
     * Real-name mode applies when the shift's realName equals BooleanType.TRUE, or when a member
     * line or package came in the extras.
     */
    private fun isRealNameMode(): Boolean {
        return mPresenter.shiftDetail?.realName == BooleanType.TRUE
                || memberLineOn
    }

    /**
     * 添加按人数选择乘客的布局
     */
    private fun addPassengerCountView() {
        if (hasView("QuickCountPassenger")) return
        countView = QuickCountPassenger(this)
        countView?.setOnContactListener(object : QuickCountPassenger.OnContactListener {

            override fun onMultiple(adult: Int, child: Int, carry: Int) {
                updateSeatView(false)
                refreshPrice()
            }
        })
        countView?.visibility = View.GONE
        countView?.setTag("QuickCountPassenger")
        mDataBinding?.priceLayout?.addView(countView)
        mPresenter.loadPassengers(false)
    }

    /**
     * Copies the launch extras into presenter state, then wires up the price bar and starts
     * loading. memberLineOn is decided twice: first by the member line, then, if a
     * "servicePackage" key exists, by whether that package is non-null. Example: a member line
     * plus a null "servicePackage" value leaves it false.
     */
    private fun readExtrasAndInit() {
        val b = intent.extras
        if (b != null) {
            if (b.containsKey("productNo")) {
                mPresenter.productNo = b.get("productNo") as String?
            }
            if (b.containsKey("lineNo")) {
                mPresenter.lineNo = b.getString("lineNo")
            }
            memberLineOn = if (b.containsKey("memberLine")) {
                mPresenter.memberLine = b.getParcelable("memberLine")
                mPresenter.memberLine != null
            } else {
                false
            }
            val servicePackage = b.containsKey("servicePackage")
            if (servicePackage) {
                mPresenter.servicePackage = b.getParcelable("servicePackage")
                memberLineOn = mPresenter.servicePackage != null
            }
            if (b.containsKey("dialogServicePackage")) {
                mPresenter.fallbackServicePackage =
                    b.getParcelable("dialogServicePackage")
            }
            if (b.containsKey("startAreaNo")) {
                mPresenter.startAreaNo = b.getString("startAreaNo")
            }
            if (b.containsKey("endAreaNo")) {
                mPresenter.endAreaNo = b.getString("endAreaNo")
            }
            if (b.containsKey("startSiteNo")) {
                mPresenter.startSiteNo = b.getString("startSiteNo")
            }
            // Points passed in from the previous page are only stored here. They are re-applied in
            // notifyShiftDetail after the shift detail arrives, so route checks and price queries
            // have a shift to work with.
            if (b.containsKey("startPoint")) {
                b.getParcelable<PointBean>("startPoint")?.let {
                    startPoint = it
                }
            }
            if (b.containsKey("endPoint")) {
                b.getParcelable<PointBean>("endPoint")?.let {
                    endPoint = it
                }
            }
        }
        // "--" is the placeholder price shown until refreshPriceDetail computes a real total.
        mDataBinding?.priceView?.setSubmitOnClick { validateAndSubmit() }
        mDataBinding?.priceView?.setPrice("--")
        mDataBinding?.titleView?.setStatusBar(mContext)
        addShiftInfoView()
        // The AndroidX result API requires launchers to be registered before the activity is
        // started. Keep this call in the creation path rather than in a click handler.
        registerLaunchers()
        mPresenter.loadLineNotices()
        mPresenter.loadMustPopup()
    }

    /**
     * Clears the boarding point. Because the location is null, any stored history start address is
     * offered instead.
     */
    private fun resetStartPoint() {
        notifyStartPoint(null)
        showHistoryAddress(0, null)
    }

    /**
     * The saved-passenger list starts hidden until real-name mode shows it. Every change re-checks
     * the seat view and the price.
     */
    private fun addContactView() {
        if (hasView("HorizontalContact")) return
        contactView = HorizontalContact(this)
        contactView?.setPadding(0, Dip.dip2px(10), 0, 0)
        contactView?.setUsedCarryPopup(false)
        contactView?.setOnContactListener(object : HorizontalContact.OnContactListener {
            override fun onContact() {
                contactPassenger()
                refreshPrice()
            }

            override fun onChange() {
                updateSeatView(false)
                refreshPrice()
            }

            // Blocks adding a passenger once the list reaches the stock. Example: stock 3 with 3
            // passengers shows the low-stock toast and returns false.
            override fun isCanAdd(): Boolean {
                return if ((contactView?.getContactCount()
                        ?: 0) >= mPresenter.stockCount
                ) {
                    toast("余票不足")
                    false
                } else {
                    true
                }
            }
        })
        contactView?.visibility = View.GONE
        contactView?.setTag("HorizontalContact")
        mDataBinding?.priceLayout?.addView(contactView)
    }

    /**
     * Tapping the contact icon asks for the contacts permission and then opens the picker (request
     * code 4). The presenter also pushes the account phone number back through notifyUserPhone.
     */
    private fun addPhoneView() {
        if (hasView("CreatePhone")) return
        phoneView = CreatePhone(this)
        phoneView?.setContactListener { requestContactPermission() }
        phoneView?.setTag("CreatePhone")
        mDataBinding?.priceLayout?.addView(phoneView)
        mPresenter.showUserPhone()
    }

    /**
     * findViewWithTag also searches nested children. This lookup is what keeps every add helper
     * idempotent.
     */
    private fun hasView(tag: String): Boolean {
        return mDataBinding?.priceLayout?.findViewWithTag<View>(tag) != null
    }

    /**
     * Removes every view from priceLayout, including the notice banner and the booking widgets.
     * Only the shift info view is rebuilt right away; the rest come back through addViews on the
     * next requestPriceIfReady.
     */
    private fun reloadPassengerViews() {
        mDataBinding?.priceLayout?.removeAllViews()
        addShiftInfoView()
    }

    /**
     * The shift info block routes all of its user actions to this activity: start area, end
     * address, rules (protocol position 2), navigation, invoice, candidate stock and point
     * changes. In handy-bus mode the shift detail is loaded immediately; otherwise the address
     * history is loaded first.
     */
    private fun addShiftInfoView() {
        if (hasView("IntercityShiftInfo")) return
        shiftInfoView = IntercityShiftInfo(this)
        shiftInfoView?.setOnShiftInfoListener(object : IntercityShiftInfo.OnShiftInfoListener {
            override fun onStart() {
                mPresenter.loadDepartureArea()
            }

            override fun onEnd() {
                notifyToAddress(1)
            }

            override fun onRule() {
                openProtocol(2)
            }

            override fun onNavi(point: PointBean?) {
                openMapNavi(point)
            }

            override fun onInvoice(msg: String, title: String?) {
                showInvoicePopup(msg, title)
            }

            override fun onCandidateStock() {
                mPresenter.loadCandidateStock()
            }

            override fun onEndPoint(point: PointBean?) {
                notifyEndPoint(point)
            }

            override fun onStartPoint(point: PointBean?) {
                notifyStartPoint(point)
            }
        })
        shiftInfoView?.setTag("IntercityShiftInfo")
        mDataBinding?.priceLayout?.addView(shiftInfoView)
        if (mPresenter.isHandyBusMode()) {
            mPresenter.loadShiftDetail()
        } else {
            mPresenter.loadAddressHistory()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestContactPermission() {
        requestPermission(
            PermissionType.CONTACTS,
            "将帮助您通过通讯录的选择，快速填写手机号码",
            object : OnPermissionListener {
                override fun onGranted() {
                    pickContact()
                }

                override fun onRefuse() {
                    toast("联系人访问权限已被您拒绝")
                }
            })
    }

    /**
     * Opens the passenger editor with request code 5. The contact popup is closed half a second
     * later via uiHandler. Edits come back through the INTERCITY_PASSENGER result code.
     */
    private fun editPassenger(g: PassengerResultG?) {
        if (g != null) {
            val intent = Intent(
                this,
                AddPassengerActivity::class.java
            )
            intent.putExtra("contactInfo", g)
            intent.putExtra("bizNo", BizType.CAR_INTERCITY.type)
            intent.putExtra("pageType", CarPageType.INTERCITY_PASSENGER.type)
            transferStartActivity(intent, 5)

            uiHandler?.postDelayed({ contactPopup?.dismiss() }, 500)
        }
    }

    /**
     * Type 0 offers the stored start address, unless its coordinates exactly equal the located
     * position. Any other type offers the stored end address. A type 0 call with no stored start
     * address also falls through to the end address branch.
     */
    override fun showHistoryAddress(type: Int, location: LocationBean?) {
        val addressHistory = mPresenter.addressHistory ?: return
        val startAddress = addressHistory.fromAddress
        val endAddress = addressHistory.toAddress
        if (type == 0 && startAddress != null) {
            if (location == null
                || startAddress.lat != location.lat
                || startAddress.lng != location.lng
            ) {
                shiftInfoView?.updateHistoryStart(PointBean(startAddress))
            } else {
                LogF.w("addressHistory", "点位相同不提示")
            }
        } else {
            endAddress?.let {
                shiftInfoView?.updateHistoryEnd(PointBean(it))
            }
        }
    }

    /**
     * Opens the address picker for type 0 (boarding) or any other type (alighting). It passes both
     * current points, the region number of the matching side and the product number, and uses the
     * launcher that matches the type so the result updates the right point.
     */
    override fun notifyToAddress(type: Int) {
        val i = Intent(this, IntercityAddress::class.java)
        i.putExtra("startPoint", startPoint)
        i.putExtra("endPoint", endPoint)
        if (mPresenter.shiftDetail != null) {
            i.putExtra(
                "cityNo", if (type == 0) mPresenter.shiftDetail.departureRegionNo
                else mPresenter.shiftDetail.arrivalRegionNo
            )
        }
        i.putExtra("pageType", type)
        i.putExtra("productNo", mPresenter.shiftDetail.productNo)
        transferStartLauncher(if (type == 0) startLauncher else endLauncher, i)
    }

    private fun pickContact() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            ), 4
        )
    }

    /**
     * Position selects the tab on the protocol page; this screen uses 0, 1 and 2. The coordinates
     * are sent as strings, so a missing start point arrives as the text "null".
     */
    fun openProtocol(position: Int) {
        val intent = Intent(
            this,
            IntercityProtocolActivity::class.java
        )
        intent.putExtra("shiftDetail", mPresenter.shiftDetail)
        intent.putExtra("position", position)
        intent.putExtra("fromLatitude", "${startPoint?.lat}")
        intent.putExtra("fromLongitude", "${startPoint?.lng}")
        transferStartActivity(intent)
    }

    /**
     * The page type doubles as the request code. onActivityResult recognizes the reply by the same
     * INTERCITY_NOTE value returned as the result code.
     */
    private fun openNotes() {
        val intent = Intent(this, IntercityNotesActivity::class.java)
        val type = CarPageType.INTERCITY_NOTE
        intent.putExtra("pageType", type.type)
        if (!TextUtil.isEmptyString(notes)) {
            intent.putExtra("notes", notes)
        }
        transferStartActivity(intent, type.type)
    }

    /**
     * Both launchers expect an "address" PointBean extra. A chosen address replaces the point and
     * hides the matching history suggestion.
     */
    private fun registerLaunchers() {
        startLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.data != null) {
                val address = it.data?.getParcelableExtra<PointBean>("address")
                if (address != null) {
                    notifyStartPoint(address)
                    shiftInfoView?.hideHistoryStart()
                }
            }
        }
        endLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.data != null) {
                val address = it.data?.getParcelableExtra<PointBean>("address")
                if (address != null) {
                    notifyEndPoint(address)
                    shiftInfoView?.hideHistoryEnd()
                }
            }
        }
    }

    /**
     * Shows notice noticeIndex and advances the index; the dismiss listener of each dialog calls
     * back here. Example with two notices: show 0 (index becomes 1), dismiss, show 1 (index
     * becomes 2), dismiss, then 2 is not below 2, so the popup manager is told the NOTIFY popup is
     * finished.
     */
    private fun showNextNotice() {
        if (noticeIndex < mPresenter.lineNotices.size) {
            noticeDialog?.dismiss()
            val item = mPresenter.lineNotices[noticeIndex]
            noticeDialog = createNoticeDialog(item)
            noticeDialog?.show()
            noticeIndex++
        } else {
            popupManager.onPopupDismissed()
        }
    }

    private fun createNoticeDialog(item: String?): TextWebDialog {
        val tw = TextWebDialog(this)
        tw.setTitle("线路公告", true)
        tw.setWebText(item)
        tw.setButton("我知道了")
        tw.setOnDismissListener { showNextNotice() }
        return tw
    }

    /**
     * Sums ticket prices into totalAmount, then either blanks the price bar or hands off to
     * candidate display, member matching or coupon matching. Seat i is paired with passenger i.
     * Real-name mode uses the child, disabled or normal seat price by passenger type. Count mode
     * treats the first adultCount seats as adult and the rest as child.
     */
    override fun refreshPrice() {
        totalAmount = BigDecimal.ZERO
        val contacts = contactView?.contacts ?: emptyList<PassengerResultG>()
        val count = passengerCount()
        var seatData = seatView?.getSeatData()?.toMutableList() ?: mutableListOf<SeatBean>()
        val isNeedChooseSeat = mPresenter.queryPrice?.isNeedChooseSeat ?: false
        val hasSeatData = seatData.isNotEmpty()
        val realNameMode = isRealNameMode()
        if (realNameMode) {
            // Seat pricing is used only when seats are needed, some are chosen, and there are no
            // more seats than passengers. If seats are needed but that check fails, totalAmount
            // stays zero.
            if (isNeedChooseSeat && hasSeatData && seatData.size <= contacts.size) {
                seatData.forEachIndexed { index, seatBean ->
                    val contact =
                        contacts[index]
                    totalAmount = totalAmount.add(
                        PriceUtil.toBigDecimalWithScale(
                            when {
                                contact.isChildType -> seatBean.childPrice
                                contact.riderType == PassengerType.DISABLED -> seatBean.militaryDisabledPrice
                                else -> seatBean.price
                            }
                        )
                    )
                }
            } else if (!isNeedChooseSeat) {
                contacts.forEach { c ->
                    totalAmount = totalAmount.add(mPresenter.getPassengerPrice(c))
                }
            }
        } else {
            val contactCount = countView?.getContactCount() ?: 0
            val adultCount = countView?.getAdultCount() ?: 0
            // Example: adultCount 1 and two chosen seats give seat 0 price plus seat 1 child
            // price. Without seat selection, 3 passengers with 2 adults give two ticket prices
            // plus one child price.
            if (isNeedChooseSeat && hasSeatData && seatData.size <= contactCount) {
                seatData.forEachIndexed { index, seatBean ->
                    totalAmount = totalAmount.add(
                        PriceUtil.toBigDecimalWithScale(
                            if (index < adultCount) seatBean.price else seatBean.childPrice
                        )
                    )
                }
            } else if (!isNeedChooseSeat) {
                for (index in 0 until contactCount) {
                    totalAmount = totalAmount.add(
                        if (index < adultCount) mPresenter.getTicketPrice() else mPresenter.getChildPrice()
                    )
                }
            }
        }
        totalPrice = totalAmount.toDouble()
        // No passengers, or a seat is required but none is picked, means there is nothing to price
        // yet. Detail clicking is turned off and the price and coupon texts are blanked.
        if (count == 0 || (isNeedChooseSeat && !hasSeatData)) {
            mDataBinding?.priceView?.setCanClickDetail(false)
            mDataBinding?.priceView?.setPrice("--")
            mDataBinding?.priceView?.setCoupon("")
        } else if (mPresenter.shiftDetail?.isCandidate == true) {
            showPrice()
        } else if (mPresenter.memberLine != null) {
            mPresenter.loadMemberMatch(totalAmount.toDouble(), contacts)
        } else {
            mPresenter.loadCouponMatch(totalAmount.toDouble(), contacts, isRealNameMode(), count)
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is toasted: start point, end point,
     * passengers, enough seats, valid mobile number. Example: seats required, 3 passengers, 2
     * seats gives the seat message. When every check passes, the else branch starts the next step
     * itself and yields null, so no toast appears.
     */
    private fun validateAndSubmit() {
        val checkTips = when {
            startPoint == null -> {
                resources.getString(R.string.please_select_up)
            }

            endPoint == null -> {
                resources.getString(R.string.please_select_down)
            }

            passengerCount() == 0 -> {
                resources.getString(R.string.please_select_passenger)
            }

            mPresenter.queryPrice?.isNeedChooseSeat == true
                    && (seatView?.getSeatData()?.size
                ?: 0) < passengerCount() -> {
                "请选择座位后提交订单"
            }

            !TextUtil.isMobileNum(phoneView?.phone) -> {
                resources.getString(R.string.please_fill_contact_number)
            }

            else -> {
                // Candidate shifts have no agreement checkbox, so they skip the protocol dialog.
                // Either way, an unchosen fallback package is offered before the order is sent.
                if (otherView?.isCheck() == true || mPresenter.shiftDetail?.isCandidate == true) {
                    if (mPresenter.fallbackServicePackage != null && mPresenter.servicePackage == null) {
                        showRevenuePopup()
                    } else {
                        submitOrderRequest()
                    }
                } else {
                    showProtocolDialog()
                }
                null
            }
        }
        checkTips?.let {
            toast(it)
        }
    }

    /**
     * 提交订单
     */
    private fun submitOrderRequest() {
        // In count mode the adult, child and carry counts come from the counter. In real-name mode
        // they are sent as 0, and the order is described by the contacts list instead.
        val child = !isRealNameMode()
        val ticketChild = if (child) countView?.getChildrenCount() ?: 0 else 0
        val ticketAdult = if (child) countView?.getAdultCount() ?: 0 else 0
        val ticketCarry = if (child) countView?.getCarryCount() ?: 0 else 0
        val contacts = contactView?.contacts ?: emptyList()
        val req = IntercityOrderSubmitReq(
            contacts, startPoint, endPoint, phoneView?.phone ?: "",
            notes ?: "", seatView?.getSeatData() ?: emptyList(), passengerCount(),
            ticketAdult, ticketChild, ticketCarry
        )
        mPresenter.submitOrder(req)
    }

    /**
     * The seat map starts hidden, and updateSeatView shows it. Every seat change reprices.
     */
    private fun addSeatView() {
        if (hasView("IntercitySeatView")) return
        seatView = IntercitySeatView(this)
        seatView?.setOnSelectSeatListener(object : CarSelectSeatView.OnSelectSeatListener {
            override fun onChange() {
                refreshPrice()
            }
        })
        seatView?.visibility = View.GONE
        seatView?.setTag("IntercitySeatView")
        mDataBinding?.priceLayout?.addView(seatView)
    }

    /**
     * The seat map is shown only when the price says seats must be chosen, both points are set and
     * there is at least one passenger. The seat bitmap is reloaded only when the map was hidden or
     * a refresh is forced. The selection limit always follows the current passenger count.
     */
    private fun updateSeatView(force: Boolean) {
        val buyingSeat = mPresenter.queryPrice?.isNeedChooseSeat == true
        val count = passengerCount()
        if (buyingSeat && startPoint != null && endPoint != null && count > 0) {
            if (seatView?.visibility != View.VISIBLE || force) {
                seatView?.visibility = View.VISIBLE
                seatView?.setSeatList(mPresenter.queryPrice.seatBitMap)
            }
            seatView?.setMaxCount(count)
        } else {
            seatView?.visibility = View.GONE
        }
    }

    /**
     * Locates the user to fill the boarding point. A result without a title is retried, up to 10
     * further attempts, before the start point is reset. A located point is used only if it falls
     * inside one of the drawn service ranges. The range index selects the matching area, which may
     * be null if the list is shorter.
     */
    private fun startLocate() {
        doLocation(
            false,
            "授权位置权限，将用于帮助您便捷输入上车地点",
            object : OnSimplifyListener {
                override fun onFailed(msg: String) {
                    resetStartPoint()
                }

                override fun onSuccess(location: LocationBean) {
                    if (TextUtil.isEmptyString(location.title)) {
                        if (locateRetry < 10) {
                            locateRetry++
                            startLocate()
                        } else {
                            resetStartPoint()
                        }
                    } else {
                        val mapWidget = mDataBinding?.mapView!!
                        val rangeValue =
                            mapWidget.getRangeIndex(LatLng(location.latitude, location.longitude))
                        var area: ServiceAreaResult.ServiceAreaInfo? = null
                        // A negative index means the location is outside every range. The start
                        // point is cleared and any stored history start address is offered
                        // instead.
                        if (rangeValue >= 0) {
                            val areas = mPresenter.serviceArea?.areas
                            if (areas != null) {
                                area = areas.getOrNull(rangeValue)
                            }
                            val startPoint = PointBean(location, area)
                            notifyStartPoint(startPoint)
                            showHistoryAddress(0, location)
                        } else {
                            notifyStartPoint(null)
                            showHistoryAddress(0, null)
                        }
                    }
                }
            })
    }

    /**
     * Clears the old range overlays and draws one polygon per non-null service area. The drawing
     * order matters, because startLocate maps getRangeIndex back into this same areas list by
     * position. If the presenter can derive a single start point, it is used directly and no
     * location is requested.
     */
    override fun notifyServiceArea() {
        mDataBinding?.mapView!!.removeRanger()
        val areas = mPresenter.serviceArea.areas
        if (areas != null) {
            for (item in areas) {
                if (null == item) continue
                val list: MutableList<LatLng> = ArrayList()
                for (i in item.area.indices) {
                    val info = item.area[i]
                    list.add(LatLng(info.latitude, info.longitude))
                }
                mDataBinding?.mapView?.initRanger(list)
            }
        }
        val point = mPresenter.findSinglePoint(mPresenter.serviceArea)
        if (point != null) {
            notifyStartPoint(point)
        } else {
            // 定位重试次数只在首次定位时清零
            locateRetry = 0
            startLocate()
        }
    }

    /**
     * Shows the package details without their submit button. The listener still routes onSubmit to
     * the same apply-and-submit path as the revenue popup's confirm.
     */
    override fun notifyServicePackage(packageResult: ServicePackageResultG) {
        val popup = ServicePackagePopup(this).showPopup()
        popup.hideSubmitView()
        popup.setServicePackageData(packageResult)
        popup.setOnServicePackageListener(object : ServicePackagePopup.OnServicePackageListener {
            override fun onProtocol(protocol: String, bizType: String) {
                jumpToProtocol(protocol, bizType)
            }

            override fun onSubmit() {
                applyFallbackServicePackage()
            }
        })
    }

    override fun notifyContactList(people: List<PassengerResultG>) {
        contactView?.initContacts(people)
    }

    override fun notifyUserPhone(phone: String) {
        phoneView?.setPhone(phone)
    }

    /**
     * Runs after a shift price is available. It updates the block display, switches and refreshes
     * the passenger widget (which reprices), and forces the seat map to reload its bitmap.
     */
    override fun refreshShiftPrice() {
        shiftInfoView?.updateBlock(
            mPresenter.shiftDetail.blockInt,
            mPresenter.shiftDetail.isCandidate
        )
        refreshPassengerViews()
        updateSeatView(true)
    }

    override fun notifyProtocol() {
        otherView?.updateProtocolView(mPresenter.protocolTitle)
    }

    /**
     * Hidden, shown but unusable when count is 0 or below, or showing the selected coupon with the
     * number available.
     */
    override fun refreshCoupon(isShow: Boolean, count: Int) {
        if (!isShow) {
            otherView?.hideCoupon()
        } else {
            if (count <= 0) {
                otherView?.unAbleCoupon()
            } else {
                otherView?.setCoupon(mPresenter.getSelectedCoupon(), count)
            }
        }
    }

    /**
     * Records that the agreement was accepted, so the checkbox starts checked next time. The total
     * is raised to 0.01 if it is zero or below, and then the payment page opens.
     */
    override fun createSucceed(result: IntercityCreateResult) {
        LocalCache.writeSimpleString(this, "quickProtocol", "1")
        if (totalPrice <= 0) {
            totalPrice = 0.01
        }
        startWebPay(result)
    }

    /**
     * Stores the point. Only if the route still passes isRouteValid does it update the shift view
     * and load refund rules for this boarding point. The price query is tried either way.
     */
    override fun notifyStartPoint(startPoint: PointBean?) {
        this.startPoint = startPoint
        if (isRouteValid()) {
            shiftInfoView?.updateStartPoint(startPoint)
            startPoint?.let { mPresenter.loadRefundRule(it) }
        }
        requestPriceIfReady()
    }

    override fun notifyEndPoint(endPoint: PointBean?) {
        this.endPoint = endPoint
        if (isRouteValid()) {
            shiftInfoView?.updateEndPoint(endPoint)
        }
        requestPriceIfReady()
    }

    /**
     * Handy-bus routes and routes missing a point always pass. Otherwise the alighting stop must
     * sort after the boarding stop. Example: start sort 3 and end sort 2, or both 3, clears both
     * points and returns false.
     */
    private fun isRouteValid(): Boolean {
        if (mPresenter.isHandyBusMode()) return true
        if (startPoint == null) return true
        if (endPoint == null) return true
        if (endPoint!!.getSortInt() > startPoint!!.getSortInt()) {
            return true
        }
        startPoint = null
        shiftInfoView?.updateStartPoint(null)
        endPoint = null
        shiftInfoView?.updateEndPoint(null)
        return false
    }

    /**
     * Both points are required. The booking views are built here, before the price query, so they
     * exist when its callbacks update them.
     */
    private fun requestPriceIfReady() {
        if (startPoint == null || endPoint == null) return
        addViews()
        mPresenter.queryShiftPrice(startPoint, endPoint)
    }

    /**
     * Sets the title from the two city names and fills the shift block. Candidate shifts add a
     * deadline, a tip popup and a prepayment label. Stored points are then pushed through
     * notifyStartPoint and notifyEndPoint, so they are validated and priced now that the detail
     * exists.
     */
    override fun notifyShiftDetail() {
        val detail = mPresenter.shiftDetail
        if (detail != null) {
            val title = detail.departureCityName + "-" + detail.arrivalCityName
            mDataBinding?.titleView?.setTitle(title)
            shiftInfoView?.setShiftData(detail, mPresenter.isHandyBusMode())
            if (detail.isCandidate) {
                shiftInfoView?.updateCandidateTime(detail.lastCandidateTime)
                showCandidatePopup()
                mDataBinding?.priceView?.setPriceTitle("预付款合计：")
            }
        }
        if (startPoint != null) {
            notifyStartPoint(startPoint)
        }
        if (endPoint != null) {
            notifyEndPoint(endPoint)
        }
    }

    private fun showCandidatePopup() {
        candidatePopup = TipPopup(this)
            .setTitle("候补提示")
            .setText(mPresenter.orderNotice)
            .showPopup()
    }

    override fun notifyRefundRule(rule: RefundRuleResult?) {
        shiftInfoView?.updateRefundRule(rule)
    }

    /**
     * A null or blank message falls back to the default seat-taken text. Prices are queried again
     * so the seat map is reloaded.
     */
    override fun notifySeatLockFail(msg: String?) {
        toast(msg?.ifBlank { "这个座位已经被别人选了" } ?: "这个座位已经被别人选了")
        requestPriceIfReady()
    }

    /**
     * Shown when the user already has an unpaid order. The right button opens that order's detail
     * page.
     */
    override fun waitPayPopup(orderNo: String) {
        waitPayPopup = TextPopup(this)
            .setType(TextPopup.TITLE_TWO_BUTTON)
            .setTitle("温馨提示", ContextCompat.getColor(this, R.color.black), true)
            .setText("您有一个待支付订单，请先到订单详情页支付或取消，再重新购票", ContextCompat.getColor(this, R.color.black))
            .setButton(getString(R.string.cancel), "查看订单")
            .setOnRightListener {
                openOrderDetail(orderNo)
            }.showPopup()
    }

    private fun openOrderDetail(orderNo: String) {
        val intent = Intent(
            this,
            QuickOrderDetail::class.java
        )
        intent.putExtra("orderNo", orderNo)
        transferStartActivity(intent)
    }

    override fun notifyCandidateStock(level: String) {
        shiftInfoView?.updateCandidateStock(level)
    }

    override fun notifyShowNoBlock() {
        noBlockPopup = TextPopup(this)
            .setType(TextPopup.TEXT_ONE_BUTTON)
            .setText(
                "当前班次座位已售罄，请重新选择其他班次预定",
                ContextCompat.getColor(this, R.color.black)
            )
            .setButton("重新选择班次")
            .setOnRightListener {
                notifyToShift()
            }.showPopup()
    }

    /**
     * Opens the shift list for the same date and cities and asks CacheActivity to finish
     * activities.
     */
    override fun notifyToShift() {
        val intent = Intent(
            this,
            IntercityShiftActivity::class.java
        )
        intent.putExtra("selectDate", mPresenter.shiftDetail?.departureDate)
        intent.putExtra("isOnlyHire", false)
        intent.putExtra(
            "startCity", CarCityResult(
                mPresenter.shiftDetail?.departureCityName,
                mPresenter.shiftDetail?.departureRegionNo
            )
        )
        intent.putExtra(
            "endCity", CarCityResult(
                mPresenter.shiftDetail?.arrivalCityName,
                mPresenter.shiftDetail?.arrivalRegionNo
            )
        )
        transferStartActivity(intent)
        CacheActivity.finishActivity()
    }

    /**
     * When a title is given it is passed as the highlighted part of the message; otherwise the
     * message is shown plainly.
     */
    private fun showInvoicePopup(msg: String, title: String?) {
        val titleColor = ContextCompat.getColor(this, R.color.black)
        val contentColor = ContextCompat.getColor(this, R.color.dim)
        val highLight = ContextCompat.getColor(this, R.color.blue_3)
        invoicePopup = TextPopup(this)
            .setType(TextPopup.TITLE_ONE_BUTTON)
            .setTextGravity(Gravity.START)
            .setTitle(resources.getString(R.string.car_invoice_title), titleColor, true)
            .setButton(resources.getString(R.string.car_i_know))
            .apply {
                if (title.isNullOrEmpty()) {
                    setText(msg, contentColor)
                } else {
                    setText(msg, contentColor, highLight, title)
                }
            }.showPopup()
    }

    /**
     * 选中优惠券与优惠券列表
     */
    private fun openCouponChoice() {
        val couponRequest = mPresenter.buildCouponRequest(
            BizType.CAR_INTERCITY.type,
            totalAmount.toDouble(),
            contactView?.contacts,
            isRealNameMode(),
            passengerCount()
        )
        val intent = Intent(
            this,
            CouponChoice::class.java
        )
        intent.putExtra("couponRequest", couponRequest)
        mPresenter.selectedCoupon?.let { intent.putExtra("choiceId", it.id) }
        intent.putExtra("pageType", 3)
        transferStartActivity(intent, 3)
    }

    /**
     * 添加乘车人弹窗
     */
    override fun showContactPopup() {
        // 余票不足
        if ((contactView?.getContactCount() ?: 0) >= mPresenter.stockCount) {
            toast("余票不足")
            return
        }
        // An ID card is required when the line number contains an underscore.
        val mustCard = (mPresenter.shiftDetail.lineNo ?: "").contains("_")
        val popup = IntercityContactPopup(this, contactView?.arrowMaxCount ?: 0)
        contactPopup = popup
        popup.setList(contactView?.originPassengers)
        contactPopup?.setIsMustIdCard(mustCard)
        contactPopup?.setBlockToast("余票不足")
        contactPopup?.setOnContactListener(object : BaseContactPopup.OnContactListener {
            override fun onAdd() {
                val intent = Intent(
                    mContext,
                    AddPassengerActivity::class.java
                )
                intent.putExtra("bizNo", BizType.CAR_INTERCITY.type)
                intent.putExtra("pageType", CarPageType.INTERCITY_PASSENGER.type)
                transferStartActivity(intent, 5)

                // The popup is closed half a second after launching the add page. The post sits on
                // uiHandler so onDestroy can drop it.
                uiHandler?.postDelayed({ contactPopup?.dismiss() }, 500)
            }

            override fun onChoice(contacts: List<PassengerResultG>) {
                contactView?.setContacts(contacts)
            }

            override fun onEdit(item: PassengerResultG) {
                editPassenger(item)
            }
        })
        contactPopup?.showPopup()
    }

    /**
     * 联系人
     */
    fun contactPassenger() {
        if (BstApiImpl.getInstance().accountApi.isLogin) {
            if ((contactView?.getContactCount() ?: 0) > 0) showContactPopup() else mPresenter.loadPassengers(
                true
            )
        } else {
            BstApiImpl.getInstance().accountApi.toLogin { intent ->
                intent.putExtra(
                    "pageType",
                    CarPageType.CREATE_QUICK.type
                )
                customStartActivity(intent, CarPageType.INTERCITY_PASSENGER.type)
            }
        }
    }

    /**
     * Both widgets are always read, but only the one for the current mode counts.
     */
    private fun passengerCount(): Int {
        val realCount = contactView?.getContactCount() ?: 0
        val quickCount = countView?.getContactCount() ?: 0
        return if (isRealNameMode()) realCount else quickCount
    }

    /**
     * With no map choices a toast is shown. Otherwise the popup opens, unless the activity is
     * finishing. When a point is given, its name and coordinates are preselected.
     */
    private fun openMapNavi(point: PointBean?) {
        val maps = MapNavigationHelper2.getMapChoices()
        if (maps.isEmpty()) {
            toast("没有可用的地图")
            return
        }
        if (mContext?.isFinishing != true) {
            naviPopup = NaviPopup(this, maps)
            point?.let {
                naviPopup?.setLatLng(it.name, LatLng(it.lat, it.lng))
            }
            naviPopup?.showPopup()
        }
    }

    /**
     * 底部价格明细详情内容填充
     * */
    private fun refreshPriceDetail() {
        val details = mutableListOf<PriceBean>()
        totalPrice = totalAmount.toDouble()
        val contactCount = passengerCount()
        var couponAmount = 0.0
        val realNameModel = isRealNameMode()
        val carryCount = if (realNameModel) contactView?.carryCount ?: 0 else countView?.getCarryCount() ?: 0
        // Carried children are added to the head count. Example: 2 passengers plus 1 carried child
        // gives 3 people with a note of 1 free-ticket child.
        val name = "${carryCount + contactCount}" + "人" +
                        if (carryCount > 0) {
                            "(免票儿童${carryCount}人)"
                        } else ""
        details.add(
            PriceBean(
                getString(R.string.passengers_count), "", name
            )
        )
        val seatData = seatView?.getSeatData()
        if (seatData.isNullOrEmpty()) {
            if (realNameModel) {
                // Without seats, real-name adults and CARRY passengers share the adult row at the
                // ticket price. Disabled passengers and children get their own rows.
                var count = contactView?.getTypeCount(
                    listOf(PassengerType.ADULT, PassengerType.CARRY)
                ) ?: 0
                if (count > 0) {
                    val price = formatPrice(mPresenter.getTicketPrice().toDouble())
                    val s = "x${count}人"
                    details.add(PriceBean("成人", price, s))
                }
                count = contactView?.getTypeCount(listOf(PassengerType.DISABLED)) ?: 0
                if (count > 0) {
                    val price = formatPrice(mPresenter.getDisabledPrice().toDouble())
                    val s = "x${count}人"
                    details.add(PriceBean("军残", price, s))
                }
                val childrenCount = contactView?.childrenCount ?: 0
                if (childrenCount > 0) {

                    val price = formatPrice(mPresenter.getChildPrice().toDouble())
                    val s = "x${childrenCount}人"
                    details.add(PriceBean("儿童", price, s))
                }
            } else {
                val adultCount = countView?.getAdultCount() ?: 0
                val childrenCount = countView?.getChildrenCount() ?: 0
                if (adultCount > 0) {
                    val price = formatPrice(mPresenter.getTicketPrice().toDouble())
                    val s = "x${adultCount}人"
                    details.add(PriceBean("成人", price, s))
                }
                if (childrenCount > 0) {
                    val price = formatPrice(mPresenter.getChildPrice().toDouble())
                    val s = "x${childrenCount}人"
                    details.add(PriceBean("儿童", price, s))
                }
            }
        } else { //选座后按座位价格统计
            // Seats are grouped by their scaled price string, so equal prices merge. Example: two
            // adult seats at 50 give one adult row x2. mutableMapOf keeps insertion order, so rows
            // follow the seat order within each group.
            val adultMap = mutableMapOf<String, Int>()
            val childMap = mutableMapOf<String, Int>()
            val militaryMap = mutableMapOf<String, Int>()
            if (realNameModel) { //实名按乘客类型分开统计
                val contacts = contactView?.contacts ?: emptyList()
                seatData.forEachIndexed { index, seatBean ->
                    if (index < contacts.size) {
                        val contact = contacts[index]
                        when {
                            contact.isChildType -> {
                                val s = PriceUtil.toBigDecimalWithScale(seatBean.childPrice).toString()
                                childMap[s] = (childMap[s] ?: 0) + 1
                            }
                            contact.riderType == PassengerType.DISABLED -> {
                                val s = PriceUtil.toBigDecimalWithScale(seatBean.militaryDisabledPrice).toString()
                                militaryMap[s] = (militaryMap[s] ?: 0) + 1
                            }
                            else -> {
                                val s = PriceUtil.toBigDecimalWithScale(seatBean.price).toString()
                                adultMap[s] = (adultMap[s] ?: 0) + 1
                            }
                        }
                    }
                }
            } else { //前面的座位按成人统计，其余按儿童统计
                val adultCount = countView?.getAdultCount() ?: 0
                seatData.forEachIndexed { index, seatBean ->
                    if (index < adultCount) {
                        val s = PriceUtil.toBigDecimalWithScale(seatBean.price).toString()
                        adultMap[s] = (adultMap[s] ?: 0) + 1
                    } else {
                        val s = PriceUtil.toBigDecimalWithScale(seatBean.childPrice).toString()
                        childMap[s] = (childMap[s] ?: 0) + 1
                    }
                }
            }
            adultMap.forEach {
                details.add(PriceBean("成人", formatPrice(it.key.toDouble()), "x${it.value}人"))
            }
            militaryMap.forEach {
                details.add(PriceBean("军残", formatPrice(it.key.toDouble()), "x${it.value}人"))
            }
            childMap.forEach {
                details.add(PriceBean("儿童", formatPrice(it.key.toDouble()), "x${it.value}人"))
            }
        }
        mPresenter.queryPrice?.let {
            val serviceCharge = it.serviceChargeDouble
            // The service charge is applied per passenger, whatever the seat or ticket type.
            if (serviceCharge > 0 && contactCount > 0) {
                totalPrice = Arith.add(
                    totalPrice,
                    contactCount * serviceCharge
                )
                details.add(
                    PriceBean(
                        "平台服务费",
                        formatPrice(serviceCharge),
                        "x${contactCount}人"
                    )
                )
            }
        }
        // The package fee applies only in real-name mode, and only once a package was chosen or
        // applied.
        if (realNameModel && mPresenter.servicePackage != null && mPresenter.queryPrice != null) {
            val servicePackagePrice = mPresenter.queryPrice!!.servicePackagePriceDouble
            if (servicePackagePrice > 0 && contactCount > 0) {
                totalPrice = Arith.add(
                    totalPrice,
                    contactCount * servicePackagePrice
                )
                details.add(
                    PriceBean(
                        mPresenter.servicePackage!!.name,
                        formatPrice(servicePackagePrice),
                        "x${contactView?.getContactCount()}人"
                    )
                )
            }
        }
        // A coupon only counts when its amount is above zero and there are passengers. Member-card
        // coupons get a fixed label; other coupons use their own name or a default label.
        mPresenter.getSelectedCoupon()?.let { coupon ->
            couponAmount = TextUtil.strToDouble(coupon.reduceAmount)
            if (couponAmount > 0 && contactCount > 0) {
                totalPrice = Arith.sub(
                    totalPrice,
                    couponAmount
                )
                val couponAmountString = TextUtil.subZeroAndDot(couponAmount)
                mDataBinding?.priceView?.setCoupon("(已优惠¥$couponAmountString)")
                val couponName = if (coupon.targetType == "MEMBER_CARD") {
                    "会员卡本单已省"
                } else {
                    if (!TextUtil.isEmptyString(coupon.couponName)) {
                        coupon.couponName
                    } else {
                        getString(R.string.coupon_amount)
                    }
                }
                details.add(
                    PriceBean(
                        couponName,
                        "-¥$couponAmountString",
                        ""
                    )
                )
            }
        }
        // The member card price is added once per order, not per passenger.
        mPresenter.memberLine?.let {
            val sellPrice = TextUtil.strToDouble(it.memberCardSellPrice)
            if (sellPrice > 0 && contactCount > 0) {
                totalPrice = Arith.add(totalPrice, sellPrice)
                details.add(
                    PriceBean(
                        it.memberCardName,
                        "¥" + TextUtil.subZeroAndDot(it.memberCardSellPrice),
                        ""
                    )
                )
            }
        }
        // The member discount also rewrites the coupon text on the price bar, which is blanked
        // when there is no discount.
        mPresenter.memberMatch?.let {
            val discountAmount = TextUtil.strToDouble(it.discountAmount)
            if (discountAmount > 0 && contactCount > 0) {
                totalPrice = Arith.sub(
                    totalPrice,
                    discountAmount
                )
                val amount = TextUtil.subZeroAndDot(discountAmount)
                mDataBinding?.priceView?.setCoupon("会员卡购票本单立省¥${amount}")
                details.add(
                    PriceBean(
                        "会员卡购票本单立省",
                        "-¥${amount}",
                        ""
                    )
                )
            } else {
                mDataBinding?.priceView?.setCoupon("")
            }
        }
        var f = 0.0
        var tips: String
        // The service-area surcharge only appears as a tip below the detail list and is not added
        // to totalPrice here.
        if (mPresenter.getServiceAreaPrice() > 0 && contactCount > 0) {
            f = mPresenter.getServiceAreaPrice()
            tips = "*您所选的上下车点较远，票价上浮${TextUtil.subZeroAndDot(f)}元"
        } else {
            tips = ""
        }
        mDataBinding?.priceView?.setDetailList(
            this, details, tips
        )
        // With passengers present, a total of zero or below is shown as 0.01.
        if (totalPrice <= 0 && contactCount > 0) {
            totalPrice = 0.01
        }
        mDataBinding?.priceView?.setPrice(TextUtil.subZeroAndDot(totalPrice))
    }

    /**
     * The detail panel becomes clickable only when there are passengers and, if seats are
     * required, at least one seat is chosen. The breakdown is then rebuilt.
     */
    override fun showPrice() {
        val contactCount = passengerCount()
        val isNeedChooseSeat = mPresenter.queryPrice?.isNeedChooseSeat ?: false
        val seatData = seatView?.getSeatData()
        val hasSeatData = !seatData.isNullOrEmpty()
        val canClickDetail = if (!isNeedChooseSeat) {
            contactCount > 0
        } else contactCount > 0 && hasSeatData
        mDataBinding?.priceView?.setCanClickDetail(canClickDetail)
        refreshPriceDetail()
    }

    /**
     * Prefixes the yuan sign to the amount with trailing zeros and dot removed by TextUtil.
     */
    private fun formatPrice(price: Double): String {
        return "¥" + TextUtil.subZeroAndDot(price)
    }
}
