/*
 * Renders a list of ItemBean entries as a single line of text that has an icon before each name.
 * It does this by writing a placeholder token in front of every name and then covering each token
 * with an image span.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.ItemBean
import com.caltevan.client.util.VerticalImageSpan
import com.caltevan.lib.util.Dip
import app.databinding.SingleTextBinding

class CarExtraRightAlter(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var binding: SingleTextBinding? = null

    init {
        bindView()
    }


    private fun bindView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_extra_right_alter, this, true)
    }


    fun setIconText(list: List<ItemBean>) {
        // An empty list leaves the text view untouched, and this check also keeps list[0] below
        // from failing.
        if (list.isEmpty()) return
        var origin = ""
        for (bean in list) {
            origin += "##check_mark##" + bean.name
        }
       val spannable = SpannableStringBuilder(origin)
       var sub = 0
       var index = 0
       for (i in list.indices) {
            val str = "##check_mark##"
            // Searching from the end of the previous token pairs each token with its own item, so
            // for the items "A" and "B" the 14-character tokens span 0–14 and 15–29.
            val start = origin.indexOf(str, sub, false)
            val end = str.length + start
            sub = end

            val drawable = ContextCompat.getDrawable(context, list[i].icon)
            drawable?.setBounds(0, 0, Dip.dip2px(13), Dip.dip2px(13)) //必须设置图片大小，否则不显示
            drawable?.let {
                // The first span passes 0 as its second argument and later spans pass 17dp, while
                // every span passes 2dp as its third argument.
                spannable.setSpan(VerticalImageSpan(it, if (index==0) 0 else Dip.dip2px(17), Dip.dip2px(2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            index++
        }
        binding?.let {
            // The colour of the whole line comes from the first item only.
            it.textView?.setTextColor(ContextCompat.getColor(context, list[0].desColor))
        }
        binding?.textView?.text = spannable
        binding?.textView?.movementMethod = LinkMovementMethod.getInstance()
    }

}
