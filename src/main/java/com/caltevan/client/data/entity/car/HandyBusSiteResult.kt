/*
 * Holds one site's data as nullable strings plus two flags, and turns its stored coordinate
 * strings into doubles for callers.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so this object can be
 * passed in Android bundles and intents.
 */
@Parcelize
data class HandyBusSiteResult(
    var siteNo: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var siteName: String? = null,
    var address: String? = null,
    var description: String? = null,
    var delayTime: String? = null,
    var shiftStartTime: String? = null,
    var boardingTime: String? = null,
    var sort: String? = null,
    var areaNo: String? = null,
    var canUp: String? = null,
    var canDown: String? = null,
    var canChoose: String? = null,
    var isChoice: Boolean = false,
    var isDisabled: Boolean = false,
    var departureTime: String? = null
) : Parcelable {
    /**
     * A null or blank latitude returns 0.0 without calling TextUtil; any other string goes to
     * TextUtil.strToDouble.
     */
    fun getLatitudeValue(): Double {
        return if (latitude.isNullOrBlank()) 0.0 else TextUtil.strToDouble(latitude)
    }

    /**
     * Longitude follows the same rule as latitude, so a missing or blank value also returns 0.0.
     */
    fun getLongitudeValue(): Double {
        return if (longitude.isNullOrBlank()) 0.0 else TextUtil.strToDouble(longitude)
    }
}
