/*
 * Binds each ServiceTelG to a grid cell: its showText goes into the label, and its iconPath is
 * loaded into the icon through Glide using the given context.
 */
package com.caltevan.app.main.feedback.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.app.main.R
import com.caltevan.base.data.global.ServiceTelG
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedbackBizAdapter(var context: Context, list: List<ServiceTelG>) :
    BaseQuickAdapter<ServiceTelG, BaseViewHolder>(R.layout.main_item_feedback_biz, list) {
    override fun convert(viewHolder: BaseViewHolder, item: ServiceTelG) {
        viewHolder.setText(R.id.tv_feedback_biz_text, item.showText)
        val ivIcon = viewHolder.getView<ImageView>(R.id.iv_feedback_biz)
        // The same default drawable is both the placeholder while loading and the error image, so
        // a cell whose icon path is missing or fails still shows the default picture.
        val options = RequestOptions().placeholder(R.drawable.default_service).error(R.drawable.default_service)
        Glide.with(context)
            .load(item.iconPath)
            .apply(options)
            .into(ivIcon)
    }
}
