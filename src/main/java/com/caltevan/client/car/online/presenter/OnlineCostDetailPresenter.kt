/*
 * Loads the data behind the ride-hailing cost detail screen through CarOrderApi and reports each
 * result to OnlineView. There are three loads: the driver's rating, the order tracks and the price
 * rules. Track replies are split by track type into pickupTrack or serviceTrack, replacing what
 * was there, before the view is told. Price rules are cached in priceRules after the first
 * successful load. showPriceRules relies on orderDetail being set beforehand. Network failures are
 * passed to the view's netError.
 */
package com.caltevan.client.car.online.presenter

import android.content.Context
import com.caltevan.base.data.global.DriverCommentResult
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.client.data.entity.online.OnlineTrackResult
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.OrderFlowInfo
import com.caltevan.client.data.entity.online.RoutePathInfo
import com.caltevan.client.data.entity.online.RuleResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import app.databinding.CarOrderApi

/**
 * Description: 网约车 费用详情 P 层
 */
class OnlineCostDetailPresenter(
    context: Context,
    iView: OnlineView
) : BaseCarPresenter<OnlineCostDetailPresenter.OnlineView, CarOrderApi>(context, iView, CarOrderApi()) {

    /**
     * One instance per loadOrderTrack call; it keeps the requested trackType so the reply lands in
     * the matching list, with "1" going to pickupTrack and any other value to serviceTrack.
     */
    private class TrackCallback(private val trackType: String, private val presenter: OnlineCostDetailPresenter): SingleCallBack<BaseResult<OnlineTrackResult>>() {

        override fun onResult(result: BaseResult<OnlineTrackResult>) {
            if (result.isSuccess) {
                val data = result.body
                // An unsuccessful result, or a null body or paths, changes nothing and sends no
                // notification, so both lists keep their previous contents.
                data?.paths?.let {
                    if (trackType == "1") {
                        // Clearing before addAll replaces the track, so reloading the same type
                        // does not append duplicate points.
                        presenter.pickupTrack.clear()
                        presenter.pickupTrack.addAll(it)
                    } else {
                        presenter.serviceTrack.clear()
                        presenter.serviceTrack.addAll(it)
                    }
                    // The view receives the same path list that was just copied into the
                    // presenter's field.
                    presenter.mView.notifyOrderTrack(it, trackType)
                }
            }
        }

        override fun onError(e: Throwable) {
            presenter.mView.netError(e)
        }
    }

    interface OnlineView : BaseCarView {
        /**价格规则*/
        fun notifyPriceRule()
        /**取消规则*/
        fun notifyCancelRule(html: String?)
        /**司机信息评论值*/
        fun setStarValue(body: DriverCommentResult)
        /**订单轨迹数据*/
        fun notifyOrderTrack(route: List<RoutePathInfo>?, trackType: String)
    }

    /**
     * Must be assigned before showPriceRules; its city, business, reserved flag and vehicle level
     * form the rule request.
     */
    var orderDetail: OrderDetailResult ?= null
    /**价格规则信息*/
    var priceRules: List<RuleResult> ?= null
    /**订单流程数据*/
    val orderFlows: MutableList<OrderFlowInfo> = ArrayList()
    /**轨迹类型为 1 的轨迹数据*/
    val pickupTrack: MutableList<RoutePathInfo> = ArrayList()
    /**其他轨迹类型的轨迹数据*/
    val serviceTrack: MutableList<RoutePathInfo> = ArrayList()

    /**
     * 司机评分信息加载
     *
     * @param driverNo [String] 评分对象手机号
     */
    fun loadDriverComment(driverNo: String?) {
        // A null driverNo returns at once, and a blank one is skipped by the next check, so
        // neither sends a request.
        driverNo ?: return

        if (driverNo.isNotBlank()) {
            val params = HashMap<String, String>(1)
            params["rateTargetPhone"] = driverNo

            mModel?.getTargetCommentOverview(params, object : SingleCallBack<BaseResult<DriverCommentResult>>() {
                override fun onResult(result: BaseResult<DriverCommentResult>) {
                    if (result.isSuccess) {
                        result.body?.let {
                            mView?.setStarValue(it)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

            })
        }
    }

    /**
     * 订单轨迹数据
     *
     * @param orderNo String 订单编号
     * @param trackType String 轨迹类型
     */
    fun loadOrderTrack(orderNo: String, trackType: String) {
        val params = HashMap<String, String>(2)
        params["trackType"] = trackType
        params["orderNo"] = orderNo

        mModel.getTrack(params, TrackCallback(trackType, this))
    }

    /**
     * 价格规则信息
     */
    fun showPriceRules() {
        // Cache hit: once priceRules is set and a view exists, the view is notified again without
        // another network call.
        if (priceRules != null && mView != null) {
            mView?.notifyPriceRule()
            return
        }

        // With orderDetail null the whole block is skipped, so no loading indicator is shown and
        // no request is sent.
        orderDetail?.run {
            val params = HashMap<String, String>(4).apply {
                this["cityNo"] = fromCityNo
                this["bizNo"] = bizNo
                // The boolean is sent as a string flag, for example isReserved true becomes "1"
                // and false becomes "0".
                this["reserved"] = (if (this@run.isReserved) "1" else "0")
                this["vehicleLevelNo"] = vehicleLevelNo
            }

            mView?.loading()

            mModel?.getCalcRuleV2(params, object: SingleCallBack<BaseResult<List<RuleResult>>>(){
                override fun onResult(result: BaseResult<List<RuleResult>>) {
                    mView?.stopLoading()

                    if (result.isSuccess) {
                        result.body?.let {
                            // Only a successful, non-null body is cached, so after a failure
                            // priceRules stays null and the next call retries the request.
                            priceRules = it
                            mView?.notifyPriceRule()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

            })
        }
    }
}
