/*
 * Renders each ItemBean as a single text row in which the description is highlighted inside the
 * name. convert looks up the TextView and assigns it the result of getSpannableString. That method
 * colors and bolds the first occurrence of the description within the name, using orange_text_6.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.ItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IntercityMustAdapter(
    var context: Context,
    list: List<ItemBean>
) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(
        R.layout.item_car_intercity_must,
        list
    ) {
    override fun convert(viewHolder: BaseViewHolder, item: ItemBean) {
        val textView: TextView = viewHolder.getView(R.id.item_intercity_text)
        textView.text = getSpannableString(
            context, item.getName(), item.getDes(),
            R.color.orange_text_6
        )
    }

    /**
     * @param text  原始文字
     * @param light 需要高亮的文字
     * @param i     高亮的颜色
     */
    fun getSpannableString(
        context: Context,
        text: String,
        light: String,
        i: Int
    ): SpannableString {
        val string = SpannableString(text)
        // Only the first match is styled: text "ABCD" with light "BC" gives start 1 and end 3,
        // which covers exactly "BC".
        val start = text.indexOf(light)
        val end = start + light.length
        // i is a color resource id, resolved to an ARGB value through ContextCompat with the
        // context passed in.
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, i))
        string.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //加粗
        string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }
}
