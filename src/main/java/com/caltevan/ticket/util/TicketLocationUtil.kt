/*
 * Turns a comma-separated "longitude,latitude" string into a LatLng, returning null on null,
 * short, non-numeric or out-of-range input.
 */
package com.caltevan.ticket.util

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 *FileDesc 工具类
 */
object TicketLocationUtil {

    private fun isValidLatLng(lat: Double, lng: Double): Boolean {
        return lat in -90.0..90.0 && lng in -180.0..180.0
    }

    /**
     * 类统一方法：安全地将字符串转换为 LatLng
     * @return 转换成功返回 LatLng，失败返回 null
     */
    fun getLocationLatLng(location: String?): LatLng? {
        return location?.split(",")
            ?.takeIf { it.size >= 2 }
            ?.let {
                // The first field is the longitude, so "116.4,39.9" gives LatLng(39.9, 116.4). Any
                // fields after the second are ignored.
                val lng = it.getOrNull(0)?.toDoubleOrNull() ?: return null
                val lat = it.getOrNull(1)?.toDoubleOrNull() ?: return null
                if (isValidLatLng(lat, lng)) LatLng(lat, lng) else null
            }
    }
}
