/*
 * Fetches one bus order's detail for the driver-location screen. loadOrderDetail sends orderNo, or
 * an empty string when it is unset, together with the app's user token. It keeps the first
 * returned record in orderInfo and then calls reqOrderDetail so the view can read it, which means
 * orderNo should be set before the call.
 */
package com.caltevan.ticket.expand.bus.presenter

import android.content.Context

import com.caltevan.base.BaseApplication
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel

/**
 * 查看司机位置
 */
class BusDriverLocationPresenter(context: Context?, iView: LocationView, iModel: BusModel)
    :BaseTicketPresenter<BusDriverLocationPresenter.LocationView, BusModel>(context, iView, iModel) {

    var orderNo: String? = null

    var orderInfo: BusOrderDetailInfo? = null

    /**
     * 请求订单详情信息
     */
    fun loadOrderDetail(isInit:Boolean = false){
        val param = mapOf(
            "orderNo" to (orderNo ?:""),
            "userToken" to BaseApplication.getInstance().userToken)
        mModel.queryOrderDetail(param,object: SingleCallBack<BaseResult<BusOrderDetailResult>>(){
            override fun onResult(result: BaseResult<BusOrderDetailResult>) {
                mView.stopLoading()
                if(result.isSuccess){
                    // When data is null or empty, orderInfo keeps its earlier value, yet the view
                    // is still told and isInit is passed through unchanged.
                    result.body?.data?.firstOrNull()?.let{ info ->
                        orderInfo = info
                    }
                    mView.reqOrderDetail(isInit)
                }
            }

            // Errors go only to netError; stopLoading is called only when a result arrives.
            override fun onError(e: Throwable?) {
                mView.netError(e)
            }
        })
    }

    interface LocationView : BaseTicketView {

        /** 订单详情信息 */
        fun reqOrderDetail(isInit:Boolean)
    }
}
