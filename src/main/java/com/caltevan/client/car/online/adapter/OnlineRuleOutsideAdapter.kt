/*
 * Binds one outside rule entry to a row, showing its name and its mark as money. It uses its own
 * layout and view ids but the same formatting as the other rule adapters.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 在线约车-网约车规则项目选项适配器
 */

class OnlineRuleOutsideAdapter(outsideList: List<TabBean>) : BaseQuickAdapter<TabBean, BaseViewHolder>(R.layout.item_car_online_outside, outsideList) {

    /**
     * 显示项目名称及金额
     */
    override fun convert(helper: BaseViewHolder, item: TabBean) {
        // The mark is run through TextUtil.subZeroAndDot, as in the other rule rows, and nothing
        // here changes view visibility.
        helper.setText(R.id.item_online_rule_outside_name, item.name)
            .setText(R.id.item_online_rule_outside_money, TextUtil.subZeroAndDot(item.mark))
    }
}
