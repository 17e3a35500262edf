package com.caltevan.app.main.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.base.data.dao.BizOrders
import com.caltevan.base.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 我的模块中部自定义订单
 */
class OwnOrderAdapter(var context: Context,list: MutableList<BizOrders>)
    : BaseQuickAdapter<BizOrders,BaseViewHolder>(R.layout.layout_my_order,list){

    override fun convert(viewHolder: BaseViewHolder, item: BizOrders) {
        viewHolder.setText(R.id.tvOwnOrderTitle,item.title)
        val iv = viewHolder.getView<ImageView>(R.id.ivOwnOrderIcon)
        // Every order row passes the same fixed drawable alongside its own icon URL. Only the URL
        // differs between rows.
        GlideUtil.showImageWithGif(context,item.iconUrl,R.drawable.ic_launcher_background,iv)
    }

}
