/*
 * Shows one row per SubTelG, pairing its phone number with its display text; the adapter has no
 * click handling of its own.
 */
package com.caltevan.app.main.feedback.adapter

import com.caltevan.app.main.R
import com.caltevan.base.data.global.SubTelG
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedbackTelAdapter(list: MutableList<SubTelG>) :
    BaseQuickAdapter<SubTelG, BaseViewHolder>(R.layout.main_item_feedback_tel, list) {
    override fun convert(viewHolder: BaseViewHolder, item: SubTelG) {
        viewHolder.setText(R.id.tv_feedback_tel_num, item.telNo)
            .setText(R.id.tv_feedback_tel_title, item.showText)
    }
}
