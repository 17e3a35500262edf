/*
 * Binds each PassengerResultG to an item_lib_shortcuts row, shown as a bold name chip whose colors
 * mark whether that passenger is chosen.
 */
package com.caltevan.base.passenger.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.caltevan.base.R
import com.caltevan.base.data.global.PassengerResultG
import com.caltevan.base.util.BaseLibUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ShortcutsCheckedAdapter(var context: Context, list: List<PassengerResultG>) :
    BaseQuickAdapter<PassengerResultG, BaseViewHolder>(R.layout.item_lib_shortcuts, list) {

    override fun convert(viewHolder: BaseViewHolder, item: PassengerResultG) {
        // isChoice picks both styles together: blue_8 text on shape_blue_frame_4_4 when chosen, or
        // text_dim text on shape_grey_frame_4_2 when not. Both branches set every value, so a
        // recycled row never keeps the previous item's style.
        viewHolder.setText(R.id.base_shortcuts_name, item.userName)
            .setTextColor(
                R.id.base_shortcuts_name,
                ContextCompat.getColor(context, if (item.isChoice) R.color.blue_8 else R.color.text_dim)
            )
            .setBackgroundRes(
                R.id.base_shortcuts_name,
                if (item.isChoice) R.drawable.shape_blue_frame_4_4 else R.drawable.shape_grey_frame_4_2
            )
        BaseLibUtil.setCustomBold(viewHolder, R.id.base_shortcuts_name)
    }
}
