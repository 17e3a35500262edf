/*
 * Drives the screen for an online ride order in progress: each public method builds a string-keyed
 * parameter map, makes one CarOrderApi call through mModel with a SingleCallBack, and reports the
 * result through OnlineMapView callbacks. Every onError forwards the throwable to netError, and
 * most methods wrap the call in loading() and stopLoading(). The presenter holds two pieces of
 * state: orderDetail, filled by refreshOrderDetail and read by requestChangePopup,
 * requestChangeOrder and queryCarpoolOrders; and ruleResults, filled by requestPriceRules. Some
 * calls chain into others. checkOrderBeforePay leads to the prepay page or to the QR request,
 * queryProgressOrder leads to requestOrderPrePrice, and addVehicleTypes leads to
 * refreshOrderDetail and then to queryDriverComment.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import app.databinding.CarOrderApi
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.global.DriverCommentResult
import com.caltevan.base.data.global.PayInfoResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.bean.PrePriceBean
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.CarpoolOrderResult
import com.caltevan.client.data.entity.online.ChangeApplyResult
import com.caltevan.client.data.entity.online.OnlineAppendResult
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.PayBody
import com.caltevan.client.data.entity.online.ProgressOrder
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.data.enums.CarServiceState
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import com.caltevan.client.mvp.UtilCarActivity
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil

/**
 * The view and the API go to BaseCarPresenter, which supplies the mView and mModel used in every
 * method below.
 */
