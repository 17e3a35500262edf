/*
 * Holds one address as nullable strings, coordinates included, plus an isSet flag that starts
 * false. setData refills an existing instance in place from another record, so anything holding
 * this reference sees the new values.
 */
package com.caltevan.base.data.global

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class CommonAddressResultG(
    var cityNo: String? = null,
    var isDefault: String? = null,
    var address: String? = null,
    var addressNo: String? = null,
    var createTime: String? = null,
    var provinceNo: String? = null,
    var userNo: String? = null,
    var countyNo: String? = null,
    var updateTime: String? = null,
    var type: String? = null,
    var latitude: String? = null, //经纬度
    var longitude: String? = null, //经纬度
    var isSet: Boolean = false //标记已经设置过值
) : Parcelable {

    /**
     * Copies all twelve string fields from the given record, nulls included, so the result mirrors
     * the source instead of merging with the current values.
     */
    fun setData(commonAddressResultG: CommonAddressResultG) {
        cityNo = commonAddressResultG.cityNo
        isDefault = commonAddressResultG.isDefault
        address = commonAddressResultG.address
        addressNo = commonAddressResultG.addressNo
        createTime = commonAddressResultG.createTime
        provinceNo = commonAddressResultG.provinceNo
        userNo = commonAddressResultG.userNo
        countyNo = commonAddressResultG.countyNo
        updateTime = commonAddressResultG.updateTime
        type = commonAddressResultG.type
        latitude = commonAddressResultG.latitude
        longitude = commonAddressResultG.longitude
        // Always set to true here, whatever the source's own isSet holds.
        isSet = true
    }
}
