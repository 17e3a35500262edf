/*
 * Parcelable content item made only of nullable strings (title, body, audit times); it is the
 * element type of CommonContentResultG's list.
 */
package com.caltevan.base.data.global

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonContentG(
    var bizTypeCodes:String? = null,
    var channelCode:String? = null,
    var content:String? = null,
    var createTime:String? = null,
    var title:String? = null,
    var updateBy:String? = null,
    var updateTime:String? = null
): Parcelable
