/*
 * Binds each ItemBean in the My page's bottom tool area to a row, setting name as the text and
 * icon as a drawable resource id; the list passed in may be null.
 */
package com.caltevan.app.main.adapter

import com.caltevan.client.data.bean.ItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 我的模块底部工具
 */
class OwnToolAdapter(list: List<ItemBean>?): BaseQuickAdapter<ItemBean,BaseViewHolder>(R.layout.layout_own_tool_item,list) {

    override fun convert(viewHolder: BaseViewHolder, item: ItemBean) {
        item.also { bean->
            viewHolder.setText(R.id.tvOwnToolTitle,bean.name)
                .setImageResource(R.id.ivOwnToolIcon,bean.icon)
        }
    }

}
