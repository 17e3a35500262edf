/*
 * Holds a driver's dispatch position as a Parcelable string and turns it into a map coordinate,
 * giving (0.0, 0.0) when the string is null or blank.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import kotlinx.android.parcel.Parcelize

@Parcelize
class DriverLocation(var dispatchLocation: String? = null) : Parcelable {

    fun getDispatchLocationLatLng(): LatLng {
        return if (dispatchLocation.isNullOrBlank()) LatLng(0.0, 0.0)
        else {
            val location = dispatchLocation!!.split(",")
            // The text is read as longitude first: "116.4,39.9" gives LatLng(39.9, 116.4).
            LatLng(location[1].toDouble(), location[0].toDouble())
        }
    }

}
