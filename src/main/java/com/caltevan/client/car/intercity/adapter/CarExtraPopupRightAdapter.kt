/*
 * Binds each ItemBean into a popup benefit row showing its name and description, with an icon
 * loaded by Glide from iconUrl.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.ItemBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CarExtraPopupRightAdapter(var context: Context, list: List<ItemBean>) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_car_extra_popup_right, list) {
    override fun convert(viewHolder: BaseViewHolder, item: ItemBean) {

        val name = item.name
        val dec = item.des
        viewHolder.setText(R.id.car_extra_popup_right_name, name)
            .setText(R.id.car_extra_popup_right_dec, dec)
        val icon: ImageView = viewHolder.getView(R.id.car_extra_popup_right_icon)

        // The local icon resource serves as both placeholder and error image, so it shows while
        // iconUrl loads and stays if loading fails.
        val options = RequestOptions().placeholder(item.icon).error(item.icon)
        Glide.with(context).load(item.iconUrl)
            .apply(options).into(icon)

    }
}
