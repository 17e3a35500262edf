/*
 * Holds a trip's raw fields as nullable strings and derives display values from them: a formatted
 * date with weekday, a TripStateType, and time labels passed to a callback.
 */
package com.caltevan.client.data.entity.car

import com.caltevan.client.data.enums.TripStateType
import com.caltevan.lib.util.DateUtil

class LatestTripResult(var orderNo: String? = null, var departureDate: String? = null, var flowTime: String? = null, var takeTime: String? = null
    , var departureTime: String? = null, var upRegionName: String? = null, var downRegionName: String? = null, var upAddress: String? = null
    , var downAddress: String? = null, var scheduleState: String? = null, var startTake: String? = null, var supportTicketCodeCheck: String? = null
    , var dispatchNo: String? = null, var driverNo: String? = null, var vehicleNo: String? = null, var shiftMode: String? = null, var seatNos:List<String>? = null) {



    /**
     * Expects departureDate as "yyyy-MM-dd"; the weekday lookup appends " 00:00:00" to it.
     */
    val date: String
        get() = DateUtil.getDateTime(departureDate, "yyyy-MM-dd", "MM月dd日") + " " + DateUtil.getDateWeek("$departureDate 00:00:00")

    val state: TripStateType
        get() = TripStateType.typeOf(scheduleState)

    /**
     * The callback receives the primary time, a second time (null unless both are present), the
     * prefix "约" when only one time is known or "" otherwise, and a mode label.
     */
    fun getTime(onTime: (time: String?, time2: String?, time3: String?, time4: String?) -> Unit) {
        // Any shiftMode other than "flow", including null, takes the takeTime branch.
        if ("flow" == shiftMode) {
            if (flowTime.isNullOrBlank() || departureTime.isNullOrBlank()) {
                // Example: blank flowTime with departureTime "08:30" gives ("08:30", null, "约",
                // "滚动发车"); if both are blank, departureTime is passed unchanged.
                onTime.invoke(flowTime?.takeUnless { it.isBlank() } ?: departureTime, null, "约", "滚动发车")
            } else {
                onTime.invoke(flowTime, departureTime, "", "滚动发车")
            }
        } else {
            if (takeTime.isNullOrBlank() || departureTime.isNullOrBlank()) {
                // Unlike the flow branch, departureTime is tried first. A blank departureTime
                // is skipped in favour of takeTime.
                onTime.invoke(departureTime?.takeUnless { it.isBlank() } ?: takeTime, null, "约", "乘车")
            } else {
                onTime.invoke(takeTime, departureTime, "", "乘车")
            }
        }
    }
}
