/*
 * Wraps one bus boarding or alighting point for display and parcelling between screens. Every
 * accessor reads startBoard whenever it is non-null, even if the wanted field there is empty, and
 * only otherwise reads endBoard. Missing text comes back as an empty string.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.client.util.CarAppUtil
import com.caltevan.lib.util.DateUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
class BusPointBean(
    var startBoard: PointStartBoard? = null,
    var endBoard: PointEndBoard?=null,
    var isFirst: Boolean = false,
    var isCheck: Boolean = false
) : Parcelable {

    fun getPointAddress(): String {
        if (null != startBoard) {
            return if (startBoard?.address.isNullOrEmpty()) "" else startBoard?.address!!
        }
        return if (endBoard?.address.isNullOrEmpty()) "" else endBoard?.address!!
    }

    fun getPointName(): String {
        if (null != startBoard) {
            return if (startBoard?.boardingName.isNullOrEmpty()) "" else startBoard?.boardingName!!
        }
        return if (endBoard?.alightingName.isNullOrEmpty()) "" else endBoard?.alightingName!!

    }

    fun getTime(): String {
        var date = ""
        if (null != startBoard) {
            date = if (startBoard?.boardingTime.isNullOrEmpty()) "" else startBoard?.boardingTime!!
        } else if (null != endBoard) {
            date = if (endBoard?.alightingTime.isNullOrEmpty()) "" else endBoard?.alightingTime!!
        }
        // Passes the chosen value with input pattern yyyy-MM-dd HH:mm and output pattern HH:mm, so
        // only the clock time is kept.
        return DateUtil.getDateTime(date,"yyyy-MM-dd HH:mm","HH:mm")
    }

    fun isAbout(): Boolean {
        if (null != startBoard) {
            // Only a sequence that parses to 0 gives false; a missing or non-numeric sequence
            // falls back to -1 and gives true.
            return !((startBoard?.sequence?.toIntOrNull() ?: -1) == 0)
        } else if (null != endBoard) {
            return !((endBoard?.sequence?.toIntOrNull() ?: -1) == 0)
        }
        return true
    }




    fun isCanNavi():Boolean{
        val latLon = parseLatLng()?:return false
        return CarAppUtil.isValid(latLon.first,latLon.second)
    }


    /**
     * 解析经纬度
     */
    fun parseLatLng(): Pair<Double,Double>?{
        val s = if(null!=startBoard){
            startBoard?.location?:""
        }else{
            endBoard?.location?:return null
        }
        val array = s.split(",")
        if(array.size==2){
            val latLon = arrayListOf<Double>()
            array.forEach { item->item.toDoubleOrNull()?.let { latLon.add(it) } }
            if(latLon.size==2){
                // Returns the numbers in reverse of their string order, e.g. "120.5,30.2" yields
                // 30.2 to 120.5; any other part count or an unparsable part gives null.
                return latLon[1] to latLon[0]
            }
        }
        return null
    }


}
