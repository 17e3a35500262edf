package com.caltevan.client.car.handy.adapter

import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.IntercitySiteResult
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 城市adapter
 */
class HandyAreaAdapter(list: List<IntercitySiteResult>) : BaseQuickAdapter<IntercitySiteResult, BaseViewHolder>(R.layout.item_handy_area, list) {
    /**
     * Checked rows get blue text on white with a 0.7 stroke. Level "2" rows get 15dp, a 0.5 stroke
     * and #E7EFFC. Other rows, including those with a null level, get plain 13dp text.
     */
    override fun convert(viewHolder: BaseViewHolder, item: IntercitySiteResult) {
        val color = Color.parseColor(if (item.isCheck) "#0080FF" else "#000000")
        val bgColor = Color.parseColor(if (item.isCheck) "#FFFFFF" else if (item.level == "2") "#E7EFFC" else "#F3F6FB")
        // The selection marker is visible only for the checked row.
        viewHolder.setGone(R.id.v_handy_select, item.isCheck)
                .setBackgroundColor(R.id.v_handy_layout, bgColor)
                .getView<TextView>(R.id.tv_handy_area).run {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.level?.equals("2")?.let { if (it) Dip.dip2px(15) else Dip.dip2px(13) }?.toFloat() ?: Dip.dip2px(13).toFloat())
                    this.paint.style = if (item.isCheck) Paint.Style.FILL_AND_STROKE else if (item.level == "2") Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
                    this.paint.strokeWidth = if (item.isCheck) 0.7f else if (item.level == "2") 0.5f else 0f
                    this.setTextColor(color)
                    this.text = item.cityName
                }
    }
}
