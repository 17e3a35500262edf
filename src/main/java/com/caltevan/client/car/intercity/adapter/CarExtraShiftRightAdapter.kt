/*
 * Binds each ItemBean into a service-package benefit row that shows only its name and a
 * Glide-loaded icon; the description is not shown.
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

class CarExtraShiftRightAdapter(var context: Context, list: List<ItemBean>) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_car_service_package_right, list) {
    override fun convert(viewHolder: BaseViewHolder, item: ItemBean) {
        val name = item.name
        viewHolder.setText(R.id.car_package_right_name, name)
        val icon: ImageView = viewHolder.getView(R.id.car_package_right_icon)
        // item.icon serves as both placeholder and error image, so a local image shows while
        // iconUrl loads and after a failed load.
        val options = RequestOptions().placeholder(item.icon).error(item.icon)
        Glide.with(context).load(item.iconUrl).apply(options).into(icon)
    }
}
