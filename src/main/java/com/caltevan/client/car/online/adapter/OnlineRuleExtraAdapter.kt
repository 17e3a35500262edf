/*
 * Binds one extra rule entry to a row with three texts: the name, the tabNo used as a title, and
 * the mark as the money figure.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 在线约车-网约车规则附加项目选项适配器
 */

class OnlineRuleExtraAdapter(extraList: List<TabBean>) : BaseQuickAdapter<TabBean, BaseViewHolder>(R.layout.item_car_online_rule_extra, extraList) {

    /**
     * 显示项目名称、标题及金额
     */
    override fun convert(helper: BaseViewHolder, item: TabBean) {
        // Every row sets all three views and hides none, so the layout is the same for each entry
        // whatever its values.
        helper.setText(R.id.item_online_rule_extra_name, item.name)
            .setText(R.id.item_online_rule_extra_title, item.tabNo)
            .setText(R.id.item_online_rule_extra_money, TextUtil.subZeroAndDot(item.mark))
    }
}
