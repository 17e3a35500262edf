/*
 * Binds one rule entry to a row, showing its name beside its mark value as the money text.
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

class OnlineRuleAdapter(ruleList: List<TabBean>) : BaseQuickAdapter<TabBean, BaseViewHolder>(R.layout.item_car_online_rule, ruleList) {

    // 显示一般项目信息
    override fun convert(helper: BaseViewHolder, item: TabBean) {
        // The mark passes through TextUtil.subZeroAndDot before it is shown, so the money column
        // holds that formatted text rather than the raw mark.
        helper.setText(R.id.item_online_rule_name, item.name)
            .setText(R.id.item_online_rule_money, TextUtil.subZeroAndDot(item.mark))
    }
}
