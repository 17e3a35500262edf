/*
 * Carries only the departure place and a page flag for an H5 jump, and can be built straight from
 * a BusCityInfo.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import kotlinx.android.parcel.Parcelize

/**
 *
 *@description:用于携带车站信息跳转到h5页面
 */
@Parcelize
class StartCityForWeb(
    var startName:String? = null,
    var startNo:String? = null,
    var startType:String? = null,
    var startIntercity:String? = null,
    var page:String? = null,
):Parcelable{
    /**
     * Reads customAlias and customPlaceNo rather than alias and cityNo, and page is left null.
     */
    constructor(city:BusCityInfo):this(){
        startName = city.customAlias
        startNo = city.customPlaceNo
        startType = city.type
        startIntercity = city.intercityed
    }
}
