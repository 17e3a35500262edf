/*
 * Binds the extra-service choices offered with a ticket: item type 0 shows a service package, 1 a
 * member card and 2 a plain card row. Types 0 and 1 share one layout and fill the same view ids
 * with different colours, tip text and right-hand benefit lists, while type 2 only shows
 * showPrice. Click ids are collected per branch and registered after the when block, so taps reach
 * the host as item child clicks, and the name view is made bold for every type.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.widget.CarExtraRightAlter
import com.caltevan.client.data.bean.CarExtraBean
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 附加服务（服务包、会员卡、普通卡）列表适配器
 */
class CarExtraListAdapter(
    var context: Context,
    list: List<CarExtraBean>,
    var ticketPrice: Double
) : BaseMultiItemQuickAdapter<CarExtraBean, BaseViewHolder>(list) {

    /**
     * Pre-formatted price text set by the caller. It is shown as the ticket price of
     * service-package rows and as the amount of plain card rows, and it stays empty until
     * assigned.
     */
    var showPrice: SpannableString = SpannableString("")

    /**
     * Types 0 and 1 map to the same layout, so every view id used in either branch must exist in
     * item_car_extra_view; type 2 uses its own card layout.
     */
    init {
        addItemType(0, R.layout.item_car_extra_view)
        addItemType(1, R.layout.item_car_extra_view)
        addItemType(2, R.layout.item_car_normal_card)
    }

    override fun convert(viewHolder: BaseViewHolder, extra: CarExtraBean) {

        // These stay null where a branch has nothing to register, and the null checks after the
        // when block skip them.
        var nameId: Int? = null
        var buySubmitClick: Int? = null
        var buyMoreClick: Int? = null
        val type = extra.itemType
        when (type) {
            0 -> {
                val f = extra.servicePackage

                val tip: String?
                val pricePlus: String
                // This local shadows the constructor's ticketPrice, so inside this branch the name
                // means the showPrice text, not the Double used by member cards.
                val ticketPrice: SpannableString
                val name: String?

                if (f != null) {
                    tip = f.label
                    pricePlus = "+¥" + TextUtil.subZeroAndDot(f.realPrice)
                    ticketPrice = showPrice
                    name = f.name

                    viewHolder.setText(R.id.item_car_extra_tip, tip)
                        .setText(R.id.item_car_extra_ticket_price, ticketPrice)
                        .setText(R.id.item_car_extra_more_price, pricePlus)
                        .setText(R.id.item_car_extra_name, name)
                        .setTextColor(R.id.item_car_extra_tip, ContextCompat.getColor(context, R.color.blue_8))
                        .setBackgroundRes(R.id.item_car_extra_tip, R.drawable.car_shape_blue_trans_lt_rb_8)
                        .setBackgroundRes(R.id.item_car_extra_right_layout, R.drawable.car_shape_blue_8_g_b)

                    // Each benefit becomes a blue-ticked entry in the right-hand
                    // CarExtraRightAlter; a null list leaves that view untouched.
                    val list = f.benefitDtos
                    list?.let {
                        val right: MutableList<ItemBean> = mutableListOf()
                        for (b in it) {
                            val c = ItemBean(b.name, R.color.car_blue_text_17, R.mipmap.icon_correct_blue, "")
                            right.add(c)
                        }
                        val rightView: CarExtraRightAlter = viewHolder.getView(R.id.item_car_extra_right)
                        rightView.setIconText(right)
                    }
                }

                nameId = R.id.item_car_extra_name
                buySubmitClick = R.id.item_car_extra_submit_click
                buyMoreClick = R.id.item_car_extra_right_click
            }
            1 -> {
                val c = extra.memberCard

                val t: String
                val priceLess: String
                val pricePlus: String
                val name: String?
                if (c != null) {
                    // firstSave arrives as text, and the parsed number drives both the price
                    // reduction and whether the tip shows.
                    val fSave = TextUtil.strToDouble(c.firstSave)
                    // The price after the card's first saving is floored at 0.01. With ticketPrice
                    // 50, firstSave "8" shows the formatted 42, while firstSave "60" gives -10 and
                    // shows 0.01.
                    val priceT = ticketPrice - fSave
                    priceLess = if (priceT > 0) {
                        TextUtil.subZeroAndDot(priceT)
                    } else {
                        "0.01"
                    }
                    pricePlus = "+¥" + TextUtil.subZeroAndDot(c.memberCardSellPrice)

                    val tips = c.firstSave
                    val cardName = c.cardNameShort
                    t = "本单最高省¥$tips"
                    // The short card name wins unless it is empty; orEmpty turns a null full name
                    // into an empty string.
                    name = (if (TextUtil.isEmptyString(cardName)) c.memberCardName else cardName).orEmpty()

                    // The tip reads 本单最高省¥ followed by the raw firstSave string, and it is visible
                    // only when that value parses above zero.
                    viewHolder.setText(R.id.item_car_extra_tip, t)
                        .setVisible(R.id.item_car_extra_tip, fSave > 0)
                        .setText(R.id.item_car_extra_ticket_price, priceLess)
                        .setText(R.id.item_car_extra_more_price, pricePlus)
                        .setText(R.id.item_car_extra_name, name)
                        .setTextColor(
                            R.id.item_car_extra_tip,
                            ContextCompat.getColor(context, R.color.orange_text_10)
                        )
                        .setBackgroundRes(R.id.item_car_extra_tip, R.drawable.shape_orange_trans_lt_rb_8)
                        .setBackgroundRes(R.id.item_car_extra_right_layout, R.drawable.car_shape_orange_8_g_b)


                    // 优先显示 rightDiscountShows（逗号分隔），为空时显示 bNames
                    var names: List<String>? = null
                    val rights = c.rightDiscountShows
                    // Null or an empty string falls back to bNames, and "a,,b" yields three
                    // entries, one of them blank.
                    if (!rights.isNullOrEmpty()) {
                        names = rights.split(",")
                    } else {
                        names = c.bNames
                    }
                    // Entries get brown text and orange ticks, matching the member-card colours
                    // set above.
                    names?.let {
                        val right: MutableList<ItemBean> = mutableListOf()
                        for (n in it) {
                            val b = ItemBean(n, R.color.car_brown_text_1, R.mipmap.icon_correct_orange, "")
                            right.add(b)
                        }
                        val rightView: CarExtraRightAlter = viewHolder.getView(R.id.item_car_extra_right)
                        rightView.setIconText(right)
                    }
                }


                nameId = R.id.item_car_extra_name
                buySubmitClick = R.id.item_car_extra_submit_click
                buyMoreClick = R.id.item_car_extra_right_click
            }
            else -> {
                // Type 2 rows register their next-step click directly, so both buy ids stay null
                // for them.
                viewHolder.setText(R.id.car_card_normal_amount, showPrice)
                    .addOnClickListener(R.id.car_card_normal_next_click)
                nameId = R.id.car_card_normal_name
            }
        }

        if (buyMoreClick != null) {
            viewHolder.addOnClickListener(buyMoreClick)
        }
        if (buySubmitClick != null) {
            viewHolder.addOnClickListener(buySubmitClick)
        }
        // Every branch sets nameId, so each row gets the custom bold name.
        if (nameId != null) {
            BaseLibUtil.setCustomBold(viewHolder,nameId)
        }

    }
}
