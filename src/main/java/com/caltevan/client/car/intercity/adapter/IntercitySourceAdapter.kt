/*
 * Binds a two-type list of IntercitySelectBean items: type 1 rows show a group title, and every
 * other item renders as an option row whose icon visibility and background follow the item's
 * select flag.
 */
package com.caltevan.client.car.intercity.adapter

import android.text.SpannableString
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.IntercitySelectBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 城际选择列表适配器
 */
class IntercitySourceAdapter(list: MutableList<IntercitySelectBean>):
    BaseMultiItemQuickAdapter<IntercitySelectBean,BaseViewHolder>(list){

    // 条目类型：0-选项 1-分组标题
    init {
        addItemType(0, R.layout.item_car_select)
        addItemType(1,R.layout.item_car_select_title)
    }

    override fun convert(viewHolder: BaseViewHolder, item: IntercitySelectBean) {
        if(item.itemType == 1){
            viewHolder.setText(R.id.tv_select_tab_title,item.title)
        }else{
            viewHolder.setText(R.id.item_select_text,item.title)
                .setGone(R.id.item_select_icon,item.select)
                .setBackgroundRes(R.id.item_select_layout,if (item.select){
                    R.drawable.car_shape_blue_6_2
                }else{
                  R.drawable.car_shape_blue_6_3
                })
        }
    }

    var showPrice= SpannableString("")
}
