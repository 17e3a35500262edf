/*
 * Carries vehicle and driver details for a ride order as a Parcelable, with most values kept as
 * nullable strings. The raw color, type, service state and hidden phone fields are private and
 * reach callers only through getters. Those getters substitute an empty string, truncate the text,
 * or map it to DriverServiceState. The numeric properties parse their strings to Int and give 0
 * when the string is null or blank. isTaking builds on the mapped service state.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable
import com.caltevan.client.data.enums.DriverServiceState
import kotlinx.android.parcel.Parcelize

/**
 * 打车 - - 车辆司机信息
 */
@Parcelize
class VehiclesInfo(
    /**车牌号*/
    val vehicleNo: String? = null,

    /**车型*/
    private val vehicleType: String? = null,

    /**司机姓名*/
    val driverName: String? = null,

    /*司机手机号*/
    val driverPhone: String? = null,

    /**司机工号*/
    val coordinateNo: String? = null,

    /**预计到达时间*/
    val dispatchTime: String? = null,

    /**行李数量限制*/
    val luggageLimit: String? = null,

    /**车座*/
    val vehicleSeat: String? = null,

    /**车型级别*/
    val vehicleLevel: String? = null,

    /**司机头像url*/
    val driverPicUrl: String? = null,

    /**司机服务次数*/
    val serviceCount: String? = null,

    /**车辆颜色*/
    private val vehicleColor: String? = null,

    /**司机服务状态  */
    private val driverServiceState: String? = null,

    /**司机编号*/
    val driverNo: String? = null,

    /**班次派单号*/
    val shiftDispatchBillNo: String? = null,

    /**隐藏后的司机手机号*/
    private val hideDriverPhone: String? = null,

    /**临时字段用于评论取值*/
    val dispatchNo:String? = null,

    /**是否评论*/
    var isEvaluate:Boolean = false,

    /**是否打开用车弹框 0= 未打开 1= 已使用*/
    var customPopup: Int = -1,

    /**是否为拼车*/
    var isOtherLine: Boolean = false

) : Parcelable {

    /**行李数量 int*/
    val luggageInt: Int
        get() = if (luggageLimit.isNullOrBlank()) 0 else luggageLimit.toInt()

    /**座位数 数量 int*/
    val vehicleSeatNumInt: Int
        get() = if (vehicleSeat.isNullOrBlank()) 0 else vehicleSeat.toInt()

    /**车辆颜色 可用字段*/
    fun getVehicleColor(): String {
        // Null or blank gives an empty string; otherwise at most the first three characters are
        // kept, so a five-character color comes back as its first three.
        return if (vehicleColor.isNullOrBlank()) "" else vehicleColor.take(3)
    }

    /**车辆类型 可用字段*/
    fun getVehicleType(): String {
        // Same rule with a ten-character cap, so a longer type is cut to its first ten characters.
        return if (vehicleType.isNullOrBlank()) "" else vehicleType.take(10)
    }

    /**服务数量 int*/
    val serviceCountInt: Int
        get() = if (serviceCount.isNullOrBlank()) 0 else serviceCount.toInt()

    /**隐藏的手机号*/
    fun getHideDriverPhone(): String {
        // Null becomes an empty string, while a blank value is returned unchanged.
        return hideDriverPhone ?: ""
    }

    /**司机服务状态类型*/
    fun getDriverServiceState(): DriverServiceState {
        return DriverServiceState.typeOf(driverServiceState)
    }

    /**是否已派单或者运行中*/
    fun isTaking(): Boolean {
        // True for TAKING or DRIVING; the raw state is mapped again for each of the two
        // comparisons.
        return (getDriverServiceState() == DriverServiceState.TAKING
                || getDriverServiceState() == DriverServiceState.DRIVING)
    }

}
