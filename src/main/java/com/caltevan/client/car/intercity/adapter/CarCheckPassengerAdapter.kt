/*
 * Binds each ticket into a passenger selection row with a check icon, name and ticket-type label.
 * The icon and name colour come from isCanClick, which joins the ticket's refund state with the
 * adapter-wide type, so type should be set before binding, or the list refreshed after changing
 * it.
 */
package com.caltevan.client.car.intercity.adapter

import android.graphics.Color
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CarCheckPassengerAdapter(list: List<TicketInfo>?) :
    BaseQuickAdapter<TicketInfo, BaseViewHolder>(R.layout.item_car_check_passenger, list) {

    /**
     * Mode read by isCanClick: 0 also needs an empty changeTime, 1 skips that check, and any other
     * value makes no ticket clickable.
     */
    var type: Int = 0

    override fun convert(viewHolder: BaseViewHolder, item: TicketInfo) {

        val srcId = if (item.isCheck) R.mipmap.icon_checked else R.mipmap.icon_check_able
        if (isCanClick(item)) {
            viewHolder.setImageResource(R.id.iv_car_check, srcId)
                .setTextColor(R.id.tv_car_check_name, Color.parseColor("#000000"))
        } else {
            viewHolder.setImageResource(R.id.iv_car_check, R.mipmap.icon_check_unable)
                .setTextColor(R.id.tv_car_check_name, Color.parseColor("#9B9B9B"))
        }
        val passengerType = PassengerType.typeOf(item.passengerType)
        val isCarry = passengerType == PassengerType.CARRY
        // A CARRY passenger is labelled 成人票; every other type shows its own name followed by 票.
        var nType = if (isCarry) "成人票" else passengerType.getName() + "票"
        viewHolder.setText(R.id.tv_car_check_name, item.passengerName)
            .setText(R.id.tv_car_check_type, nType)
            .setGone(R.id.tv_car_check_carry, isCarry)
    }

    fun isCanClick(ticket: TicketInfo): Boolean {
        // Example: type 0, an empty changeTime and a refundable ticket give true; the same ticket
        // with a changeTime gives false.
        val cache = TextUtil.isEmptyString(ticket.changeTime) && type == 0
        return ticket.isCanRefund() && (type == 1 || cache)
    }
}
