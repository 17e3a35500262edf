/*
 * Sorts quick shifts so that shifts in "flow" mode come first, because false sorts before true.
 */
package com.caltevan.client.car.intercity.presenter

import com.caltevan.client.data.entity.car.QuickShiftInfo

class ShiftModeComparator : Comparator<QuickShiftInfo> {
    override fun compare(o1: QuickShiftInfo, o2: QuickShiftInfo): Int {
        val flag1 = o1.shiftMode != "flow"
        val flag2 = o2.shiftMode != "flow"
        return compareValues(flag1, flag2)
    }
}
