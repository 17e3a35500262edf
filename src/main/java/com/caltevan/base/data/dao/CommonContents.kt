/*
 * Holds one content record as Parcelable data, with all fields as strings and only channelCode
 * reassignable.
 */
package com.caltevan.base.data.dao

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CommonContents(
        var channelCode: String,
        val bizTypeCodes: String,
        val bizTypeNames: String,
        val pagePath: String,
        val pagePathName: String,
        val title: String,
        val contentType: String,
        val content: String,
        val createTime: String,
        val updateTime: String,
        val updateBy: String
        ) : Parcelable
