/*
 * City-level search result that can hold its stations and nested child areas. highlightText
 * renders the city name followed by a fixed all-stations suffix and colors keyword matches only
 * inside the city-name part.
 */
package com.caltevan.client.data.entity.car

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

data class IntercitySiteResult(
    var cityNo: String? = null, // 城市编码
    var cityName: String? = null, // 城市名
    var enName: String? = null, // 城市英文名
    var shortEnName: String? = null, // 拼音缩写
    var displayFullParentName: String? = null, // 完整上级名称
    var sites: List<IntercitySite>? = null, // 站点列表
    var isCheck: Boolean = false,
    var highlight: String? = null, // 高亮显示
    var level: String? = null, // 地址的级别
    var children: List<IntercitySiteResult>? = null, // 地址的子级别
) {
    /**
     * 高亮显示
     */
    fun highlightText(keyword: String): SpannableString {
        val highlightColor = Color.parseColor("#0080FF")
        val spannableString = SpannableString((cityName ?: "") + "（全部站点）")
        // A null city name yields just the suffix with no spans.
        val text = cityName ?: return spannableString
        var startIndex = 0
        // Searching only the city name keeps matches out of the suffix, which begins at
        // cityName.length.
        while (keyword.isNotEmpty() && startIndex < text.length) {
            val index = text.indexOf(keyword, startIndex, true)
            if (index >= 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    index,
                    index + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // For example, city "Xian" with keyword "A" matches index 2, spans 2–3, then
                // searches from 3.
                startIndex = index + keyword.length
            } else {
                return spannableString
            }
        }
        return spannableString
    }

}
