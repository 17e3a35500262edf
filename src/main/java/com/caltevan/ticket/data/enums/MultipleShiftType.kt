/*
 * Integer type codes for shift entries; typeOf returns the constant whose type equals the value
 * and falls back to TICKET (code 0), e.g. typeOf(9) gives TICKET.
 */
package com.caltevan.ticket.data.enums

enum class MultipleShiftType(var type: Int) {
    /**
     * 包车接站
     */
    CAR_HIRE(3),

    /**
     * 包车
     */
    CAR_INTERCITY(2),

    /**
     * 火车票
     */
    TRAIN(4),

    /**
     * 排班信息
     */
    TICKET_SCHEDULE(1),

    /**
     * 车次信息
     */
    TICKET(0),

    /**
     * 定制快拼底部
     */
    CUSTOM_QUICK_BOTTOM(5);

    companion object {
        @JvmStatic
        fun typeOf(value: Int): MultipleShiftType {
            MultipleShiftType.values().forEach {
                if (it.type == value) {
                    return it
                }
            }
            return TICKET
        }
    }
}
