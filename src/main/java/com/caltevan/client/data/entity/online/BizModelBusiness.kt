/*
 * Groups a business entry's number, display name, vehicle levels and carpool flag into a
 * parcelable object.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class BizModelBusiness(
    var bizNo: String? = null,
    var viewName: String? = null,
    var vehicleLevels: List<VehicleLevelInfo>? = null,
    var carpooled: String? = null
) : Parcelable
