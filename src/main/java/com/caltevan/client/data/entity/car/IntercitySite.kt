/*
 * Parcelable station entry that chooses a display name, preferring the alias over the site name,
 * and builds a copy of that name in which every case-insensitive occurrence of a search keyword is
 * colored blue.
 */
package com.caltevan.client.data.entity.car

import android.graphics.Color
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntercitySite(
    var siteName: String? = null,
    var siteAlis: String? = null,
    var scenePicture: String? = null,
    var serviceAreaNo: String? = null,
    var lat: String? = null,
    var lng: String? = null,
    var siteAddress: String? = null,
    var isCheck: Boolean = false,
    var highlight: String? = null, // 高亮显示
): Parcelable {
    // 优先使用别名，否则使用站点名
    fun getCustomName(): String = siteAlis ?: siteName ?: ""

    /**
     * 高亮显示
     */
    fun highlightText(keyword: String): SpannableString {
        val highlightColor = Color.parseColor("#0080FF")
        val spannableString = SpannableString(getCustomName())
        // This is the same string the spannable wraps, so match indices map directly onto span
        // positions.
        val text = getCustomName()
        var startIndex = 0
        // An empty keyword skips the loop and returns the name uncolored; it would otherwise match
        // at the same index forever without advancing.
        while (keyword.isNotEmpty() && startIndex < text.length) {
            val index = text.indexOf(keyword, startIndex, true)
            if (index >= 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    index,
                    index + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Resuming after the match keeps spans from overlapping, e.g. keyword "aa" in
                // "aaaa" colors 0–2 and 2–4.
                startIndex = index + keyword.length
            } else {
                break
            }
        }
        return spannableString
    }

}
