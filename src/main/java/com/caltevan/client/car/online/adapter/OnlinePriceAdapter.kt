/*
 * Binds one price line, made of a name and an optional amount, with a per-item colour and size
 * that fall back to grey and 14 dp when unset. A gap view below the line is shown or removed by
 * the item's own flag.
 */
package com.caltevan.client.car.online.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.OnlinePriceBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlinePriceAdapter(private val context: Context, priceList: List<OnlinePriceBean>?) :
    BaseQuickAdapter<OnlinePriceBean, BaseViewHolder>(R.layout.item_car_online_price, priceList) {

    /**
     * Size is applied in raw pixels, so every caller must pass a pixel value rather than dp or sp.
     */
    private fun setText(textView: TextView, text: String?, textColor: Int, textSize: Int) {
        textView.text = text
        textView.setTextColor(textColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OnlinePriceBean) {
        val defaultTextColor = ContextCompat.getColor(context, R.color.grey_price)
        // A colour of 0 counts as unset, so an item cannot request a fully transparent colour this
        // way.
        val textColor = if (item.textColor != 0) item.textColor else defaultTextColor
        val nameText = helper.getView<TextView>(R.id.item_online_price_name)
        val moneyText = helper.getView<TextView>(R.id.item_online_price_money)
        // Non-positive sizes fall back to 14 dp converted to pixels, matching the pixel unit that
        // setText applies.
        val textSize = if (item.textSize > 0) item.textSize else Dip.dip2px(14)
        setText(nameText, item.name, textColor, textSize)
        // Only a positive amount is shown, with "元" appended, so "12.5" becomes "12.5元". Zero or
        // negative amounts clear the text so that a recycled row shows no stale price.
        if (TextUtil.strToDouble(item.price) > 0) {
            setText(moneyText, item.price + "元", textColor, textSize)
        } else {
            moneyText.text = ""
        }
        helper.setGone(R.id.item_online_price_gap, item.isGap)
    }
}
