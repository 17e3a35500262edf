/*
 * Binds one row per ItemBean in a right-side list: the name as text, plus an icon loaded by Glide
 * from iconUrl.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.ItemBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BusExtraShiftRightAdapter(
        var context: Context,
        list: List<ItemBean>
) : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_car_service_package_right, list) {
    override fun convert(helper: BaseViewHolder, item: ItemBean) {
        helper.setText(R.id.car_package_right_name, item.name)
        val icon = helper.getView<ImageView>(R.id.car_package_right_icon)
        // The item's local icon serves as both placeholder and error image, so a missing or
        // failing URL still shows it.
        val requestOptions = RequestOptions().placeholder(item.icon).error(item.icon)
        Glide.with(context).load(item.iconUrl).apply(requestOptions).into(icon)
    }
}
