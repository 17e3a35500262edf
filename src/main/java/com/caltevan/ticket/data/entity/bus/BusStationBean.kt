package com.caltevan.ticket.data.entity.bus

/**
 * 站点实体类
 * * @property stationName 站点名称
 * * @property stationNo 站点编号
 */
class BusStationBean(var stationName: String?=null, var stationNo: String?=null)
