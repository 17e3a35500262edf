/*
 * Displays one online car-hailing order on a map with a business panel, and runs its payment,
 * refund, cancel and comment flows. initCreate reads the order number and builds the layout.
 * initView then creates the map and the panel listeners and starts the presenter's loads. Results
 * come back through the OnlineView callbacks (the notify* methods), which redraw the map and the
 * panel from the presenter's shared state: orderDetail, memberMatch, memberLines and payAmount.
 * Popups are kept in fields so dismissPopups can close them. While a QR payment popup is open, a
 * handler polls the pay result until the popup is dismissed.
 */
package com.caltevan.client.car.online

import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BusinessBinding
import com.caltevan.base.BaseApplication
import com.caltevan.base.bean.EvaluateReq
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.CommentTemplateG
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.UserCommentResultG
import com.caltevan.base.member.MemberCardPopup
import com.caltevan.base.member.MemberRightDetail
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.web.BaseWebActivity
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter
import com.caltevan.client.car.online.widget.OnlinePayPopup
import com.caltevan.client.car.online.widget.OnlineRefundPopup
import com.caltevan.client.car.online.widget.OrderBusinessView
import com.caltevan.client.car.online.widget.OrderDetailView
import com.caltevan.client.car.online.widget.OrderEvaluateView
import com.caltevan.client.car.online.widget.QrCodePopup
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.RoutePathInfo
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.data.enums.CarProtocolType
import com.caltevan.client.data.enums.IntroduceType
import com.caltevan.client.data.enums.OnlineBizType
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.mvp.UtilCarActivity
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.Arith
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.ScreenUtil
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlin.jvm.JvmStatic

