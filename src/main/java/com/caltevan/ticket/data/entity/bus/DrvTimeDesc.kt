package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 检票时间、发车时间,返回时间的时间点
 */
@Parcelize
class DrvTimeDesc(var start: String? = null,
                  var time: String? = null,
                  var end: String? = null) : Parcelable
