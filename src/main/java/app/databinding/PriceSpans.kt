/*
 * Builds starting-price text with a smaller suffix.
 */
package app.databinding

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

/**
 * 起步价文本样式
 */
object PriceSpans {

    @JvmStatic
    fun formatStartingPrice(price: String): SpannableString {
        val content = price + "起"
        val ssb = SpannableString(content)
        val end = price.length
        // Only the added 起 is shrunk to 60%. For "30" the span covers index 2 to 3, and the digits
        // keep full size.
        ssb.setSpan(RelativeSizeSpan(0.6f), end, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }
}
