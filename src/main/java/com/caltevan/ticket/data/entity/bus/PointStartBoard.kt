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

    /**
     * Uses the same location parser as the end board, and the nullable result means callers must
     * handle missing coordinates.
     */
    fun getLocationLatLng() : LatLng?{
        return TicketLocationUtil.getLocationLatLng(location)
    }
}
