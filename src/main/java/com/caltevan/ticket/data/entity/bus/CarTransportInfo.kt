/*
 * Carries one shuttle bus's driver, vehicle and last-reported position as a Parcelable, so it can
 * be passed between Android components. Its two helpers turn the raw location string and timestamp
 * into map and display values.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.lib.util.DateUtil
import com.caltevan.ticket.util.TicketLocationUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.android.parcel.Parcelize

/**
 * 实时更新班车位置-班车信息
 */
@Parcelize
class CarTransportInfo(
        /**
         * 司机电话
         */
        var driverPhone: String? = null,

        /**
         * 司机姓名
         */
        var driverName: String? = null,

        /**
         * 车总座位数
         */
        var carSeats: String? = null,

        /**
         * 车乘客座位数
         */
        var carPassengerSeats: String? = null,

        /**
         * 车牌号
         */
        var carNum: String? = null,

        /**
         * 车颜色
         */
        var carColor: String? = null,

        /**
         * 最近更新时间-格式:yyyy-MM-dd HH:mm:ss
         */
        var time: String? = null,

        /**
         * 车当前位置
         */
        var carLocation: String? = null) : Parcelable {

    /**
     * Parsing of the location string is left entirely to TicketLocationUtil, so that utility's
     * format rules decide the result.
     */
    fun getCarLocation(): LatLng? = TicketLocationUtil.getLocationLatLng(carLocation)

    /**
     * A null time returns null without calling DateUtil; otherwise the full timestamp is handed
     * over with its stored pattern and "HH:mm".
     */
    fun getUpdateTime(): String? = time?.let { DateUtil.getDateTime(it, "yyyy-MM-dd HH:mm:ss", "HH:mm") }
}
