/*
 * Binds one ride-hailing order to a list row. It picks the status label and colour, the provider
 * heading, the time, the start and end addresses with their icons, the carpool tags, and which
 * action buttons appear. Each call to convert rewrites every view it touches, so a recycled row
 * keeps nothing from the order it showed before. Taps on the pay and delete buttons are only
 * registered here, and they reach whatever listens for child clicks on this adapter.
 */
package com.caltevan.client.car.online.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.base.data.enums.BooleanType
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.entity.car.OrderListResult
import com.caltevan.client.data.enums.CarServiceState
import com.caltevan.client.data.enums.OnlineBizType
import com.caltevan.client.data.enums.OnlineOrderState
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.widget.TextImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The context is used only to resolve state colours from resources.
 */
class OnlineOrderAdapter(val context: Context, orderList: List<OrderListResult.OrderListInfo>) :
    BaseQuickAdapter<OrderListResult.OrderListInfo, BaseViewHolder>(R.layout.item_car_online_order, orderList) {

    override fun convert(helper: BaseViewHolder, order: OrderListResult.OrderListInfo) {
        // A reserved order that is dispatched while the service is in the pick-up stage gets the
        // special "待出发" label. Any other combination falls back to the state's own name.
        val stateSample = if (order.reserved === BooleanType.TRUE
            && order.state === OnlineOrderState.DISPATCHED && order.serviceState === CarServiceState.PICK_UP) {
            "待出发"
        } else {
            order.state.getName()
        }
        // Complete, revoked and refunded orders form one group that may be deleted, while a
        // service-completed order still needs payment. Both groups show the button row, and every
        // other state hides it.
        val isCancel = order.state === OnlineOrderState.COMPLETE
                || order.state === OnlineOrderState.REVOKED || order.state === OnlineOrderState.REFUNDED
        val isComplete = order.state === OnlineOrderState.SERVICE_COMPLETED
        // The provider name is shown in brackets after the business name. "(示例约车)" is used when
        // there is no provider info or its name is empty, and taxi orders skip both and show
        // "出租车".
        val providerName = if (order.providerInfo != null
            && !TextUtil.isEmptyString(order.providerInfo.providerName)) "(${order.providerInfo.providerName})" else "(示例约车)"
        // setGone here shows a view when its flag is true and removes it from layout otherwise. So
        // pay appears only for service-completed orders, and delete only for the complete, revoked
        // or refunded group.
        helper.setImageResource(R.id.item_online_order_icon, order.bizType.orderIcon)
            .setText(R.id.item_online_order_type, if (OnlineBizType.isTaxi(order.bizNo)) "出租车" else order.bizName + providerName)
            .setText(R.id.item_online_order_state, stateSample)
            .setGone(R.id.item_online_order_reserve, order.reserved == BooleanType.TRUE)// 设置预约图标是否显示
            .setTextColor(R.id.item_online_order_state, ContextCompat.getColor(context, order.state.getColor()))
            .setGone(R.id.item_online_btn_layout, isCancel || isComplete)
            .setGone(R.id.item_online_pay, isComplete)
            .setGone(R.id.item_online_order_delete, isCancel)
            .addOnClickListener(R.id.item_online_pay)
            .addOnClickListener(R.id.item_online_order_delete)// 删除订单

        // Reserved orders show their departure time and others show their placement time. Both are
        // parsed as "yyyy-MM-dd HH:mm:ss" and shown as month, day, hour and minute.
        helper.getView<TextImage>(R.id.item_online_order_time).setText(DateUtil.getDateTime(if (order.reserved == BooleanType.TRUE)
            order.deTime else order.placeTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))

        val startTextImageLabel = helper.getView<TextImage>(R.id.item_online_order_start)
        startTextImageLabel.setText(order.fromAddress)
        // The start icon is blue when isSelfPOI accepts the point type and green otherwise; the
        // end icon below applies the same test with two orange variants.
        startTextImageLabel.setIcon(if (OrderListResult.OrderListInfo.isSelfPOI(order.fromPoiType)) R.drawable.cyclic_blue
        else R.drawable.cyclic_green_ext)

        val endTextImageLabel = helper.getView<TextImage>(R.id.item_online_order_end)
        endTextImageLabel.setText(order.toAddress)
        endTextImageLabel.setIcon(if (OrderListResult.OrderListInfo.isSelfPOI(order.toPoiType)) R.drawable.cyclic_orange
        else R.drawable.cyclic_orange_ext)
        // 拼车
        val isPinCheState = order.isCarpooled && !OnlineHelper.isCancelState(order.serviceState, order.state)
        val isEndState = OnlineHelper.isFinishState(order.serviceState, order.state)
        val tvCount = helper.getView<TextImage>(R.id.item_online_order_count)
        val tvPinChe = helper.getView<TextView>(R.id.item_online_order_carpool)
        // Carpool tags appear only for carpooled orders that are not in a cancel state. A finished
        // ride reads "拼车" and an ongoing one "拼车中", with the passenger count beside it, so
        // passengerNum 3 gives "3人". The else branch must hide both views, or a recycled row could
        // keep tags from an earlier carpool order.
        if (isPinCheState) {
            tvPinChe.visibility = View.VISIBLE
            tvPinChe.text = if (isEndState) "拼车" else "拼车中"
            tvCount.visibility = View.VISIBLE
            tvCount.setText(order.passengerNum.toString() + "人")
        } else {
            tvPinChe.visibility = View.GONE
            tvCount.visibility = View.GONE
        }
    }
}
