/*
 * Holds a non-null list of BusHotLineInfo entries under data.
 */
package com.caltevan.ticket.data.entity.bus

class BusHotLineResult (var data : List<BusHotLineInfo>)
