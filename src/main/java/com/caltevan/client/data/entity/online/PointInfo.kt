/*
 * Holds a point's longitude and latitude as text, with getters converting each through
 * TextUtil.strToDouble.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
class PointInfo(
    var longitude: String? = null,
    var latitude: String? = null
) : Parcelable {

    val latitudeDouble: Double
        get() = TextUtil.strToDouble(latitude)

    val longitudeDouble: Double
        get() = TextUtil.strToDouble(longitude)

}
