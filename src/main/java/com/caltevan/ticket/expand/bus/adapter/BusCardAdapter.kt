/*
 * Binds the bus ticket cards in a multi-type list. Type 0 is the plain ticket card, and types 1
 * and 2 share the extra-offer layout: type 1 is filled from a member line result and type 2 from a
 * revenue strategy. The outside code sets showPrice, which is shown on type 0 and type 2 cards.
 * Type 1 works out its own price from ticketPrice minus the member saving. Click listeners on the
 * next, right and submit areas hand those taps to the adapter's child click callback.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.content.Context
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.client.car.intercity.widget.CarExtraRightAlter
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.caltevan.ticket.data.entity.bus.RevenueStrategyInfo
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.ArrayList

class BusCardAdapter(
    var context: Context,
    list: MutableList<BusCardBean>,
    var ticketPrice: Double
) : BaseMultiItemQuickAdapter<BusCardBean, BaseViewHolder>(list) {

    /**
     * Starts empty, so cards bound before it is assigned show no price text.
     */
    var showPrice: SpannableString = SpannableString("")

    /**
     * Types 1 and 2 share one layout; they differ only in data source, colours and backgrounds.
     */
    init {
        addItemType(0, R.layout.item_car_normal_card)
        addItemType(1, R.layout.item_car_extra_view)
        addItemType(2, R.layout.item_car_extra_view)
    }

    override fun convert(helper: BaseViewHolder, item: BusCardBean) {
        // A type 1 or 2 item whose matching data is null binds nothing, so its views keep what the
        // layout or the reused holder already had.
        when (item.itemType) {
            0 -> {
                helper.setText(R.id.car_card_normal_amount, showPrice)
                    .addOnClickListener(R.id.car_card_normal_next_click)
                BaseLibUtil.setCustomBold(helper, R.id.car_card_normal_name)
            }
            1 -> {
                item.memberLineResult?.let { bindMemberLine(helper, it) }
            }
            2 -> {
                item.revenueStrategyInfo?.let { bindRevenueStrategy(helper, it) }
            }
        }
    }

    /**
     * The saving is parsed from firstSave and taken off ticketPrice. For example, price 50 and
     * firstSave "8" give 42, shown as "42". The name prefers cardNameShort unless it is empty.
     */
    private fun bindMemberLine(helper: BaseViewHolder, bean: MemberLineResultG) {
        val saveAmount = TextUtil.strToDouble(bean.firstSave)
        val payAmount = ticketPrice - saveAmount
        // A pay amount at or below zero is shown as "0.01". For example, price 5 with firstSave
        // "6" gives -1, so "0.01" is shown.
        val ticketPayStr = if (payAmount > 0.0) {
            TextUtil.subZeroAndDot(payAmount)
        } else {
            "0.01"
        }
        val addPriceStr = "+¥" + TextUtil.subZeroAndDot(bean.memberCardSellPrice)
        val name = if (TextUtil.isEmptyString(bean.cardNameShort)) bean.memberCardName else bean.cardNameShort
        val id = R.id.item_car_extra_tip
        // The tip shows the raw firstSave string, but it is visible only when the parsed saving is
        // above zero.
        helper.setText(id, "本单最高省¥${bean.firstSave}")
            .setVisible(id, saveAmount > 0.0)
            .setText(R.id.item_car_extra_ticket_price, ticketPayStr)
            .setText(R.id.item_car_extra_more_price, addPriceStr)
            .setText(R.id.item_car_extra_name, name)
            .setTextColor(id, ContextCompat.getColor(context, R.color.orange_text_10))
            .setBackgroundRes(id, R.drawable.shape_orange_trans_lt_rb_8)
            .setBackgroundRes(R.id.item_car_extra_right_layout, R.drawable.car_shape_orange_8_g_b)

        // A non-null rightDiscountShows always wins over bNames, even when it is empty. An empty
        // string splits into one empty entry, so the list gets one blank row.
        val desc = bean.rightDiscountShows?.split(",") ?: bean.bNames
        // When both sources are null, the right-side list is not updated.
        desc?.let {
            val itemBeanList = ArrayList<ItemBean>()
            it.forEach { text ->
                itemBeanList.add(ItemBean(text, R.color.car_brown_text_1, R.mipmap.icon_correct_orange, ""))
            }
            helper.getView<CarExtraRightAlter>(R.id.item_car_extra_right).setIconText(itemBeanList)
        }
        helper.addOnClickListener(R.id.item_car_extra_right_click)
            .addOnClickListener(R.id.item_car_extra_submit_click)
        BaseLibUtil.setCustomBold(helper, R.id.item_car_extra_name)
    }

    /**
     * Unlike type 1, the price here is the shared showPrice and not a computed one. The tip shows
     * only for a non-blank sellPointTitle, and the styling is blue instead of orange.
     */
    private fun bindRevenueStrategy(helper: BaseViewHolder, bean: RevenueStrategyInfo) {
        val addPriceStr = "+¥" + TextUtil.subZeroAndDot(bean.sellPrice)
        val id = R.id.item_car_extra_tip
        helper.setText(id, bean.sellPointTitle ?: "")
            .setVisible(id, !bean.sellPointTitle.isNullOrBlank())
            .setText(R.id.item_car_extra_ticket_price, showPrice)
            .setText(R.id.item_car_extra_more_price, addPriceStr)
            .setText(R.id.item_car_extra_name, bean.sellPointText)
            .setTextColor(id, ContextCompat.getColor(context, R.color.blue_8))
            .setBackgroundRes(id, R.drawable.car_shape_blue_trans_lt_rb_8)
            .setBackgroundRes(R.id.item_car_extra_right_layout, R.drawable.car_shape_blue_8_g_b)

        // Each sell point's desc becomes one row with the blue tick icon. A null list leaves the
        // right view untouched.
        bean.sellPoints?.let { descList ->
            val itemBeanList = ArrayList<ItemBean>()
            descList.forEach { sellPoint ->
                itemBeanList.add(ItemBean(sellPoint.desc, R.color.car_blue_text_17, R.mipmap.icon_correct_blue, ""))
            }
            helper.getView<CarExtraRightAlter>(R.id.item_car_extra_right).setIconText(itemBeanList)
        }
        helper.addOnClickListener(R.id.item_car_extra_right_click)
            .addOnClickListener(R.id.item_car_extra_submit_click)
        BaseLibUtil.setCustomBold(helper, R.id.item_car_extra_name)
    }
}
