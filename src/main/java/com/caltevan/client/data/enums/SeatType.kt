package com.caltevan.client.data.enums

import com.caltevan.car.client.R

/**
 * 座位状态标识
 * [DRIVER] 驾驶位
 * [UNSELECT] 空闲可选状态
 * [AISLE] 过道
 * [SOLD] 已售
 * [LOCK] 锁定
 * [SELECTED] 已选
 */
enum class SeatType(val type: String, var icon: Int, val able: Boolean) {
    /**
     * able is true only for UNSELECT and SELECTED. type codes run "1" to "6".
     */
    DRIVER("1", R.mipmap.icon_seat_driver, false),
    UNSELECT("2", R.mipmap.icon_seat_unselect, true),
    AISLE("3", R.drawable.trans_icon, false),
    SOLD("4", R.mipmap.icon_seat_unable, false),
    LOCK("5", R.mipmap.icon_seat_locked, false),
    SELECTED("6", R.mipmap.icon_seat_selected, true);
}
