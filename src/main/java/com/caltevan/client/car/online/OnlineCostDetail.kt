/*
 * Shows the fare, refund, route and driver details of one ride-hailing order that arrives as the
 * "orderDetail" intent extra, and draws its tracks on an embedded map. initCreate sets the layout
 * and hands the order to the presenter, then builds views before binding data, because
 * bindOrderDetail needs the map widget that initViews creates. The presenter keeps the order, flow
 * list, tracks and price rules. It reports back through setStarValue, notifyOrderTrack,
 * notifyPriceRule and notifyCancelRule. Four tab labels and the scroll view share section tags:
 * tapping a tab scrolls to its section, and manual scrolling highlights the section just reached.
 */
package com.caltevan.client.car.online

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.global.DriverCommentResult
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.car.client.R
import com.caltevan.client.car.online.adapter.OnlineFlowAdapter
import com.caltevan.client.car.online.presenter.OnlineCostDetailPresenter
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.widget.OnlineRefundPopup
import com.caltevan.client.car.online.widget.OrderDriverView
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.RoutePathInfo
import com.caltevan.client.data.enums.CalcWayType
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.mvp.BaseOnlineActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.tmap.TxOnlineMap
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.PicassoUtil
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import app.databinding.OrderDetailBinding
import app.databinding.PriceRuleDialog
import java.util.ArrayList

/**
 * @describe 网约车-费用详情
 */
