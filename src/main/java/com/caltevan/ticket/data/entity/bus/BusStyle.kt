/*
 * Builds a price label by appending 起 and shrinking only that suffix to 60% size, e.g. "88"
 * becomes "88起" with the span over index 2 to 3.
 */
package com.caltevan.ticket.data.entity.bus

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

class BusStyle {
    companion object{
        /**
         * 格式化价格
         */
        @JvmStatic
        fun createPriceWithSmallStart(price:String): SpannableString {
            val start = "起"
            val content = "$price${start}"
            val span = SpannableString(content)
            span.setSpan(RelativeSizeSpan(0.6f), price.length, content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }
    }
}
