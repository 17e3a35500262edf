/*
 * Binds each ItemBean as a title and value pair on the electronic itinerary, using name as the
 * title and des as the value.
 */
package com.caltevan.client.car.intercity.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.bean.ItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 电子行程单
 */
class ElectronicTicketAdapter(list: List<ItemBean>?) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_car_electronic_ticket, list) {

    override fun convert(viewHolder: BaseViewHolder, item: ItemBean) {
        var title = item.name
        var value = item.des

        // Null, empty or whitespace-only text shows as "-", so neither column is left blank.
        if (title.isNullOrBlank()) {
            title = "-"
        }
        if (value.isNullOrBlank()) {
            value = "-"
        }
        viewHolder.setText(R.id.item_electronic_ticket_title, title)
                .setText(R.id.item_electronic_ticket_value, value)
    }
}
