/*
 * Binds each advertisement to the item_lib_grid_advert layout. It passes the item's fidUrl to
 * GlideUtil.showImageWithGif together with the shape_white_10 drawable, targeting the rounded
 * image view iv_grid_advent.
 */
package com.caltevan.base.content.adapter

import android.content.Context
import com.caltevan.base.R
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.util.GlideUtil
import com.caltevan.lib.layout.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GridAdvertAdapter(var context: Context, data: List<AdvertisementResultG>):
        BaseQuickAdapter<AdvertisementResultG, BaseViewHolder>(R.layout.item_lib_grid_advert,data) {
    override fun convert(helper: BaseViewHolder, item: AdvertisementResultG) {
        GlideUtil.showImageWithGif(context,item.fidUrl, R.drawable.shape_white_10, helper.getView<RoundImageView>(R.id.iv_grid_advent))
    }
}