class OnlineOrderDetail : BaseOnlineActivity<OnlineOrderDetailPresenter, BusinessBinding?>(),
    OnlineOrderDetailPresenter.OnlineView {
    /**
     * Created in initView and used only to schedule refreshRunnable.
     */
    private var handler: MyHandler? = null
    private var qrCodePopup: QrCodePopup? = null
    private var payPopup: OnlinePayPopup? = null
    private var refundPopup: OnlineRefundPopup? = null
    private var memberCardPopup: MemberCardPopup? = null
    /**
     * Empty when the launching intent carries no "orderNo" extra; every presenter load below uses
     * this value.
     */
    private var orderNo = ""
    /**
     * Last user fix from locateUser; fitMapToRoute reads it only for orders without a chosen start
     * address.
     */
    private var location: LocationBean? = null
    /**
     * Assigned in initListeners before they are handed to businessView; reading any of these three
     * earlier would throw.
     */
    private lateinit var orderListener: OrderDetailView.OrderDetailListener
    private lateinit var businessListener: OrderBusinessView.OrderBusinessListener
    private lateinit var evaluateListener: OrderEvaluateView.OrderEvaluateListener
    /**
     * Polls the QR payment result and reposts itself every 3000 ms, so it keeps running until the
     * QR popup's dismiss listener removes it. The first run is posted 1000 ms after the QR popup
     * opens. The prepaid flag falls back to false when no detail is loaded.
     */
    private val refreshRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val isPrepaid: Boolean = if (mPresenter.orderDetail != null) {
                mPresenter.orderDetail!!.isPrepaidPay
            } else {
                false
            }
            mPresenter.checkQrPayResult(orderNo, isPrepaid)
            handler?.postDelayed(this, 3000)
        }
    }

    override fun initPresenter(): OnlineOrderDetailPresenter {
        return OnlineOrderDetailPresenter(this, this)
    }

    override fun initCreate() {
        // The binding must exist before initView, because initMap adds the map to contentContainer
        // and initListeners attaches to businessView.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_order_detail);
        val bundle = intent.extras
        orderNo = bundle?.getString("orderNo") ?: ""

        setDefaultStatusBar(false)
        immersiveStatusBar()
        StatusBarUtils.setStatusTextColor(true, mContext)

        // Runs last, after the layout and status bar are set up.
        initView()
    }

    /**
     * 跳转详细地址页面
     *
     * @param pageType 页面类型
     */
    private fun openOrderMap(pageType: Int) {
        // Does nothing until the order detail is loaded; pageType is passed through unchanged
        // (exitPage uses 0 or 1).
        if (mPresenter.orderDetail != null) {
            OnlineCarFragment.show(
                this,
                mPresenter.orderDetail!!,
                OnlineHelper.searchBeanStart(mPresenter.orderDetail!!),
                OnlineHelper.searchBeanEnd(mPresenter.orderDetail!!),
                pageType,
                false
            )
        }
    }

    /**
     * TEXT benefits open RichActivity with the introduce HTML and the name as title; H5 benefits
     * pass the whole item to MemberRightDetail. Any other introduceType starts nothing.
     */
    private fun showBenefit(info: MemberCardResultG.BenefitsItem) {
        var intent: Intent? = null
        // 介绍类型：文本或H5
        if (IntroduceType.TEXT.type == info.introduceType) {
            intent = Intent(mContext, RichActivity::class.java)
            intent.putExtra("html", info.introduceText)
            intent.putExtra("title", info.name)
        } else if (IntroduceType.H5.type == info.introduceType) {
            intent = Intent(mContext, MemberRightDetail::class.java)
            intent.putExtra("info", info)
        }
        if (intent != null) {
            customStartActivity(intent)
        }
    }

    /**
     * 调整地图显示到路径
     *
     * @param isBig:是否放大显示
     */
    private fun fitMapToRoute(isBig: Boolean = false) {
        // Collects points to frame: the user location (if known) when no start address was chosen;
        // otherwise the start point, plus the end point if one was chosen. Every track point from
        // the presenter is then appended.
        if (mPresenter.orderDetail != null) {
            val points: MutableList<LatLng> = ArrayList()
            if (!mPresenter.orderDetail!!.isChoiceFromAddress) {
                if (location != null) {
                    points.add(LatLng(location!!.latitude, location!!.longitude))
                }
            } else {
                points.add(
                    LatLng(
                        mPresenter.orderDetail!!.fromLatDouble,
                        mPresenter.orderDetail!!.fromLngDouble
                    )
                )
                if (mPresenter.orderDetail!!.isChoiceToAddress) {
                    points.add(
                        LatLng(
                            mPresenter.orderDetail!!.toLatDouble,
                            mPresenter.orderDetail!!.toLngDouble
                        )
                    )
                }
            }
            // Track coordinates are strings converted with strToDouble before being framed.
            val routePathInfos = (mPresenter as OnlineOrderDetailPresenter).routePaths
            for (info in routePathInfos) {
                points.add(
                    LatLng(
                        TextUtil.strToDouble(info.lat),
                        TextUtil.strToDouble(info.lng)
                    )
                )
            }
            // Two or more points are fitted with padding; a single point is centred instead; with
            // no points the camera is left as it is.
            if (points.size > 1) {
                val screenHeight = ScreenUtil.getScreenHeight(mContext)
                val statusBar = StatusBarUtils.getStatusBarHeight(mContext)
                // The 25 dp term belongs only to the non-big branch. Example: screen 2000 px,
                // status bar 80 px gives 900 + 80 = 980 when big, and 1200 + dip2px(25) + 80
                // otherwise, so the big view reserves less of the screen below the route.
                val bottomPadding =
                    ((if (isBig) screenHeight * 0.45 else screenHeight * 0.6 + Dip.dip2px(25)) + statusBar).toInt()
                tMapWidget!!.fitsWithRoute(
                    points,
                    Dip.dip2px(60),
                    Dip.dip2px(100),
                    Dip.dip2px(60),
                    bottomPadding
                )
            } else if (points.size == 1) {
                // Raises the map's centre point before moving the camera onto the single point.
                tMapWidget!!.upCenterPoint(0.3f)
                tMapWidget!!.moveCamera(points[0].latitude, points[0].longitude)
            }
        }
    }

    /**
     * @param isZero:是否0元支付
     * @param type：支付方式
     */
    private fun payOrder(isZero: Boolean, type: Int) {
        // Prepaid orders are checked by the presenter before paying. Other orders first apply the
        // selected member card (empty id when none is matched). type is 0 from the pay button and
        // 1 from the other-method button.
        if (mPresenter.orderDetail != null) {
            if (mPresenter.orderDetail!!.isPrepaidPay) {
                mPresenter.checkOrderBeforePay(mPresenter.orderDetail!!.orderNo ?: "", type, isZero)
            } else {
                val memberCardId = mPresenter.memberMatch?.memberCardId ?: ""
                // Taken from the loaded detail, not from the orderNo field it shadows.
                val orderNo = mPresenter.orderDetail?.orderNo ?: ""
                mPresenter.applyCouponCard(orderNo, memberCardId, type, isZero)
            }
        }
    }

    /**
     * 支付前检查订单
     */
    private fun checkPayment() {
        if (mPresenter.orderDetail != null) {
            // A completed, non-taxi order with a zero discount first loads member lines. Every
            // other case opens the pay popup at once and refreshes the member price shown in it.
            if (mPresenter.orderDetail!!.isState(OnlineOrderState.SERVICE_COMPLETED)
                && mPresenter.orderDetail!!.disAmountDouble == 0.0
                && !OnlineBizType.isTaxi(mPresenter.orderDetail!!.bizNo)
            ) {
                mPresenter.loadMemberLines(mPresenter.orderDetail!!)
            } else {
                notifyPayPopup()
                refreshMemberPrice()
            }
        }
    }

    /**
     * 返回
     */
    private fun doBack() {
        // Leaving a prepaid order first asks whether to cancel it; any other order simply exits.
        if (mPresenter.orderDetail != null && mPresenter.orderDetail!!.isPrepaidPay) {
            showCancelPopup()
        } else {
            exitPage()
        }
    }

    /**
     * Closes each popup that has been created and also tears down businessView. It runs both on
     * back press and in onDestroy.
     */
    private fun dismissPopups() {
        if (textPopup != null) {
            textPopup.dismiss()
        }
        if (payPopup != null) {
            payPopup!!.dismiss()
        }
        if (memberCardPopup != null) {
            memberCardPopup!!.dismiss()
        }
        if (qrCodePopup != null) {
            qrCodePopup!!.dismiss()
        }
        if (refundPopup != null) {
            refundPopup!!.dismiss()
        }
        if (mDataBinding != null && mDataBinding!!.businessView != null) {
            mDataBinding!!.businessView.onDestroy()
        }
    }

    private fun initListeners() {
        orderListener = object : OrderDetailView.OrderDetailListener {
            // A null phone is ignored.
            override fun onCall(phone: String?) {
                if (phone != null) {
                    doCall(phone)
                }
            }

            override fun onAmount() {
                openCostDetailPage()
            }

            override fun onDriver() {
                openDriverDetailPage()
            }

            override fun onReport() {
                // The report target is the order's start city; the fields stay null before the
                // detail loads.
                val target = TargetModel()
                target.cityName = mPresenter.orderDetail?.fromCityName
                target.cityNo = mPresenter.orderDetail?.fromCityNo
                showReportPopup(target, mPresenter.orderDetail)
            }

            override fun onFeedBack() {
                pushToFeedBack(
                    "网约车-订单详情",
                    "网约车",
                    orderNo,
                    BizType.CAR_HAILING.type
                )
            }

            override fun onRefund() {
                showRefundPopup()
            }

            override fun onInvoice() {
                openInvoicePage()
            }
        }
        // Panel actions: back, pay, recentre, zoom and the emergency jump for this order.
        businessListener = object : OrderBusinessView.OrderBusinessListener {
            override fun onBack() {
                doBack()
            }

            override fun onPay() {
                checkPayment()
            }

            override fun onLocation() {
                // Recentres with the default non-big padding; onZoom passes the panel's size flag
                // through.
                fitMapToRoute()
            }

            override fun onZoom(isBig: Boolean) {
                fitMapToRoute(isBig)
            }

            override fun onEmergency() {
                jumpToPolice(orderNo)
            }
        }
        evaluateListener = object : OrderEvaluateView.OrderEvaluateListener {
            override fun onCommit(templateNo: String, outBody: EvaluateReq) {
                // Submitting needs a loaded detail; missing order, biz and driver fields are sent
                // as empty strings.
                if (mPresenter.orderDetail != null) {
                    mPresenter.submitComment(
                        templateNo,
                        outBody,
                        mPresenter.orderDetail!!.orderNo ?: "",
                        BaseApplication.getInstance().userToken,
                        mPresenter.phone,
                        mPresenter.orderDetail!!.masterBizNo ?: "",
                        mPresenter.orderDetail!!.driverPhone ?: ""
                    )
                }
            }

            override fun onReset() {
                // Reloads the comment content for this order number.
                mPresenter.loadCommentContent(orderNo, true)
            }
        }
        // If the binding or businessView is null, no listener gets attached.
        mDataBinding?.businessView?.setOrderListener(businessListener, orderListener, evaluateListener)
    }

    /**
     * 打开花费详情页
     */
    private fun openCostDetailPage() {
        val intent = Intent(mContext, OnlineCostDetail::class.java)
        // Passes the whole detail, which is null if it has not loaded yet.
        intent.putExtra("orderDetail", mPresenter.orderDetail)
        customStartActivity(intent)
    }

    /**
     * 打开司机详情页
     */
    private fun openDriverDetailPage() {
        val intent = Intent(mContext, OnlineDriverDetail::class.java)
        intent.putExtra("orderDetail", mPresenter.orderDetail)
        customStartActivity(intent)
    }

    private fun openInvoicePage() {
        val intent = Intent(mContext, BaseWebActivity::class.java)
        // Opens the invoice URL built for the car-hailing biz type.
        intent.putExtra("url", UtilCarActivity.getInvoiceUrl(BizType.CAR_HAILING.type))
        customStartActivity(intent)
    }

    /**
     * Location repeat starts here and is stopped in onDestroy.
     */
    private fun initMap() {
        tMapWidget = TxOnlineMap(mContext)
        mDataBinding?.contentContainer?.addView(tMapWidget)
        tMapWidget!!.refreshMap()
        tMapWidget!!.startRepeatLocation()
    }

    private fun initView() {
        handler = MyHandler(mContext)

        initMap()

        initListeners()

        // Started last, after the map and listeners exist, because notifyOrderDetail dereferences
        // tMapWidget and updates businessView.
        mPresenter.loadOrderDetail(orderNo)
        mPresenter.loadCachedPhone()
    }

    private fun exitPage() {
        // Unless the page came from the order list, the map page is reopened before finishing. It
        // uses type 0 for a loaded non-prepaid order and type 1 when the order is prepaid or the
        // detail is missing. finish runs in every case.
        if (mPageType != CarPageType.ONLINE_ORDER_LIST.type) {
            if (mPresenter.orderDetail != null && !mPresenter.orderDetail!!.isPrepaidPay) {
                openOrderMap(0)
            } else {
                openOrderMap(1)
            }
        }
        finish()
    }

    private fun startPayWeb() {
        if (mPresenter.orderDetail != null) {
            // Prepaid orders pay against the prepay order and biz numbers instead of the main
            // ones. The detail's own orderNo is still passed separately.
            var outBody = mPresenter.orderDetail!!.orderNo ?: ""
            var masterNo = mPresenter.orderDetail!!.masterBizNo ?: ""
            val isPrepaid = mPresenter.orderDetail!!.isPrepaidPay
            if (isPrepaid) {
                outBody = mPresenter.orderDetail!!.prepayOrderNo ?: ""
                masterNo = mPresenter.orderDetail!!.prepayBizNo ?: ""
            }
            customStartWeb(
                "",
                UtilCarActivity.getBasePayUrl(outBody, masterNo) + "&backToShift=1&hasCountdown=0",
                mPresenter.orderDetail!!.orderNo,
                BizType.CAR_HAILING.type,
                mPageType,
                isPrepaid
            )
        }
    }

    /**
     * 弹出取消订单弹窗
     */
    private fun showCancelPopup() {
        // The left button leaves without cancelling; the right button asks the presenter to
        // cancel, and notifyCancelSuccess then exits.
        textPopup = TextPopup(mContext)
            .setType(TextPopup.TEXT_TWO_BUTTON)
            .setText("您是否要取消订单？", ContextCompat.getColor(this, R.color.dim))
            .setButton("稍后再说", "确定取消")
            .setOnLeftListener { exitPage() }
            .setOnRightListener { mPresenter.cancelOrder(orderNo) }
            .showPopup()
    }

    /**
     * 显示退款弹窗
     */
    private fun showRefundPopup() {
        if (mPresenter.orderDetail != null) {
            // Argument order is pay amount, real refund, discount, then the refund list.
            val realMount = mPresenter.orderDetail!!.refundRealAmountDouble
            val disMount = mPresenter.orderDetail!!.disAmountDouble
            val priceMount = mPresenter.orderDetail!!.payAmountDouble
            refundPopup = OnlineRefundPopup(this)
                .setRefundInfo(priceMount, realMount, disMount, mPresenter.orderDetail!!.refundList)
                .showPopup()
        }
    }

    private fun locateUser() {
        // On success the fix is stored and the map is reframed; failures are ignored, so the map
        // keeps its previous framing.
        doLocation(false, "", object : OnSimplifyListener {
            override fun onSuccess(locationBean: LocationBean?) {
                location = locationBean
                fitMapToRoute()
            }

            override fun onFailed(error: String?) {
            }
        })
    }

    /**
     * Stops line syncing, sets the centre point to 0.5 and pushes the detail to the panel before
     * redrawing the map.
     */
    override fun notifyOrderDetail() {
        tMapWidget!!.stopSynchroLine()
        tMapWidget!!.upCenterPoint(0.5f)
        mDataBinding?.businessView?.setOrderDetail(mPresenter.orderDetail)

        if (mPresenter.orderDetail != null) {
            // Without a chosen start the location request is asynchronous, so the fitMapToRoute
            // below runs with whatever location is already cached. locateUser refits once a fix
            // arrives.
            if (!mPresenter.orderDetail!!.isChoiceFromAddress) {
                locateUser()
            } else {
                val choiceToAddress = mPresenter.orderDetail!!.isChoiceToAddress
                val start: SearchBean? = OnlineHelper.searchBeanStart(mPresenter.orderDetail!!)
                var end: SearchBean? = null
                if (choiceToAddress) {
                    end = OnlineHelper.searchBeanEnd(mPresenter.orderDetail!!)
                }
                tMapWidget!!.addOrderMark(start, end)
            }
            fitMapToRoute()
            // The track is loaded only for orders not in a cancel state; a completed order opens
            // the payment flow automatically.
            if (!mPresenter.orderDetail!!.isCancelState) {
                mPresenter.loadOrderTrack(orderNo)
            }
            if (mPresenter.orderDetail!!.isState(OnlineOrderState.SERVICE_COMPLETED)) {
                checkPayment()
            }
        }
    }

    override fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int) {
        // Replaces the field with a new popup each time. Confirming a card forwards its position
        // to the pay popup, if one exists.
        memberCardPopup = MemberCardPopup(mContext)
            .setProtocolListener(object : MemberCardPopup.OnProtocolListener {
                override fun onProtocol() {
                    jumpToProtocol(CarProtocolType.MEMBER_CARD_PROTOCOL)
                }

                override fun onDetail(info: MemberCardResultG.BenefitsItem) {
                    showBenefit(info)
                }

                override fun onSubmit(position: Int) {
                    payPopup?.setUseRight(position)
                }
            })
            .setRecyclerData(cardResult, position)
            .showPopup()
    }

    override fun notifyOrderTrack(routePaths: List<RoutePathInfo>?) {
        // A null list is ignored. The refit reads the presenter's routePaths, not this argument.
        if (routePaths != null) {
            tMapWidget!!.drawOrderLine(routePaths)
            fitMapToRoute()
        }
    }

    override fun notifyMemberToPay(type: Int, isZero: Boolean) {
        // A zero-price payment goes through the presenter's inner pay with the order and master
        // numbers. Otherwise type 0 opens web pay and any other type starts a WeChat scan payment.
        if (isZero) {
            if (mPresenter.orderDetail != null) {
                val outBody = mPresenter.orderDetail!!.orderNo ?: ""
                val masterNo = mPresenter.orderDetail!!.masterBizNo ?: ""
                mPresenter.payWithInnerPay(outBody, masterNo)
            }
        } else {
            if (type == 0) {
                startPayWeb()
            } else {
                mPresenter.payByWeixinScan()
            }
        }
    }

    override fun notifyPayPopup() {
        // onPay maps to type 0 and onOther to type 1. Clearing the card or a taxi order drops
        // memberMatch and reprices; any other line is matched by the presenter.
        payPopup = OnlinePayPopup(this)
            .setOrderDetail(mPresenter.orderDetail)
            .setMemberCardList(mPresenter.memberLines)
            .setOnPayListener(object : OnlinePayPopup.OnPayListener {
                override fun onPay(isZeroPrice: Boolean) {
                    payOrder(isZeroPrice, 0)
                }

                override fun onOther(isZeroPrice: Boolean) {
                    payOrder(isZeroPrice, 1)
                }

                override fun onMemberCard(cardId: String, position: Int) {
                    mPresenter.loadMemberCard(cardId, position)
                }

                override fun onCheckMemberCard(line: MemberLineResultG?) {
                    if (line == null || OnlineBizType.isTaxi(mPresenter.orderDetail?.bizNo)) {
                        mPresenter.memberMatch = null
                        refreshMemberPrice()
                    } else {
                        mPresenter.matchMemberPrice(line, mPresenter.orderDetail)
                    }
                }
            }).showPopup()
        // Brings the new popup's button in line with the current memberMatch.
        refreshMemberPrice()
    }

    override fun notifyCommentTemplate(template: CommentTemplateG?) {
        mDataBinding?.businessView?.setCommentTemplate(template)
    }

    override fun notifyCommentContent(review: UserCommentResultG?, popup: Boolean) {
        mDataBinding?.businessView?.setCommentContext(review, popup)
    }

    override fun notifyCommentResult(isSuccess: Boolean) {
        mDataBinding?.businessView?.setCommentResult(isSuccess)
    }

    /**
     * Total is payAmount plus the card's sell price minus the discount, clamped at zero. Example:
     * 30 + 20 − 8 = 42; with 5 + 0 − 8 = −3 the total shows as 0. With no match, payAmount is
     * shown with a zero discount.
     */
    override fun refreshMemberPrice() {
        if (mPresenter.memberMatch != null) {
            val bestCardPrice = TextUtil.strToDouble(mPresenter.memberMatch?.memberCardSellPrice)
            val discount = TextUtil.strToDouble(mPresenter.memberMatch?.discountAmount)
            var total = Arith.add(mPresenter.payAmount, bestCardPrice)
            total = Arith.sub(total, discount)
            if (total < 0) {
                total = 0.0
            }
            payPopup?.setPayButtonText(total, discount)
            payPopup?.refreshOrderAmount(mPresenter.memberMatch)
        } else {
            payPopup?.setPayButtonText(mPresenter.payAmount, 0.0)
            payPopup?.refreshOrderAmount(null)
        }
    }

    override fun notifyCancelSuccess() {
        exitPage()
    }

    override fun notifyQrPayResult() {
        // Dismissing the QR popup also stops the polling through its dismiss listener.
        qrCodePopup?.dismiss()
    }

    override fun notifyQrPrePay(result: OrderDetailResult?) {
        qrCodePopup?.dismiss()
        payPopup?.dismiss()
        // From the map page the order is reopened with -2 when prepaid, 0 otherwise. From the
        // order list, prepaid orders reopen the list and others open the map with type 1. Other
        // page types open nothing before the cached activities are finished.
        val isPrepaid = result != null && result.isPrepaidPay
        if (mPageType == CarPageType.ONLINE_MAP.type) {
            OnlineCarFragment.show(
                this,
                orderNo,
                if (isPrepaid) -2 else 0
            )
        } else if (mPageType == CarPageType.ONLINE_ORDER_LIST.type) {
            if (isPrepaid) {
                OnlineOrderList.launchByOrderNo(this, orderNo)
            } else {
                openOrderMap(1)
            }
        }
        CacheActivity.finishActivity()
    }

    override fun notifyQrPrePayDetail(payTime: Long, qrCode: String?) {
        // The QR popup appears only with a non-zero pay time and a non-empty code. Polling starts
        // 1000 ms later and stops when the popup closes.
        if (payTime != 0L && !TextUtil.isEmptyString(qrCode)) {
            qrCodePopup = QrCodePopup(mContext)
                .setQrCode(qrCode)
                .setTime(payTime)
            qrCodePopup?.showPopup()
            qrCodePopup?.setOnDismissListener {
                handler?.removeCallbacks(refreshRunnable)
            }
            handler?.postDelayed(refreshRunnable, 1000)
        }
    }

    override fun notifyToPayFinish() {
        // Opens the payment-finished page for this order and closes this one.
        OnlinePayFinish.launch(this, orderNo)
        finish()
    }

    override fun notifyErrorPopup(errorMsg: String?) {
        // Single-button error popup; tapping it exits the page.
        textPopup = TextPopup(mContext)
            .setType(TextPopup.TEXT_ONE_BUTTON)
            .setText(errorMsg, ContextCompat.getColor(this, R.color.dim))
            .setButton("我知道了")
            .setOnRightListener { exitPage() }
            .showPopup()
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called; back is handled entirely by closing popups and then doBack, which
        // may show the cancel popup instead of leaving.
        dismissPopups()
        doBack()
    }

    override fun onDestroy() {
        // Also stops the map's repeat location started in initMap.
        super.onDestroy()
        dismissPopups()
        if (tMapWidget != null) {
            tMapWidget!!.stopRepeatLocation()
        }
    }

    companion object {
        @JvmStatic
		fun startPage(context: IBaseActivity, type: Int, orderNo: String?) {
            val intent = Intent(context, OnlineOrderDetail::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("pageType", type)
            context.customStartActivity(intent, type)
        }

        @JvmStatic
		fun startFromContext(context: IBaseActivity, orderNo: String?) {
            startPage(context, context.mPageType, orderNo)
        }
    }
}
