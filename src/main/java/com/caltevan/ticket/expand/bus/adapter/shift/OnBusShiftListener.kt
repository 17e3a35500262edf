/*
 * Receives actions on a bus shift item. Change and rights events also give a position, tab events
 * give a position and tab, and the rest give only the shift.
 */
package com.caltevan.ticket.expand.bus.adapter.shift

import com.caltevan.ticket.data.entity.bus.BusShiftInfo

interface OnBusShiftListener {
    fun onChange(position: Int, busShiftInfo: BusShiftInfo)
    fun onSubmit(busShiftInfo: BusShiftInfo)
    fun onPass(busShiftInfo: BusShiftInfo)
    fun onPoints(busShiftInfo: BusShiftInfo)
    fun onRights(position: Int, busShiftInfo: BusShiftInfo)
    fun onTab(position: Int, selectTab: Int)
}
