/*
 * Parcelable holder for a start fare's mileage and duration, both kept as nullable strings.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class StartFareExtendInfo(
    var mileage //里程(公里)
            : String? = null,
    var duration //时长(分钟)
            : String? = null
) : Parcelable
