/*
 * Parcelable route quote holding path points, per-business figures, a motorway amount and a route
 * id, with helpers that format them for display. customMileage and customTime read only the first
 * business entry, divide by 1000 or 60 and round up. customTimeStr passes customTime's text
 * through minuteToHour, and toLatLngList maps path points to Tencent map LatLng values.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.android.parcel.Parcelize

@Parcelize
class RoutePriceInfo(
    var motorwayAmount: String? = null,
    var routePaths: List<RoutePathInfo>? = null,
    var businesses: List<RouteBusinessInfo>? = null,
    var routeId:String?=null
) : Parcelable {

    /**
     * 分钟转小时
     */
    private fun minuteToHour(time: Int): String {
        // For 135, hour is 2 and second keeps the leftover 15, giving 2小时15分钟, while 0 gives an
        // empty string.
        val hour = time / 60
        var second = time % 60
        val hourStr = "${hour}".run { if (hour > 0) "${hour}小时" else "" }
        val minuteStr = "${second}".run { if (second > 0) "${second}分钟" else "" }
        return "${hourStr}${minuteStr}"
    }

    /**
     * 获取自定义公里数
     */
    fun customMileage(): String {
        if (businesses.isNullOrEmpty()) return ""
        val strMileage = businesses?.get(0)?.mileage?:"0"
        var mileage = strMileage.toDouble()
        //换算单位
        mileage = kotlin.math.ceil(mileage * 1.0 / 1000)
        return TextUtil.subDoubleText(mileage)
    }

    /**
     * 自定义时长
     * */
    fun customTime(): String {
        if (businesses.isNullOrEmpty()) return ""
        val strTime = businesses?.get(0)?.useTime?:"0"
        var time = strTime.toDouble()
        time = kotlin.math.ceil(time * 1.0 / 60)
        return TextUtil.subDoubleText(time)
    }

    /**
     * 自定义时间字符串
     * */
    fun customTimeStr():String{
        // If the text is not a plain integer, 0 is used and the result is empty.
        val time = customTime().toIntOrNull()?:0
        time?.apply {
            return minuteToHour(this)
        }
        return ""
    }

    /**获取高速费*/
    fun getMotorwayAmountDouble():Double{
        return TextUtil.strToDouble(motorwayAmount)
    }

    fun toLatLngList(list: List<RoutePathInfo>?):List<LatLng>{
        val latLngList= mutableListOf<LatLng>()
        list?.forEach {
            // LatLng takes latitude first, and missing coordinates become 0.0.
            latLngList.add(
                LatLng(
                    it?.lat?.toDouble()?:0.0,
                    it?.lng?.toDouble()?:0.0)
            )
        }
        return latLngList
    }
}
