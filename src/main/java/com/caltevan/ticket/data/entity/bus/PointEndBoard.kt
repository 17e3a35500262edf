/*
 * Holds one alighting stop at a trip's destination as a Parcelable, with a helper that passes its
 * location string to TicketLocationUtil for a map coordinate.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.ticket.util.TicketLocationUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.android.parcel.Parcelize

/**
 * 终点下车点
 */
@Parcelize
class PointEndBoard(
        var alightingCode: String? = null,
        var alightingName: String? = null,
        var alightingTime: String? = null,
        var address: String? = null,
        val location: String? = null,
        val cityNo: String? = null,
        val cityName: String? = null,
        val sequence: String? = null,
        var id : String ?=null
) : Parcelable {
    /** 特惠专线选点页: whether this point is the chosen one, and its list (0 boarding, 1 alighting) */
    var choice: Boolean = false
    /**
     * choice and type are declared in the class body, outside the Parcelize constructor, so they
     * are not written to a parcel and come back as false and 0.
     */
    var type: Int = 0

    fun getLocationLatLng() : LatLng?{
        return TicketLocationUtil.getLocationLatLng(location);
    }
}
