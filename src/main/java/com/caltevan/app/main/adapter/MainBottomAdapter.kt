/*
 * Binds each home-screen bottom menu item to its row. The title color, the drawable resource and
 * the icon URL are each picked by the item's isSelect() flag, choosing either the selected or the
 * normal variant. GlideUtil then loads the chosen URL into the icon view, with the chosen drawable
 * passed alongside it.
 */
package com.caltevan.app.main.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.base.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import menu.BottomMenuItem

/**
 * 首页底部菜单
 */
class MainBottomAdapter(var context: Context, list: List<BottomMenuItem>): BaseQuickAdapter<BottomMenuItem,
        BaseViewHolder>(R.layout.layout_bottom_item,list) {

    override fun convert(viewHolder: BaseViewHolder, item: BottomMenuItem) {
        // apply lets this block call the BottomMenuItem getters without naming the item.
        item.apply {
            val color = if(isSelect()) getSelectColor() else getNormalColor()//设置颜色
            viewHolder.setText(R.id.tvBottomTitle,getTitle())
                .setTextColor(R.id.tvBottomTitle,color)
            val iv = viewHolder.getView<ImageView>(R.id.ivBottomIcon)
            val icon = if(isSelect()) getSelectIcon() else getNormalIcon()//设置图片
            val url = if(isSelect()) getSelectIconUrl() else getNormalIconUrl()
            GlideUtil.showImageWithGif(context,url,icon,iv)//加载图片
        }
    }

}
