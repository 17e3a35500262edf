/*
 * Binds each GridPageBean of one grid page to a menu cell by setting its title text and loading
 * its fidUrl into the icon through GlideUtil.showImageWithGif.
 */
package com.caltevan.base.widget.grid

import android.content.Context
import android.widget.ImageView
import com.caltevan.base.R
import com.caltevan.base.data.bean.GridPageBean
import com.caltevan.base.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GridPageChildAdapter<T>(
    var context: Context,
    list: List<GridPageBean<T>>
) : BaseQuickAdapter<GridPageBean<T>, BaseViewHolder>(R.layout.item_lib_grid_menu, list) {

    override fun convert(holder: BaseViewHolder, item: GridPageBean<T>) {
        holder.setText(R.id.item_grid_menu_text, item.title)
        // The context, URL, drawable resource and target ImageView are passed on together; what is
        // done with the drawable is decided inside GlideUtil.
        GlideUtil.showImageWithGif(
            context,
            item.fidUrl,
            R.drawable.shape_white_10,
            holder.getView<ImageView>(R.id.item_grid_menu_icon)
        )
    }
}
