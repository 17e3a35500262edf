/*
 * Binds the list of ride business options. Each row shows the business name and a price passed
 * through TextUtil.subZeroAndDot, with a null price treated as an empty string.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineFindBizAdapter(list: List<CallBusinessInfo>) :
    BaseQuickAdapter<CallBusinessInfo, BaseViewHolder>(R.layout.item_car_online_find_biz, list) {

    override fun convert(helper: BaseViewHolder, item: CallBusinessInfo) {
        val price = TextUtil.subZeroAndDot(item.preAmount ?: "")
        // Both rule views are registered for child clicks, so the adapter's item-child click
        // listener receives taps on either one.
        helper.setText(R.id.online_find_biz_name, item.bizName)
            .setText(R.id.online_find_biz_price, price)
            .addOnClickListener(R.id.online_find_biz_rule_text)
            .addOnClickListener(R.id.online_find_biz_rule)
    }

}
