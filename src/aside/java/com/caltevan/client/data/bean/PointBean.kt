package com.caltevan.client.data.bean

import android.os.Parcelable
import com.caltevan.client.data.entity.ServiceAreaResult
import com.caltevan.client.data.entity.car.HandyBusSiteResult
import com.caltevan.client.data.entity.car.QuickAddressHistoryInfo
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
class PointBean(
    var lat: Double,  //纬度
    var lng: Double, //经度
    var address: String, //地址
    var name: String,  //名称
    var takeTime: String = "",  //发车时间
    var siteNo: String = "",    //站点编号
    var sort: String? = null,     //站点排序
    var inPoly: Boolean = true,   //是否多边形
    var isPoint: Boolean = false, //是否是站点
    var areaNo: String = "",      //多边形编号
    var isChangeTime: Boolean = false
) : Parcelable {

    /**
     * Sort is the area's areaSort as text, "0" when area is null. Points built this way are never
     * sites.
     */
    constructor(
        lat: Double,
        lng: Double,
        address: String,
        name: String,
        area: ServiceAreaResult.ServiceAreaInfo?
    ) : this(
        lat, lng, address, name, "", "",
        (area?.areaSort ?: 0).toString(), true, false, area?.areaNo ?: "", area?.isChangeTime ?: false
    )

    /**
     * Points from PointInfo are marked as sites; isChangeTime is true only when changeUpTime is
     * exactly "1".
     */
    constructor(point: ServiceAreaResult.PointInfo) : this(
        point.latitude, point.longitude, point.address, point.siteName,
        point.shiftStartTime, point.siteNo, point.sort, true, true, point.areaNo, point.changeUpTime == "1"
    )

    constructor(site: HandyBusSiteResult) : this(
        site.getLatitudeValue(), site.getLongitudeValue(), site.address ?: "",
        site.siteName ?: "", site.departureTime ?: "", site.siteNo ?: "", site.sort, true, true, site.areaNo ?: "", false
    )

    /**
     * Coordinates are parsed from strings. detailAddress becomes address and the history's address
     * becomes name.
     */
    constructor(history: QuickAddressHistoryInfo) : this(
        TextUtil.strToDouble(history.lat), TextUtil.strToDouble(history.lng), history.detailAddress, history.address,
        history.shiftStartTime, history.siteNo, history.sort, true, false, history.areaNo ?: "", false
    )

    constructor(location: LocationBean,area: ServiceAreaResult.ServiceAreaInfo?) : this(
        location.latitude, location.longitude, location.address, location.title,"",
        "",(area?.areaSort ?: 0).toString(), true, false, area?.areaNo ?: "", area?.isChangeTime ?: false
    )

    /**
     * 获取排序数字值
     */
    fun getSortInt(): Int {
        // A null or blank sort returns -1 without parsing.
        if (sort.isNullOrBlank()) {
            return -1
        }
        return TextUtil.strToInt(sort)
    }

    /**
     * 是否在多边形/站点内
     */
    fun isInPoly(): Boolean {
        // A site counts as inside even when inPoly is false.
        return isPoint || inPoly
    }

}
