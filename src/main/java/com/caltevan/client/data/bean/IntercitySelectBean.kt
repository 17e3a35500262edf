/*
 * A selectable list entry with an optional clock-time window, which says whether a departure time,
 * or a take-to-departure span, falls inside that window. Times become minutes since midnight. A
 * window whose start is after its end crosses midnight. Empty input or any parse failure gives
 * false.
 */
package com.caltevan.client.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class IntercitySelectBean(
    var title: String = "", var select: Boolean = false, val startTime: String = "",
    val endTime: String = "", var tab: Int = 0, override var itemType: Int = 0
) : MultiItemEntity {

    val tabType get() = SelectTab.typeOf(tab)

    private fun convertToMinutes(timeStr: String): Int {
        // Splits on ':' or '.', so "08:30" and "8.30" both give 510. A string with no second part
        // throws, and the caller catches it.
        val list = timeStr.split(":", ".")
        return list[0].toInt() * 60 + list[1].toInt()
    }

    private fun isRangesOverlapping(aStart: Int, aEnd: Int, bStart: Int, bEnd: Int): Boolean {
        val (aLow, aHigh) = normalizeRange(aStart, aEnd)
        val (bLow, bHigh) = normalizeRange(bStart, bEnd)
        val day = 24 * 60
        // Shifting the first range by 0, +1440 and -1440 minutes also catches overlaps across
        // midnight. Ranges that only touch at an endpoint do not count.
        return listOf(0, day, -day).any { shift -> !(aHigh + shift <= bLow || aLow + shift >= bHigh) }
    }

    private fun isTimeInRange(time: Int, start: Int, end: Int): Boolean {
        // For a window of 22:00 to 02:00 (1320 to 120), the time 60 passes because it is at most
        // 120.
        return if (start <= end) time in start..end else time >= start || time <= end
    }

    // A range that crosses midnight is extended into the next day
    private fun normalizeRange(start: Int, end: Int): Pair<Int, Int> {
        return if (start <= end) Pair(start, end) else Pair(start, end + 24 * 60)
    }

    fun isTimeInRange(takeTime: String? = null, departureTime: String): Boolean {
        if (startTime.isEmpty() || endTime.isEmpty() || departureTime.isEmpty()) return false
        try {
            val startTime = convertToMinutes(startTime)
            val endTime = convertToMinutes(endTime)
            return if (takeTime.isNullOrEmpty()) {
                isTimeInRange(convertToMinutes(departureTime), startTime, endTime)
            } else {
                isRangesOverlapping(
                    convertToMinutes(takeTime),
                    convertToMinutes(departureTime), startTime, endTime
                )
            }
        } catch (e: Exception) {
        }
        return false
    }
}
