/*
 * Holds one boarding stop at a trip's origin as a Parcelable, in the same shape as the alighting
 * stop but with boarding codes, names and times.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.ticket.util.TicketLocationUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.android.parcel.Parcelize

/**
 * 起点上车点
 */
@Parcelize
class PointStartBoard(
        val boardingCode: String? = null,
        val boardingName: String? = null,
        val boardingTime: String? = null,
        val address: String? = null,
        val location: String? = null,
        val cityNo: String? = null,
        val cityName: String? = null,
        var sequence: String? = null,
        var id : String ?= null
) : Parcelable {

    /** 特惠专线选点页: whether this point is the chosen one, and its list (0 boarding, 1 alighting) */
    var choice: Boolean = false
    /**
     * Like choice above, this body property is outside the Parcelize constructor, so a parceled
     * copy comes back with false and 0.
     */
    var type: Int = 0

    fun getLocationLatLng() : LatLng?{
        return TicketLocationUtil.getLocationLatLng(location)
    }
}
