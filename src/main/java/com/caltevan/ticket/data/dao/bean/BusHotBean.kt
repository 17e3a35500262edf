/*
 * Holds a hot station or a hot line as one multi-type list item.
 */
package com.caltevan.ticket.data.dao.bean

import com.caltevan.ticket.data.entity.bus.BusHotLineInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

class BusHotBean(var hotStation: MapStationInfo?, var hotLine: BusHotLineInfo?) :
    MultiItemEntity {

    /**
     * Type 1 whenever hotLine is set, otherwise 0.
     */
    override val itemType: Int
        get() = if (hotLine == null) 0 else 1
}
