/*
 * Binds selectable bus stops into item_multi_point rows. Each row gets a colored dot chosen by
 * whether startBoard is set, and connector lines that are hidden above the first row and below the
 * last. A check icon and a background are drawn from isCheck, so changing isCheck and rebinding
 * the row updates how it looks when selected.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.widget.TextView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusPointBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * description: 多站点
 */
class MultiPointAdapter(data: List<BusPointBean>) : BaseQuickAdapter<BusPointBean, BaseViewHolder>(R.layout.item_multi_point, data) {

    override fun convert(helper: BaseViewHolder, item: BusPointBean) {
        val position = helper.adapterPosition
        val first = position == 0
        // With no bindingAdapter the count is 0, so last can never be true.
        val last = position == (helper.bindingAdapter?.itemCount ?: 0) - 1
        listOf(helper.getView<TextView>(R.id.tv_multi_point), helper.getView<TextView>(R.id.tv_multi_time)).forEach {
            BaseLibUtil.setCustomBold(it)
        }
        // A non-null startBoard picks the green dot and a null one picks the orange dot; for
        // example, a stop with startBoard set shows ticket_cyclic_green_1.
        val onBoard = item.startBoard != null
        val iconPoint = if (onBoard) R.drawable.ticket_cyclic_green_1 else R.drawable.ticket_cyclic_orange_2
        val iconChecked = if (item.isCheck) R.mipmap.ticket_ic_round_checked else R.mipmap.ticket_ic_round_uncheck
        val bgCheck = if (item.isCheck) R.drawable.ticket_shape_blue_4_g_12 else R.drawable.trans_icon
        helper.setGone(R.id.tv_multi_about, item.isAbout())
                .setText(R.id.tv_multi_time, item.getTime())
                .setImageResource(R.id.iv_multi_point, iconPoint)
                .setText(R.id.tv_multi_point, item.getPointName())
                .setText(R.id.tv_multi_address, item.getPointAddress())
                .setGone(R.id.tv_multi_address, !item.getPointAddress().isNullOrEmpty())
                .setVisible(R.id.v_multi_line_top, !first)
                .setVisible(R.id.v_multi_line_bottom, !last)
                .setImageResource(R.id.iv_multi_check, iconChecked)
                .setBackgroundRes(R.id.v_multi_check, bgCheck)
    }
}
