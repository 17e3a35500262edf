/*
 * Parcelable point-of-interest record holding string fields and nested child POIs of the same
 * type. It derives numeric distance and coordinates from those strings, falling back to 0.0
 * whenever parsing fails.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class POIInfoExt(
    var id: String? = null,
    var title: String? = null,// 名字
    var location: String? = null,// 经纬度，格式为：经度,纬度
    var distance: String? = null,// 距离
    var regionNo: String? = null,
    var selfed: String? = null,
    var provinceName: String? = null,// 省级
    var cityName: String? = null,// 市级
    var countyName: String? = null,// 县级
    var address: String? = null,// 地址
    var poiType: String? = null,
    var navigationContentNo: String? = null,
    var navigationContentAbstractImgUrl: String? = null,
    var scope: List<List<List<String>>>? = null,
    var category: String? = null,
    var tpped: String? = null,

    // 子poi
    var subPois: MutableList<POIInfoExt>? = null,

): Parcelable {
    val distanceValue: Double
        get() = runCatching {
            distance!!.toDouble()
        }.getOrDefault(0.0)

    /**
     * location is "longitude,latitude", so index 1 is latitude: "116.4,39.9" gives 39.9, while
     * null, no comma or bad text gives 0.0.
     */
    val latitude: Double
        get() = runCatching {
            location!!.split(",")[1].toDouble()
        }.getOrDefault(0.0)

    val longitude: Double
        get() = runCatching {
            location!!.split(",")[0].toDouble()
        }.getOrDefault(0.0)
}
