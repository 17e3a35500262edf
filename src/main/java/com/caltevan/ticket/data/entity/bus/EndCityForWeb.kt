/*
 * Describes a destination city as a Parcelable whose fields can be filled directly or copied from
 * a BusCityInfo.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
class EndCityForWeb(
        var endName: String? = null,
        var endNo: String? = null,
        var endType: String? = null,
        var endIntercity: String? = null,
        var page: String? = null
) : Parcelable {
    /**
     * Leaves page null, because only the four city fields are copied from BusCityInfo.
     */
    constructor(city: BusCityInfo) : this() {
        endName = city.customAlias
        endNo = city.customPlaceNo
        endType = city.type
        endIntercity = city.intercityed
    }
}
