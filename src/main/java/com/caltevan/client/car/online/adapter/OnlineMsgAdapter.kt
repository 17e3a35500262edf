/*
 * Shows chat messages, choosing the driver layout for item type 0 and the user layout for type 1
 * from each ImMsg's type. Both layouts must contain tv_content, the only view bound.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.ImMsg
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineMsgAdapter(data: List<ImMsg>?) :
    BaseMultiItemQuickAdapter<ImMsg, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_car_im_msg_driver)
        addItemType(1, R.layout.item_car_im_msg_user)
    }

    override fun convert(holder: BaseViewHolder, bean: ImMsg) {
        holder.setText(R.id.tv_content, bean.content)
    }

}
