/*
 * Parcelable page of CommonContentG items; the paging counts are nullable strings, so they must be
 * parsed before any arithmetic.
 */
package com.caltevan.base.data.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonContentResultG(
    var endRow:String? = null,
    var pageNum:String? = null,
    var pageSize:String? = null,
    var pages:String? = null,
    var startRow:String? = null,
    var total:String? = null,
    var list:List<CommonContentG>? = null
): Parcelable
