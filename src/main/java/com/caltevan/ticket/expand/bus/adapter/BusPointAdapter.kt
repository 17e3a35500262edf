/*
 * Binds each stop of a bus route into an item_bus_point row of a BaseQuickAdapter list. convert
 * uses the row's position to hide the connector line above the first row and below the last. It
 * picks the stop icon from isFirst and from whether startBoard is null, then fills in the time,
 * name and address from the BusPointBean. Taps on the navigation icon and its text go to the
 * adapter's child-click listener.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.widget.TextView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusPointBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * description: 经停站点
 */
class BusPointAdapter(data: List<BusPointBean>) : BaseQuickAdapter<BusPointBean, BaseViewHolder>(R.layout.item_bus_point, data) {

    override fun convert(helper: BaseViewHolder, item: BusPointBean) {
        val position = helper.adapterPosition
        val first = position == 0
        // If bindingAdapter is null, the count falls back to 0, so last is compared with -1 and
        // can never be true; the bottom line then stays visible.
        val last = position == (helper.bindingAdapter?.itemCount ?: 0) - 1
        listOf(helper.getView<TextView>(R.id.tv_pass_point), helper.getView<TextView>(R.id.tv_pass_time)).forEach {
            BaseLibUtil.setCustomBold(it)
        }
        val onBoard = item.startBoard == null
        val iconUp = if (onBoard) R.mipmap.ticket_pass_down else R.mipmap.ticket_pass_up
        val iconDown = if (onBoard) R.drawable.ticket_cyclic_orange_9 else R.drawable.ticket_cyclic_green_9
        val canLoc = item.isCanNavi()
        helper.setGone(R.id.tv_pass_about, item.isAbout())
                .setText(R.id.tv_pass_time, item.getTime())
                .setImageResource(R.id.iv_pass, if (item.isFirst) iconUp else iconDown)
                .setText(R.id.tv_pass_point, item.getPointName())
                .setText(R.id.tv_pass_address, item.getPointAddress())
                .setGone(R.id.iv_pass_nav, canLoc)
                .setGone(R.id.tv_pass_nav, canLoc)
                .addOnClickListener(R.id.tv_pass_nav, R.id.iv_pass_nav)
                .setVisible(R.id.v_pass_line_top, !first)
                .setVisible(R.id.v_pass_line_down, !last)
    }
}
