/*
 * Maps a place-type code string to its constant; typeOf checks each value in turn and returns
 * UNKNOW for null or unmatched codes.
 */
package com.caltevan.ticket.data.enums

enum class BusPlaceType(var type: String) {
    DESTINATION("0"), CITY("1"), STATION("2"), SITE("3"), UNKNOW("");

    companion object {
        @JvmStatic
        fun typeOf(value: String?): BusPlaceType {
            BusPlaceType.values().forEach {
                if (it.type == value) {
                    return it
                }
            }
            return UNKNOW
        }
    }
}
