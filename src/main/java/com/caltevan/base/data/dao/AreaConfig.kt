/*
 * Parcelable area entry holding province, city and county codes plus a display order and name,
 * with a check against a single area code.
 */
package com.caltevan.base.data.dao

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AreaConfig(
    var provinceNo: String,
    var cityNo: String,
    var countyNo: String,
    var showOrder: String,
    var showName: String
) : Parcelable {
    // Compares against the most specific non-blank code: county, then city, then province.
    fun isSameCode(areaNo: String?): Boolean {
        val current = when {
            !countyNo.isBlank() -> {
                countyNo
            }
            !cityNo.isBlank() -> {
                cityNo
            }
            !provinceNo.isBlank() -> {
                provinceNo
            }
            else -> {
                // With all three codes blank nothing matches, not even a blank areaNo.
                return false
            }
        }
        // A null areaNo never matches; e.g. with countyNo blank and cityNo "C1", only "C1" matches
        // and provinceNo is ignored.
        return areaNo == current
    }
}
