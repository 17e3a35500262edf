/*
 * A Parcelable seat record whose fields stay string-coded as received. getCustomSeatType turns
 * those codes plus the local isCheck flag into a SeatType for display.
 */
package com.caltevan.client.data.bean

import android.os.Parcelable
import com.caltevan.client.data.enums.SeatType
import kotlinx.android.parcel.Parcelize

@Parcelize
class SeatBean(
    var seatNo: String? = null,   //座位号
    var coordinate: String? = null,   //座位坐标
    var seatType: String?= null, //1=司机，3=过道
    var canSold: String?= null,   //0=已售
    var price: String? = null, //票价
    var childPrice: String?= null,  //儿童票票价
    var militaryDisabledPrice: String?= null,  //军残票票价
    var isCheck: Boolean = false //是否选中
) : Parcelable{

    /**
     * 获取本地自定义的枚举类型
     */
    fun getCustomSeatType(): SeatType{
        // Checks run in order: driver, aisle, sold, then selection. A sold seat therefore shows as
        // SOLD even when isCheck is true.
        return if (seatType == "1"){
            SeatType.DRIVER
        }else if (seatType == "3"){
            SeatType.AISLE
        }else if (canSold == "0"){
            SeatType.SOLD
        }else if (isCheck){
            SeatType.SELECTED
        }else{
            SeatType.UNSELECT
        }
    }

}