class OnlineRunPresenter constructor(
    context: Context,
    iView: OnlineRunPresenter.OnlineMapView,
    iModel: CarOrderApi
) : BaseCarPresenter<OnlineRunPresenter.OnlineMapView, CarOrderApi>(
    context, iView, iModel
) {
    /**
     * Holds the rule list from the last successful requestPriceRules and is null before that; a
     * failed call or a null body leaves the old value in place.
     */
    var ruleResults: List<RuleResult>? = null
    /**
     * Holds the detail from the last successful refreshOrderDetail and is null before that. While
     * it is null, requestChangePopup sends nothing, requestChangeOrder sends an empty orderNo, and
     * queryCarpoolOrders does not skip.
     */
    var orderDetail: OrderDetailResult? = null

    /**
     * notifyOrderDetail and notifyPriceRule carry no arguments, so the data behind them has to be
     * read from the presenter's orderDetail and ruleResults fields.
     */
    interface OnlineMapView : BaseCarView {

        fun notifyCancelRule(html: String)

        fun notifyChangeSucceed(startInfo: SearchBean, result: ChangeApplyResult)

        fun notifyToSearchTarget(city: TargetModel)

        fun notifyChangePopup(
            startInfo: SearchBean,
            searchBean: SearchBean,
            prePrice: String,
            alreadyPrepayAmount: String?
        )

        fun notifyPrePaySucceed()

        fun notifyQrPrePayDetail(time: Long, code: String)

        fun addPriceSuccess()

        fun notifyPriceRule()

        fun notifyOrderDetail()

        fun setFindViewSeconds(seconds: Int, prePriceBean: PrePriceBean)

        fun notifyOrderPrePrice(prePrice: PrePriceBean, isCarpooled: Boolean)

        fun jumpToPrepaidPay(url: String, orderNo: String)

        fun showPrepaidErrorPopup(error: String)

        fun notifyRecommend()

        fun setStarValue(body: DriverCommentResult)

        fun notifyCarpoolOrders(result: CarpoolOrderResult?)

        companion object {
            const val PAGE_FIND = 2
            const val PAGE_SERVICE = 3
        }
    }

    /**
     * Builds the prepay page URL from the change result's prepay order number and business number,
     * then appends two fixed query parameters; a null orderNo is passed to the view as an empty
     * string.
     */
    private fun jumpToPrepaidPay2(applyResult: ChangeApplyResult) {
        val url =
            UtilCarActivity.getBasePayUrl(applyResult.prepayOrderNo, applyResult.prepayBizNo) +
                    "&backToShift=1&hasCountdown=0"
        if (mView != null) mView.jumpToPrepaidPay(url, applyResult.orderNo?:"")
    }

    /**
     * Computes the gap between placeTime and serviceTime in whole seconds, parsing both with the
     * same pattern. For example, place 10:00:00 and service 10:05:30 give 330000 ms, which is 330
     * seconds. It returns silently if the bean is null or if either time is null or empty.
     */
    fun updateFindViewSeconds(prePrice: PrePriceBean?) {
        if (prePrice == null || prePrice.getPlaceTime().isNullOrEmpty()
            || prePrice.getServiceTime().isNullOrEmpty()
        ) {
            return
        }
        val placeTime = DateUtil.getDateTime(prePrice.getServiceTime(), "yyyy-MM-dd HH:mm:ss") -
                DateUtil.getDateTime(prePrice.getPlaceTime(), "yyyy-MM-dd HH:mm:ss")
        // A zero or negative gap, where the service time is not later than the place time, makes
        // no view call.
        if (placeTime > 0) {
            // Integer division drops the leftover milliseconds, so 1999 ms becomes 1 second.
            mView?.setFindViewSeconds((placeTime / 1000).toInt(), prePrice)
        }
    }

    /**
     * 请求修改目的地弹窗
     */
    fun requestChangePopup(startInfo: SearchBean, endInfo: SearchBean) {
        // With no order detail loaded, the method returns before any loading indicator or request.
        val e = orderDetail?:return
        // The keys hold the destination fields, the order number taken from the stored detail, and
        // the start fields; a null start poiType is sent as an empty string.
        val params = HashMap<String, String?>(12)
        params["toCityNo"] = endInfo.cityNo
        params["toAddress"] = endInfo.title
        params["toLng"] = "" + endInfo.lng
        params["toLat"] = "" + endInfo.lat
        params["toPoiId"] = endInfo.poiId
        params["toPoiType"] = endInfo.poiType
        params["orderNo"] = e.orderNo
        params["fromAddress"] = startInfo.title
        params["fromLng"] = startInfo.lng
        params["fromlat"] = startInfo.lat
        params["fromPoiId"] = startInfo.poiId
        params["fromPoiType"] = startInfo.poiType ?: ""
        mView?.loading()
        mModel?.applyChangeToAddress(params, object :
            SingleCallBack<BaseResult<ChangeApplyResult>>() {
            override fun onResult(baseResult: BaseResult<ChangeApplyResult>) {
                mView?.stopLoading()
                // Only on success does the view get the real amount and the already-prepaid
                // amount. A failed result is dropped without a message, unlike requestQrPrePay,
                // which shows a toast.
                if (baseResult.isSuccess) {
                    val applyResult = baseResult.body
                    mView?.notifyChangePopup(startInfo, endInfo, applyResult.realAmount,
                        applyResult.alreadyPrepayAmount)
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * 请求支付二维码
     */
    fun requestQrPrePay(applyResult: ChangeApplyResult) {
        // tradeType carries the prepay business number and orderId carries the prepay order
        // number; the channel and pay trade type are fixed strings.
        val params = HashMap<String, String?>(4)
        params["tradeType"] = applyResult.prepayBizNo
        params["payChannel"] = "weixin"
        params["payTradeType"] = "SCAN"
        params["orderId"] = applyResult.prepayOrderNo
        mView?.loading()
        mModel?.getDirectPayInfo(params, object : SingleCallBack<BaseResult<PayInfoResultG>>() {
            override fun onResult(baseResult: BaseResult<PayInfoResultG>) {
                mView?.stopLoading()
                if (baseResult.isSuccess) {
                    // The countdown passed to the view is DateUtil.getSectionTime of the server's
                    // expireTime and serverTime, sent together with the code URL.
                    val time = DateUtil.getSectionTime(
                        baseResult.body.expireTime, baseResult.body.serverTime)
                    mView?.notifyQrPrePayDetail(time, baseResult.body.codeUrl)
                } else {
                    // On failure the server's message is shown as a toast.
                    mView?.toast(baseResult.pubResponse.msg)
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * 支付前检测订单
     */
    fun checkOrderBeforePay(applyResult: ChangeApplyResult, payType: Int) {
        // Fetches the current order state right before paying, so an order that was revoked while
        // the popup was open is caught first.
        val params = HashMap<String, String>(1)
        params["orderNo"] = applyResult.orderNo
        mView?.loading()
        mModel?.getOrderDetail(params, object : SingleCallBack<BaseResult<OrderDetailResult>>() {
            override fun onResult(baseResult: BaseResult<OrderDetailResult>) {
                mView?.stopLoading()
                if (baseResult.isSuccess) {
                    // The revoked check comes before payType: 0 opens the prepay page, 1 requests
                    // the QR code, and any other value does nothing after loading stops.
                    if (baseResult.body.isState(OnlineOrderState.REVOKED)) {
                        mView?.showPrepaidErrorPopup("由于您长时间没有支付，订单已被系统取消。")
                    } else if (payType == 0) {
                        jumpToPrepaidPay2(applyResult)
                    } else if (payType == 1) {
                        requestQrPrePay(applyResult)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * 订单加价
     */
    fun addPrice(orderNo: String?) {
        val params = HashMap<String, Any>(2)
        // The user token comes from the application singleton; the order number falls back to an
        // empty string.
        params["userToken"] = BaseApplication.getInstance().getUserToken()
        params["orderNo"] = orderNo ?: ""
        mView?.loading()
        mModel?.priceup(params, object : SingleCallBack<BaseResult<Any?>?>() {
            override fun onResult(t: BaseResult<Any?>?) {
                mView?.stopLoading()
                // The result itself may be null; a null result and a failure both count as not
                // successful and show nothing.
                val preSuccess = t?.isSuccess == true
                if (preSuccess) {
                    mView?.addPriceSuccess()
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * 查询订单加价信息
     */
    fun requestOrderPrePrice(orderNo: String, prePrice: PrePriceBean) {
        // Reuses the order detail request, but only to read the price-up fields into the given
        // bean.
        val params = HashMap<String, String>(1)
        params["orderNo"] = orderNo
        mView?.loading()
        mModel?.getOrderDetail(params, object : SingleCallBack<BaseResult<OrderDetailResult>>() {
            override fun onResult(baseResult: BaseResult<OrderDetailResult>) {
                mView?.stopLoading()
                if (baseResult.isSuccess) {
                    // Changes the caller's bean in place, copying the price-up configuration and
                    // flag, then passes that same bean on with the order's carpool flag.
                    prePrice.setPriceUpConf(baseResult.body.priceupConf)
                    prePrice.setPriceUp(baseResult.body.isPriceuped)
                    mView?.notifyOrderPrePrice(prePrice, baseResult.body.isCarpooled())
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * Loads the order detail and stores it in orderDetail before the view is notified.
     */
    fun refreshOrderDetail(orderNo: String?, state: CarServiceState?) {
        val bizParams = HashMap<String, String>(1)
        bizParams["orderNo"] = orderNo ?: ""
        mView?.loading()
        mModel?.getOrderDetail(bizParams, object : SingleCallBack<BaseResult<OrderDetailResult>>() {
            override fun onResult(baseResult: BaseResult<OrderDetailResult>) {
                mView?.stopLoading()
                if (baseResult.isSuccess) {
                    orderDetail = baseResult.body
                    // A non-null state overrides the service state on the stored detail;
                    // addVehicleTypes passes null, which keeps the server's state.
                    state?.let { orderDetail?.setServiceState(it) }
                    mView?.notifyOrderDetail()
                    // The driver rating is requested only when the detail has a non-blank driver
                    // phone, and it reaches the view later through setStarValue.
                    if (!baseResult.body.driverPhone.isNullOrBlank()) {
                        queryDriverComment(baseResult.body.driverPhone)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    fun requestPriceRules(cityNo: String?, bizNo: String?, vehicleLevelNo: String?) {
        val bizParams = HashMap<String, String>(4)
        // Null arguments become empty strings, and reserved is always sent as "0".
        bizParams["cityNo"] = cityNo ?: ""
        bizParams["bizNo"] = bizNo ?: ""
        bizParams["reserved"] = "0"
        bizParams["vehicleLevelNo"] = vehicleLevelNo ?: ""
        mView?.loading()
        mModel?.getCalcRuleV2(bizParams, object : SingleCallBack<BaseResult<List<RuleResult>>>() {
            override fun onResult(bean: BaseResult<List<RuleResult>>) {
                mView?.stopLoading()
                // A successful result with a null body notifies nothing and leaves ruleResults
                // unchanged.
                if (bean.isSuccess) bean.body?.let {
                    ruleResults = it
                    mView?.notifyPriceRule()
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * 追加服务
     */
    fun addVehicleTypes(
        orderNo: String?,
        vehicleList: List<RouteBusinessInfo>,
        passengerNum: Int
    ) {
        // The values mix a string, a list of maps and an Int, so the map is typed to Any.
        val params = HashMap<String, Any>(3)
        params["orderNo"] = orderNo ?: ""
        val biz: ArrayList<Any> = arrayListOf()
        // Each vehicle becomes a map of its bizNo and a carpooled flag of "1" or "0". For example,
        // vehicles A and B with only B marked for carpool give [{bizNo=A, carpooled=0}, {bizNo=B,
        // carpooled=1}].
        for (i in vehicleList.indices) {
            val bMap = HashMap<String, String?>(2)
            bMap["bizNo"] = vehicleList[i].bizNo
            bMap["carpooled"] = if(vehicleList[i].isCheckCarpool) "1" else "0"
            biz.add(bMap)
        }
        params["bizInfos"] = biz
        // A passenger count of zero or less is sent as 1.
        params["passengerNum"] = passengerNum.coerceAtLeast(1)
        mView?.loading()
        mModel?.appendBizs(params, object : SingleCallBack<BaseResult<OnlineAppendResult?>>() {
            override fun onResult(bean: BaseResult<OnlineAppendResult?>) {
                mView?.stopLoading()
                if (bean.isSuccess) {
                    // The toast includes the number of vehicle types submitted, then the detail is
                    // reloaded without forcing a service state.
                    mView?.toast("已增加" + vehicleList.size + "种车型")
                    refreshOrderDetail(orderNo, null)
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * 接受或拒绝系统推荐更换车型
     */
    fun respondRecommend(orderNo: String?, accept: Boolean, vehicleNo: String) {
        val params = HashMap<String, String>(3)
        params["orderNo"] = orderNo ?: ""
        // accept maps to the state string "confirmed" and a refusal to "refused".
        params["state"] = if (accept) "confirmed" else "refused"
        params["vehicleNo"] = vehicleNo
        // No loading indicator is shown around this request.
        mModel?.confirmRecommendCar(params, object : SingleCallBack<BaseResult<Any>>() {
            override fun onResult(baseResult: BaseResult<Any>) {
                if (baseResult.isSuccess) {
                    mView?.notifyRecommend()
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * 修改地址
     */
    fun requestChangeOrder(startInfo: SearchBean, searchBean: SearchBean) {
        // Submits the change through changeToAddress, where requestChangePopup only requests the
        // popup amounts, and it is sent even when orderDetail is null, with an empty orderNo.
        val bizParams = HashMap<String, String?>(12)
        bizParams["toCityNo"] = searchBean.cityNo
        bizParams["toAddress"] = searchBean.title
        bizParams["toLng"] = searchBean.lng
        bizParams["toLat"] = searchBean.lat
        bizParams["toPoiId"] = searchBean.poiId
        bizParams["toPoiType"] = searchBean.poiType ?: ""
        bizParams["orderNo"] = if (orderDetail != null) orderDetail!!.orderNo else ""
        bizParams["fromAddress"] = startInfo.title
        bizParams["fromLng"] = "" + startInfo.lng
        bizParams["fromlat"] = "" + startInfo.lat
        bizParams["fromPoiId"] = startInfo.poiId
        bizParams["fromPoiType"] = startInfo.poiType?: ""
        mView?.loading()
        mModel?.changeToAddress(bizParams, object : SingleCallBack<BaseResult<ChangeApplyResult>>() {
            override fun onResult(baseResult: BaseResult<ChangeApplyResult>) {
                mView?.stopLoading()
                // A successful result with a null body gives no notification.
                if (baseResult.isSuccess) baseResult.body?.let {
                    mView?.notifyChangeSucceed(startInfo, it) }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * 查询支付结果
     * @param orderNo 支付单号
     */
    fun queryPrePayResult(orderNo: String) {
        // An empty order number returns without a request.
        if (TextUtil.isEmptyString(orderNo)) return
        val params = HashMap<String, String>(1)
        params["payOrderNo"] = orderNo
        mModel?.getPayOrderState(params, object : SingleCallBack<BaseResult<PayBody>>() {
            override fun onResult(baseResult: BaseResult<PayBody>) {
                if (baseResult.isSuccess) {
                    // Only a body whose paySuccess() is true notifies the view; any other pay
                    // state is silent.
                    val preSuccess = baseResult.body?.paySuccess() == true
                    if (preSuccess) mView?.notifyPrePaySucceed()
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    fun queryProgressOrder() {
        val params = HashMap<String, String>(0)
        mModel?.getProgressOrder(params, object : SingleCallBack<BaseResult<ProgressOrder>>() {
            override fun onResult(baseResult: BaseResult<ProgressOrder>) {
                mView?.stopLoading()
                if (baseResult.isSuccess) {
                    // A null body ends onResult at this point.
                    val order: ProgressOrder = baseResult.body ?: return
                    // Only an order with a non-empty number builds a PrePriceBean with its place
                    // and service times and passes it to requestOrderPrePrice, which later reports
                    // it through notifyOrderPrePrice.
                    if (!order.orderNo.isNullOrEmpty()) {
                        val prePrice = PrePriceBean()
                        prePrice.setOrderNo(baseResult.body.orderNo)
                        prePrice.setPlaceTime(baseResult.body.placeTime)
                        prePrice.setServiceTime(baseResult.body.serviceTime)
                        requestOrderPrePrice(order.orderNo, prePrice)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    fun queryCarpoolOrders(carpoolGroupNo: String?) {
        // Skips the query when the stored detail is in the ARRIVE state; a null detail does not
        // skip.
        if (orderDetail?.isServiceState(CarServiceState.ARRIVE) == true) return
        val params = HashMap<String, String>(1)
        params["carpoolGroupNo"] = carpoolGroupNo ?: ""
        mModel?.getCarpoolOrders(params, object :
            SingleCallBack<BaseResult<List<CarpoolOrderResult>>>() {
            override fun onResult(bean: BaseResult<List<CarpoolOrderResult>>) {
                val result = bean.body
                // Only the first carpool entry is forwarded. A failure, a null list or an empty
                // list passes null instead.
                if (bean.isSuccess && !result.isNullOrEmpty())  {
                    mView?.notifyCarpoolOrders(result[0])
                } else {
                    mView?.notifyCarpoolOrders(null)
                }
            }

            override fun onError(t: Throwable) {
                mView?.netError(t)
            }
        })
    }

    fun queryDriverComment(driverPhone: String?) {
        val params = HashMap<String, String?>(1)
        // The phone number is sent as given, even when it is null.
        params["rateTargetPhone"] = driverPhone
        mModel?.getTargetCommentOverview(params, object :
            SingleCallBack<BaseResult<DriverCommentResult>>() {
            override fun onResult(baseResult: BaseResult<DriverCommentResult>) {
                if (baseResult.isSuccess) {
                    baseResult.body?.let {
                        mView?.setStarValue(it)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }

    /**
     * 查询可用的城市
     */
    fun matchDepartureCity(cityName: String?) {
        mView?.loading()
        val params = HashMap<String, String>(0)
        mModel?.getFromCities(params, object :
            SingleCallBack<BaseResult<List<TargetModel>>>() {
            override fun onResult(baseResult: BaseResult<List<TargetModel>>) {
                mView?.stopLoading()
                if (baseResult.isSuccess) {
                    // Takes the first city that OnlineHelper.isSameCity matches with cityName; the
                    // return ends onResult, so the failure toast below is skipped.
                    baseResult.body?.find {
                        OnlineHelper.isSameCity(cityName, it)
                    }?.let {
                        mView?.notifyToSearchTarget(it)
                        return
                    }
                    // Reached on success when the body is null or no city matches; a failed result
                    // shows nothing.
                    mView?.toast("出发城市匹配失败")
                }
            }

            override fun onError(throwable: Throwable) {
                mView?.netError(throwable)
            }
        })
    }
}
