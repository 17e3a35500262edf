/*
 * Binds the rows of the hot route list: route text built by TrainBusUtil.buildRouteText and the
 * full price with trailing zeros and dot removed.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.content.Context
import android.widget.TextView
import app.ticket.binding.TrainBusUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusHotLineInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 热门线路
 */
class BusHotLineAdapter(
        var context: Context,
        data: MutableList<BusHotLineInfo>
) : BaseQuickAdapter<BusHotLineInfo, BaseViewHolder>(R.layout.item_bus_hot_line, data) {
    override fun convert(helper: BaseViewHolder, item: BusHotLineInfo) {
        helper.getView<TextView>(R.id.bus_hot_line_name).text = TrainBusUtil.buildRouteText(context, item)
        helper.setText(R.id.bus_hot_line_price, TextUtil.subZeroAndDot(item.fullPrice))
                .setGone(R.id.bus_hot_line_rise, item.scheduleType == "4")
    }
}
