/*
 * Binds each ItemBean into a benefit row whose text colour and icon both come from resource ids on
 * the item.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.ItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CarExtraRevenueAdapter(var context: Context, list: List<ItemBean>) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_car_extra_revenue_right, list) {
    override fun convert(viewHolder: BaseViewHolder, item: ItemBean) {
        // desColor is a colour resource id and is resolved against context here; icon is likewise
        // a drawable resource, not a URL.
        val desColor = ContextCompat.getColor(context, item.desColor)
        viewHolder.setText(R.id.car_extra_revenue_right_text, item.name)
            .setTextColor(R.id.car_extra_revenue_right_text, desColor)
            .setImageResource(R.id.car_extra_revenue_right_icon, item.icon)
    }
}
