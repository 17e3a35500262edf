/*
 * Turns the start and end places it carries into BusCityInfo objects for the ticket screens. The
 * isHas checks tell a caller whether an end has name, number and type all non-blank. The intercity
 * fields and selectDate are carried along but are not read by these methods.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.ticket.data.enums.BusPlaceType
import kotlinx.android.parcel.Parcelize

/**
 *
 *@description:用于携带车站信息跳转到h5页面
 *
 */
@Parcelize
class ShiftCityForWeb(
    var startName:String? = null,
    var startNo:String? = null,
    var startType:String? = null,
    var startIntercity:String? = null,
    var endName:String? = null,
    var endNo:String? = null,
    var endType:String? = null,
    var endIntercity:String? = null,
    var selectDate:String? = null,
    /**页面标志 */
    var page:String? = null,
):Parcelable{
    fun getStartCityInfo(): BusCityInfo {
        val info = BusCityInfo()
        info.type = startType
        info.alias = startName
        info.cityNo = startNo
        // Only a station-type start gets a choiceStation, built from its number and name; any
        // other type does not set choiceStation here.
        if (startType == BusPlaceType.STATION.type){
            info.choiceStation = StationInfo(startNo,startName)
        }
        return info
    }

    fun getEndCityInfo(): BusCityInfo {
        val info = BusCityInfo()
        info.type = endType
        info.alias = endName
        info.cityNo = endNo
        // The end follows the same rule: choiceStation is set only when endType matches the
        // station type.
        if (endType == BusPlaceType.STATION.type){
            info.choiceStation = StationInfo(endNo,endName)
        }
        return info
    }

    fun isHasStartCity():Boolean{
        // A blank value counts as missing, so a start with a type but a name of " " returns false.
        return !startName.isNullOrBlank() &&
                !startNo.isNullOrBlank() &&
                !startType.isNullOrBlank()
    }

    fun isHasEndCity():Boolean{
        return !endName.isNullOrBlank() &&
                !endNo.isNullOrBlank() &&
                !endType.isNullOrBlank()
    }
}
