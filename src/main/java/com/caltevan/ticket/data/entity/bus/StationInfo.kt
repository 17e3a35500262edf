/*
 * Parcelable station record that can be copied, turned into a text key and compared with another
 * station; both the comparison and the station check read siteType through StationLabelType.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.base.bean.StationLabelType
import kotlinx.android.parcel.Parcelize

@Parcelize
class StationInfo(
    var stationNo: String? = null,
    val shortName: String? = null,//显示的简称
    var alias: String? = null,//别名
    val fullName: String? = null,//显示的全称
    var highLight: String? = null,//高亮文字
    val siteType: String? = null,
    val siteTypeName: String? = null
) : Parcelable {
    /**
     * Builds a new instance with the same field values, so reassigning the var fields on the copy
     * leaves the original unchanged.
     */
    fun cloneInfo(): StationInfo {
        return StationInfo(
            stationNo,
            shortName,
            alias,
            fullName,
            highLight,
            siteType,
            siteTypeName
        )
    }

    fun getSiteTypeEnum(): StationLabelType {
        return StationLabelType.typeOf(siteType)
    }

    fun getUniqueKey(): String {
        // Nullable fields are joined as text, so a null shows up as "null": stationNo "12", alias
        // null and siteType "1" give "12null1".
        return stationNo + alias + siteType
    }

    fun isSame(other: StationInfo?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        // Fields are tried in order stationNo, alias, siteType; the first pair where both sides
        // are non-empty decides the result, and later fields are not compared even if they differ.
        if (!stationNo.isNullOrEmpty() && !other.stationNo.isNullOrEmpty()) {
            return stationNo == other.stationNo
        }
        if (!alias.isNullOrEmpty() && !other.alias.isNullOrEmpty()) {
            return alias == other.alias
        }
        // Reached only when neither stationNo nor alias is filled on both sides; an empty siteType
        // on either side then means no match.
        return if (siteType.isNullOrEmpty() || other.siteType.isNullOrEmpty()) {
            false
        } else siteType == other.siteType
    }

    /**
     * 判断是否站
     * */
    fun isStation(): Boolean {
        // A missing siteType counts as a station.
        return if (siteType.isNullOrEmpty()) {
            true
        } else getSiteTypeEnum() == StationLabelType.STATION
    }
}
