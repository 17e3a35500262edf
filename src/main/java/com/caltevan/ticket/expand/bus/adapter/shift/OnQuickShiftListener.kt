/*
 * Receives actions on a quick bus item. Change, station and rights events also give a position,
 * tab events give a position and the selected tab, and submit and mark give only the item.
 */
package com.caltevan.ticket.expand.bus.adapter.shift

import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo

interface OnQuickShiftListener {
    fun onChange(position: Int, carBusQuiteInfo: CarBusQuiteInfo)
    fun onSubmit(carBusQuiteInfo: CarBusQuiteInfo)
    fun onMark(carBusQuiteInfo: CarBusQuiteInfo)
    fun onStation(position: Int, carBusQuiteInfo: CarBusQuiteInfo)
    fun onRights(position: Int, carBusQuiteInfo: CarBusQuiteInfo)
    fun onTab(position: Int, selectTab: Int)
}
