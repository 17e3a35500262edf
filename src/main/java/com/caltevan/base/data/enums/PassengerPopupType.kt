/*
 * Passenger popup kinds, each reporting a fixed priority through the PopupPriority interface.
 */
package com.caltevan.base.data.enums

import com.caltevan.base.util.PopupPriority

enum class PassengerPopupType(private val priority: Int) : PopupPriority {
    UPDATE_SELF(1),

    CHANGE_PASSENGER(2);


    override fun getPriority(): Int {
        return priority
    }

    companion object {
        /**
         * Built once with the companion, so getValues hands back the same set on every call, in
         * entries order.
         */
        private val values = entries.toSet()

        @JvmStatic
        fun getValues(): Set<PassengerPopupType> {
            return values
        }
    }
}
