/*
 * Renders each IntercitySelectTab as a text tab: the selected entry gets a white background and
 * bold text, and the others get a light fill colour.
 */
package com.caltevan.client.car.intercity.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.IntercitySelectTab
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 城际城市筛选适配器
 */
class IntercityTabAdapter(list:MutableList<IntercitySelectTab>)
    :BaseQuickAdapter<IntercitySelectTab,BaseViewHolder>(R.layout.item_car_select_tab, list){


    override fun convert(viewHolder: BaseViewHolder, item: IntercitySelectTab) {
        val textView=viewHolder.getView<TextView>(R.id.popup_select_tab)
        textView.text=item.title
        textView.setBackgroundColor(if (item.select) Color.WHITE else Color.parseColor("#F3F6FB"))
        if (item.select){
            BaseLibUtil.setCustomBold(textView)
        }else{
            // Views are recycled, so unselected tabs reset the paint explicitly, and a zero stroke
            // width with FILL_AND_STROKE draws plain-weight text.
            val textPaint=textView.paint
            textPaint.style=Paint.Style.FILL_AND_STROKE
            textPaint.strokeWidth=0f
        }
    }
}
