/*
 * Draws an order's status history as a vertical timeline, with one row per flow entry showing its
 * title, description and reformatted time.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderFlowInfo
import com.caltevan.lib.util.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineFlowAdapter(var list: List<OrderFlowInfo>?) :
    BaseQuickAdapter<OrderFlowInfo, BaseViewHolder>(R.layout.item_car_online_flow, list) {

    override fun convert(helper: BaseViewHolder, item: OrderFlowInfo) {
        // The first row hides its upper connector; the last row hides its lower one and uses the
        // other icon. With three items, row 0 has no top line and row 2 has no bottom line. A null
        // list gives a last index of -1, which no position matches.
        if (helper.layoutPosition == 0) {
            helper.setVisible(R.id.item_online_flow_line_top, false)
        } else {
            helper.setVisible(R.id.item_online_flow_line_top, true)
        }
        if (helper.layoutPosition == (list?.size ?: 0) - 1) {
            helper.setVisible(R.id.item_online_flow_line_bottom, false)
            helper.setImageResource(R.id.item_online_flow_icon, R.drawable.car_cyclic_blue)
        } else {
            helper.setVisible(R.id.item_online_flow_line_bottom, true)
            helper.setImageResource(R.id.item_online_flow_icon, R.drawable.car_cyclic_blue_1)
        }
        // The time string is reparsed from the full date-time pattern into a shorter month.day
        // form without the year.
        val time = DateUtil.getDateTime(item.flowTime, "yyyy-MM-dd HH:mm:ss", "MM.dd HH:mm:ss")
        helper.setText(R.id.item_online_flow_name, item.flowTitle)
            .setText(R.id.item_online_flow_dec, item.flowDes)
            .setText(R.id.item_online_flow_time, time)
    }

}
