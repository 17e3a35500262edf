/*
 * Parcelable record of a business number, a vehicle level code and its name, all nullable strings.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class VehicleLevelInfo(
    /**
     * 业务编号
     */
    var bizNo: String? = null,

    /**
     * 车型编码
     */
    var vehicleLevelNo: String? = null,

    /**
     * 车型名称
     */
    var vehicleLevelName: String? = null
) : Parcelable {

    /**
     * Returns 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
