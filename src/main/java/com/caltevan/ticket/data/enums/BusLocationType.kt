package com.caltevan.ticket.data.enums

import com.caltevan.ticket.client.R

/**
 * 汽车票定位城市的状态，存于 BusCityInfo.locationState：名称颜色及城市旁的标记文字。
 * Null or any unlisted code gives NONE, an ordinary city with no mark.
 */
enum class BusLocationType(val type: String, val dec: String, val color: Int) {
    LOCATION("0", "定位中", R.color.grey),
    LOCATION_FAILED("1", "重新定位", R.color.grey),
    NOT_ACTIVATED("2", "未开通", R.color.grey),
    ACTIVATED("3", "", R.color.black),
    NONE("", "", R.color.black);

    companion object {
        @JvmStatic
        fun typeOf(value: String?): BusLocationType {
            values().forEach {
                if (it.type == value) {
                    return it
                }
            }
            return NONE
        }
    }
}
