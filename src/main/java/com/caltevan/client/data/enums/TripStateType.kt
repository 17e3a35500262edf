/*
 * Trip states keyed by the string codes "0" to "2", each with a display text and a color parsed
 * once when the enum loads; typeOf looks an entry up by code.
 */
package com.caltevan.client.data.enums

import android.graphics.Color

/**
 * 待出行，即将发车，接驾中状态标识
 */
enum class TripStateType(val type: String, var state: String, var textColor: Int) {
    PRE_DEPART("0","待出行", Color.parseColor("#000000")),
    DEPART("1","即将发车", Color.parseColor("#EC5700")),
    DEPARTED("2","接驾中", Color.parseColor("#0080FF"));

    companion object{
        @JvmStatic
        fun typeOf(type:String?):TripStateType{
            for (tripType in entries){
                if (tripType.type == type){
                    return tripType
                }
            }
            // Null or unmatched codes, such as "3", fall back to PRE_DEPART.
            return PRE_DEPART
        }
    }
}