class OnlineCostDetail : BaseOnlineActivity<OnlineCostDetailPresenter, OrderDetailBinding>(),
        OnlineCostDetailPresenter.OnlineView {

    /**
     * Set just before a programmatic scrollTo so the scroll callback skips section detection for
     * that move. The callback clears it again after each event.
     */
    private var isAutoScrolling = false
    private var flowAdapter: OnlineFlowAdapter? = null
    private var refundPopup: OnlineRefundPopup? = null
    private var priceRuleDialog: PriceRuleDialog? = null
    private var location: LocationBean? = null


    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_cost_detail)
        // The extra may be absent. In that case orderDetail is null and bindOrderDetail binds
        // nothing.
        mPresenter.orderDetail = intent.extras?.getParcelable("orderDetail")
        initViews()
        bindOrderDetail()
    }

    override fun initPresenter(): OnlineCostDetailPresenter {
        return OnlineCostDetailPresenter(this, this)
    }

    /**
     * 根据滚动位置选中对应标签
     */
    private fun selectCostSectionByScroll(scrollY: Int, oldScrollY: Int, isScrollDown: Boolean) {
        // Each section top is read from the content view carrying that tag, and a missing view
        // counts as 0. When scrolling down, sections are checked in the order amount, trip,
        // driver, order. The first one whose top minus a 12dp offset has been reached is selected.
        // Example with a 24px offset, amountTop 1200, tripTop 800 and scrollY 790: 790 is below
        // 1176, so amount is skipped, but 790 is at least 776, so trip is selected.
        val amountTop = mDataBinding?.contentScroll?.findViewWithTag<View>("cost_amount")?.top
                ?: 0
        val tripTop = mDataBinding?.contentScroll?.findViewWithTag<View>("cost_trip")?.top ?: 0
        val driverTop = mDataBinding?.contentScroll?.findViewWithTag<View>("cost_driver")?.top ?: 0
        val orderTop = mDataBinding?.contentScroll?.findViewWithTag<View>("cost_order")?.top ?: 0
        // For cancelled orders the amount section is never selected in either direction.
        val isCancel = mPresenter.orderDetail?.isCancelState() == true
        if (isScrollDown) {
            val offset = Dip.dip2px(12)
            if (scrollY < amountTop - offset || isCancel) {
                if (scrollY < tripTop - offset) {
                    if (scrollY < driverTop - offset) {
                        if (scrollY < orderTop - offset) {
                            return
                        }
                        selectCostItem("cost_order")
                        return
                    }
                    selectCostItem("cost_driver")
                    return
                }
                selectCostItem("cost_trip")
                return
            }
        } else {
            // When scrolling up, order is chosen whenever scrollY is at or above its top. Any
            // other section is chosen only if its top lies between the new and old positions,
            // meaning it was crossed in this step. Otherwise the current selection stays.
            if (scrollY <= orderTop) {
                selectCostItem("cost_order")
                return
            }
            if (scrollY <= driverTop && driverTop < oldScrollY) {
                selectCostItem("cost_driver")
                return
            }
            if (scrollY <= tripTop && tripTop < oldScrollY) {
                selectCostItem("cost_trip")
                return
            }
            if (scrollY <= amountTop && amountTop < oldScrollY && !isCancel) {
                // 合计
            } else {
                return
            }
        }
        selectCostItem("cost_amount")
    }

    private fun scrollToCostSection(view: View) {
        // The flag must be set before scrollTo, or the resulting scroll event could select a
        // different tab than the one tapped. If no content view has the tab's tag, the scroll goes
        // to 0.
        isAutoScrolling = true
        val targetView = mDataBinding?.contentScroll?.findViewWithTag<View>(view.tag)
        mDataBinding?.contentScroll?.scrollTo(0, targetView?.top ?: 0)
        selectCostItem(view.tag.toString())
    }

    /**
     * Applies the white frame and white text style. selectCostItem uses it to reset all four tabs
     * before styling the chosen one.
     */
    private fun setTabSelectedStyle(textView: TextView?) {
        textView?.setBackgroundResource(R.drawable.car_cyclic_white_frame)
        textView?.setTextColor(Color.WHITE)
    }

    private fun selectCostItem(tag: String) {
        setTabSelectedStyle(mDataBinding?.statusText)
        setTabSelectedStyle(mDataBinding?.subtitleText)
        setTabSelectedStyle(mDataBinding?.timeText)
        setTabSelectedStyle(mDataBinding?.primaryText)
        // The tab is looked up by tag inside rightContainer. If none matches, all four tabs are
        // left in the reset style.
        val target = mDataBinding?.rightContainer?.findViewWithTag<TextView>(tag)
        target?.setBackgroundResource(R.drawable.cyclic_white)
        target?.setTextColor(ContextCompat.getColor(this, R.color.blue_8))
    }

    private fun formatDistance(value: String?): String {
        // The string is parsed with TextUtil.strToDouble and then formatted by caluaDistance.
        return TextUtil.caluaDistance(TextUtil.strToDouble(value))
    }

    private fun formatDuration(value: String?): String {
        // The value is taken as seconds. A null or non-numeric value becomes 0, and fractions are
        // truncated, so "125.9" becomes 125 seconds.
        return DateUtil.secondToTime(value?.toDoubleOrNull()?.toLong() ?: 0L)
    }


    private fun bindOrderDetail() {
        mPresenter.orderDetail?.let {
            mDataBinding?.phoneText?.text = it.getStateEnum().getName()

            val isCancelState = it.isCancelState()
            // Hides the tab that the scroll logic never selects for cancelled orders, plus its
            // divider.
            if (isCancelState) {//如果为取消订单
                mDataBinding?.primaryText?.visibility = View.GONE
                mDataBinding?.divider?.visibility = View.GONE
            }
            // The flows are appended to the same list the flow adapter was built on in initViews.
            mPresenter.orderDetail?.orderFlows?.let { flows ->
                mPresenter.orderFlows.addAll(flows)
            }

            mDataBinding?.driverView?.setOrderDetail(it)

            // The score comes back through setStarValue.
            mPresenter.loadDriverComment(it.getDriverPhone())

            val uiOrderStateName = if (it.isReserved()) "预约单" else "实时单"
            mDataBinding?.cancelText?.text = uiOrderStateName

            val providerInfo = it.getProviderInfo()
            val providerName = providerInfo?.getProviderName() ?: ""
            mDataBinding?.payText?.text = providerName

            PicassoUtil.picasso(mContext, providerInfo?.getProviderPic(), R.drawable.trans_icon, mDataBinding?.avatarImage)
            val chargeWayType = CalcWayType.typeOf(it.getChargeWay())
            // There are three mutually exclusive layouts: a cancelled order hides the bottom bar,
            // an offline-charged order swaps the summary for the action bar, and any other order
            // shows the paid or payable fare.
            if (it.isCancelState()) {
                mDataBinding?.bottomBar?.visibility = View.GONE
            } else if (chargeWayType == CalcWayType.OFFLINE) {
                mDataBinding?.summaryContainer?.visibility = View.GONE
                mDataBinding?.actionBar?.visibility = View.VISIBLE
            } else {
                mDataBinding?.amountView?.hideOrderAmount()
                mDataBinding?.amountView?.setOrderDetail(it)
                // The label is "待付" once service is completed and "实付" otherwise. A non-blank
                // channel description is prefixed, so channel X gives "（X支付）实付".
                var stateText = if (it.isState(OnlineOrderState.SERVICE_COMPLETED)) "待付" else "实付"
                val payChannelDes = it.getPayChannelDes()
                if (payChannelDes.isNullOrBlank().not()) {
                    stateText = "（${it.getPayChannelDes()}支付）$stateText"
                }
                mDataBinding?.durationText?.text = stateText

                // The real amount is shown only when the order is not prepaid-pay and is not a
                // prepaid order in the completed state. For example, a prepaid order with
                // completed service shows the payable amount.
                val isNoPayState = it.isPrepaid() && it.isState(OnlineOrderState.SERVICE_COMPLETED)
                val totalFee = if (it.isPrepaidPay().not() && isNoPayState.not()) {
                    it.getRealAmount()
                } else {
                    it.getPayableAmount()
                }
                mDataBinding?.distanceText?.text = TextUtil.subZeroAndDot(totalFee)

                val refundFee = it.getRefundRealAmount()
                // The refund label appears only for a non-blank refund amount. Its click handler,
                // set in initViews, opens the refund popup.
                if (refundFee.isNullOrBlank().not()) {
                    mDataBinding?.feeText?.visibility = View.VISIBLE
                    mDataBinding?.feeText?.text = "已退${TextUtil.subZeroAndDot(it.getRefundRealAmount())}元"
                    val feeDrawable = ContextCompat.getDrawable(this, R.mipmap.car_white_next)
                    feeDrawable?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
                    mDataBinding?.feeText?.compoundDrawablePadding = Dip.dip2px(2)
                    mDataBinding?.feeText?.setCompoundDrawables(null, null, feeDrawable, null)
                }
            }

            val preTripMileage = formatDistance(it.getPreTripMileage())
            val preTripUseTime = formatDuration(it.getPreTripUseTime())

            // A responded cancellation reports pickup mileage and time. Other cancelled states add
            // no actual-route part. Every other order reports trip mileage and time.
            val item = if (it.isRespCancel()) {
                val realTripMileage = formatDistance(it.getPickupMileage())
                val realTripUseTime = formatDuration(it.getPickupUseTime())
                "| 实际路线 $realTripMileage，$realTripUseTime"
            } else if (it.isCancelState()) {
                ""
            } else {
                val realTripMileage = formatDistance(it.getTripMileage())
                val realTripUseTime = formatDuration(it.getTripUseTime())
                "| 实际路线 $realTripMileage，$realTripUseTime"
            }

            mDataBinding?.addressText?.text = "预估路线$preTripMileage，$preTripUseTime $item"

            val isFromChoice = it.isChoiceFromAddress()
            val isToChoice = it.isChoiceToAddress()
            // Both addresses must be chosen for the ETA label to show and for track type "1" to be
            // requested. Otherwise type "3" is requested directly.
            val isArriveDestination = isFromChoice && isToChoice
            mDataBinding?.etaText?.visibility = if (isArriveDestination) View.VISIBLE else View.GONE

            mPresenter.loadOrderTrack(it.getOrderNo() ?: "", if (isArriveDestination) "1" else "3")
            // Without a chosen start, the device location is fetched and the map is framed again
            // when it arrives. With one, markers are placed for the start and, if chosen, the end.
            if (isFromChoice.not()) {
                requestLocation()
            } else {
                val searchStart = OnlineHelper.searchBeanStart(it)
                val searchEnd = if (isToChoice) OnlineHelper.searchBeanEnd(it) else null
                tMapWidget.addOrderMark(searchStart, searchEnd)
            }
            // Frames with whatever points are known now. Location and track callbacks call it
            // again as data arrives.
            fitMapToRoute()
        }
    }


    private fun initViews() {
        // The listener is only registered on API 23 and above, so on older devices the tabs do not
        // follow manual scrolling.
        if (Build.VERSION.SDK_INT >= 23) {
            mDataBinding?.contentScroll?.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (!isAutoScrolling) {
                    val isScrollDown = scrollY > oldScrollY
                    selectCostSectionByScroll(scrollY, oldScrollY, isScrollDown)
                }
                // Cleared after every callback, so only the first event after a programmatic
                // scroll is skipped.
                isAutoScrolling = false
            }
        }

        RxViewUtils.clicks(mDataBinding?.floatingButton) {
            // If there is no order, an empty order number is passed.
            val orderNo = mPresenter?.orderDetail?.getOrderNo() ?: ""
            pushToFeedBack("网约车-订单详情", "网约车", orderNo, BizType.CAR_HAILING.getType())//意见反馈
        }

        mDataBinding?.statusText?.setOnClickListener {
            scrollToCostSection(it)
        }
        mDataBinding?.subtitleText?.setOnClickListener {
            scrollToCostSection(it)
        }
        mDataBinding?.timeText?.setOnClickListener {
            scrollToCostSection(it)
        }
        mDataBinding?.primaryText?.setOnClickListener {
            scrollToCostSection(it)
        }
        mDataBinding?.driverView?.setOnDriverListener(object : OrderDriverView.OnDriverListener {
            override fun onDriver() {
                openDriverDetail()
            }
        })

        val feeDrawable = ContextCompat.getDrawable(this, R.mipmap.car_next)
        feeDrawable?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
        mDataBinding?.discountText?.compoundDrawablePadding = Dip.dip2px(2)
        mDataBinding?.discountText?.setCompoundDrawables(null, null, feeDrawable, null)

        RxViewUtils.clicks(mDataBinding?.feeText) {
            showRefundPopup()
        }

        // The presenter loads the rules and answers through notifyPriceRule.
        RxViewUtils.clicks(mDataBinding?.discountText) {
            mPresenter.showPriceRules()
        }

        // The map must exist before bindOrderDetail adds markers. The repeating location started
        // here is stopped in onDestroy.
        val map = TxOnlineMap(mContext)
        tMapWidget = map
        mDataBinding?.mapContainer?.addView(map)
        tMapWidget.setExternalScrollView(mDataBinding?.contentScroll)
        tMapWidget.refreshMap()
        tMapWidget.startRepeatLocation()

        mDataBinding?.arrowImage?.setOnClickListener {
            fitMapToRoute()
        }

        mDataBinding?.driverList?.layoutManager = LinearLayoutManager(mContext)
        // The adapter wraps the presenter's flow list, the same list bindOrderDetail fills.
        flowAdapter = OnlineFlowAdapter(mPresenter.orderFlows)
        mDataBinding?.driverList?.adapter = flowAdapter

        val nameDrawable = ContextCompat.getDrawable(this, R.mipmap.car_routed)
        nameDrawable?.setBounds(0, 0, Dip.dip2px(17), Dip.dip2px(9))
        mDataBinding?.nameText?.compoundDrawablePadding = Dip.dip2px(2)
        mDataBinding?.nameText?.setCompoundDrawables(nameDrawable, null, null, null)

        val etaDrawable = ContextCompat.getDrawable(this, R.mipmap.car_pre_route)
        etaDrawable?.setBounds(0, 0, Dip.dip2px(17), Dip.dip2px(9))
        mDataBinding?.etaText?.compoundDrawablePadding = Dip.dip2px(2)
        mDataBinding?.etaText?.setCompoundDrawables(etaDrawable, null, null, null)
    }

    /**
     * 退款明细
     */
    private fun showRefundPopup() {
        mPresenter.orderDetail?.let {
            // The popup is kept in a field so onDestroy can dismiss it.
            val realAmount = it.getRefundRealAmountDouble()
            val discountAmount = it.getDisAmountDouble()
            val totalAmount = it.getPayAmountDouble()

            refundPopup = OnlineRefundPopup(this).setRefundInfo(totalAmount, realAmount,
                    discountAmount, it.getRefundList()).showPopup()
        }
    }

    private fun requestLocation() {
        doLocation(false, "", object : OnSimplifyListener {
            override fun onSuccess(location: LocationBean?) {
                this@OnlineCostDetail.location = location
                fitMapToRoute()
            }

            // On failure the location stays null, so fitMapToRoute frames only the service track,
            // if any.
            override fun onFailed(errorInfo: String?) {}
        })
    }


    private fun fitMapToRoute() {
        mPresenter.orderDetail?.let {
            // With no chosen start, the device location is used when known. With a chosen start,
            // the start is added, and if the end is also chosen, the end and every pickup track
            // point are added too. Service track points are always appended.
            val points = ArrayList<LatLng>()
            if (it.isChoiceFromAddress().not()) {
                location?.let { locationPoint ->
                    points.add(LatLng(locationPoint.getLatitude(), locationPoint.getLongitude()))
                }
            } else {
                val startPoint = LatLng(it.getFromLatDouble(), it.getFromLngDouble())
                points.add(startPoint)
                if (it.isChoiceToAddress()) {
                    val endPoint = LatLng(it.getToLatDouble(), it.getToLngDouble())
                    points.add(endPoint)

                    mPresenter.pickupTrack.forEach { routePathInfo ->
                        val lat = TextUtil.strToDouble(routePathInfo.lat)
                        val lng = TextUtil.strToDouble(routePathInfo.lng)
                        points.add(LatLng(lat, lng))
                    }
                }
            }

            mPresenter.serviceTrack.forEach { routePathInfo ->
                val lat = TextUtil.strToDouble(routePathInfo.lat)
                val lng = TextUtil.strToDouble(routePathInfo.lng)
                points.add(LatLng(lat, lng))
            }
            // Two or more points are fitted with 45dp padding on every side, and one point just
            // centres the camera. Example: chosen start, unchosen end and an empty service track
            // give one point, so moveCamera is used. With no points, the map is left as it is.
            if (points.size > 1) {
                val paddingEnd = Dip.dip2px(45)
                tMapWidget.fitsWithRoute(points, paddingEnd, paddingEnd, paddingEnd, paddingEnd)
            } else if (points.size == 1) {
                tMapWidget.moveCamera(points[0].latitude, points[0].longitude)
            }
        }
    }

    fun openDriverDetail() {
        mPresenter.orderDetail?.let {
            val intent = Intent(mContext, OnlineDriverDetail::class.java)
            // Forwards the same order under the same extra key this screen reads.
            intent.putExtra("orderDetail", it)
            customStartActivity(intent)
        }
    }

    override fun setStarValue(body: DriverCommentResult) {
        mDataBinding?.driverView?.setStarValue(body.getScore())
    }


    override fun notifyCancelRule(html: String?) {
        // Opens the cancel rule HTML in a RichActivity titled with the cancel_rule string.
        val intent = Intent(mContext, RichActivity::class.java)
        intent.putExtra("title", getString(R.string.cancel_rule))
        intent.putExtra("html", html)
        customStartActivity(intent)
    }


    override fun notifyOrderTrack(route: List<RoutePathInfo>?, trackType: String) {
        // A null route is ignored, and nothing is drawn or framed.
        val pathList = route ?: return
        val lineColor: String
        // A type "3" track is drawn in one colour. Any other type gets a lighter colour and, for
        // non-cancelled orders, triggers a type "3" request, so such orders end up with both lines
        // drawn.
        if (trackType == "3") {
            lineColor = "#11BD75"
        } else {
            val isCancel = mPresenter.orderDetail?.isCancelState() ?: false
            if (isCancel.not()) {
                val orderNo = mPresenter.orderDetail?.getOrderNo() ?: ""
                mPresenter.loadOrderTrack(orderNo, "3")
            }
            lineColor = "#9BD3C9"
        }

        val color = Color.parseColor(lineColor)
        tMapWidget.drawOrderLine(pathList, color, color)
        fitMapToRoute()
    }

    override fun notifyPriceRule() {
        // The dialog is built once with the rules available at the first call. Later calls reuse
        // it without reapplying the rules.
        if (priceRuleDialog == null) {
            val isReserved = mPresenter.orderDetail?.isReserved() ?: false
            priceRuleDialog = PriceRuleDialog().setRules(mPresenter.priceRules, isReserved)
        }
        // Assumes mContext is a FragmentActivity. Otherwise the cast throws.
        priceRuleDialog?.show((mContext as FragmentActivity).supportFragmentManager,"dialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any popup or dialog still showing and stops the location updates started in
        // initViews.
        refundPopup?.dismiss()
        priceRuleDialog?.dismiss()
        tMapWidget?.stopRepeatLocation()
    }
}
