/*
 * Parcelable recommendation entry made of nullable text fields, a three-level nested list of scope
 * strings and optional child entries of the same type; helper methods turn the string score and
 * flags into typed values.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable

import com.caltevan.lib.util.TextUtil

import kotlinx.android.parcel.Parcelize

@Parcelize
class HailingRecommendResult(
        val id: String? = null,
        val title: String? = null,
        val location: String? = null,
        val parkTime: String? = null,
        val score: String? = null,
        val distance: String? = null,
        val lineDistance: String? = null,
        val cityNo: String? = null,
        val historied: String? = null,
        val selfed: String? = null,
        val navigationContentNo: String? = null,
        val navigationContentAbstractImgUrl: String? = null,
        val scope: List<List<List<String?>?>>? = null,
        val category: String? = null,//分类
        val subList: List<HailingRecommendResult>? = null
) : Parcelable {

    /**
     * Conversion of the score string, including null, is left to TextUtil.strToInt.
     */
    fun getScoreInt(): Int {
        return TextUtil.strToInt(score)
    }

    /**
     * Only the exact string "1" counts as true; null, "0" or "true" give false.
     */
    fun isHistory(): Boolean {
        return historied == "1"
    }

    fun isSelfPOI(): Boolean {
        return selfed == "1"
    }

}
