/*
 * Shift kinds keyed by a string state code; typeOf returns the constant whose state equals the
 * value, or OTHER for null or unmatched input.
 */
package com.caltevan.ticket.data.enums

enum class ShiftType(val title: String, val state: String) {
    FIXED("固定班", "0"),
    ROLL("流水班", "1"),
    OTHER("", "3");

    companion object {
        @JvmStatic
        fun typeOf(value: String?): ShiftType {
            if (value != null) {
                ShiftType.values().forEach {
                    if (it.state == value) {
                        return it
                    }
                }
            }
            return OTHER
        }
    }
}
