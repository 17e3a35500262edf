/*
 * Binds one fee line of an online car order into a list row. Line and copy visibility, bold or
 * normal type, orange or default color, and text size all come from flags on AmountInfo.
 * Starting-fare rows get a fixed label, plus mileage and duration pieces extracted from the item
 * name.
 */
package com.caltevan.client.car.online.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.AmountInfo
import com.caltevan.client.util.CarTextUtil
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineAmountAdapter(
    private val context: Context, list: List<AmountInfo>, colorRes: Int
) : BaseQuickAdapter<AmountInfo, BaseViewHolder>(R.layout.item_car_online_amount, list) {

    /**
     * Resolved once from the constructor's color resource; used for every non-orange row.
     */
    private val defaultColor = ContextCompat.getColor(context, colorRes)

    override fun convert(helper: BaseViewHolder, item: AmountInfo) {
        // BaseQuickAdapter's setGone shows the view when the flag is true and sets it to GONE
        // otherwise.
        helper.setGone(R.id.item_online_amount_line, item.isLine)
            .setGone(R.id.item_online_amount_copy, item.isCopy)
        val tvMoney = helper.getView<TextView>(R.id.item_online_amount_money)
        val tvName = helper.getView<TextView>(R.id.item_online_amount_name)
        var typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        if (item.isBold) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        tvName.typeface = typeface
        tvMoney.typeface = typeface
        val textColor = if (item.isOrange) {
            val orange = ContextCompat.getColor(context, R.color.orange_3)
            tvMoney.setTextColor(orange)
            orange
        } else {
            tvMoney.setTextColor(defaultColor)
            defaultColor
        }
        tvName.setTextColor(textColor)
        // Copy rows use 12 dp text and normal rows 13 dp. Dip.dip2px converts each to pixels, and
        // COMPLEX_UNIT_PX makes setTextSize take that value as raw pixels.
        if (item.isCopy) {
            tvMoney.text = item.amount
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
        } else {
            tvMoney.text = item.amount
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(13).toFloat())
            tvMoney.letterSpacing = 0f
        }

        // For the "starting_fare" type the shown label is replaced by a fixed text. Mileage and
        // time are extracted from the name, with null treated as "", by CarTextUtil.getContainStr
        // using the given marker strings. For other types both stay empty, so their views are
        // hidden.
        val isStartingFee = "starting_fare" == item.amountType
        helper.setText(R.id.item_online_amount_name, if (isStartingFee) "起步价" else item.name)
        val mile: String
        val time: String
        if (isStartingFee) {
            val name = item.name ?: ""
            mile = CarTextUtil.getContainStr(name, "含里程", "公里")
            time = CarTextUtil.getContainStr(name, "含时长", "分钟")
        } else {
            mile = ""
            time = ""
        }
        helper.setGone(R.id.item_online_amount_mile, mile.isNotBlank())
            .setGone(R.id.item_online_amount_time, time.isNotBlank())
            .setText(R.id.item_online_amount_mile, mile)
            .setText(R.id.item_online_amount_time, time)
    }

}
