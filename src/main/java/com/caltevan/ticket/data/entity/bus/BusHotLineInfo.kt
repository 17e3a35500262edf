/*
 * One hot route with count, price, schedule type, and start and target endpoints, all as strings.
 */
package com.caltevan.ticket.data.entity.bus

class BusHotLineInfo (var cnt:String
,var fullPrice:String
,var scheduleType:String
,var startName:String
,var startNo:String
,var startType:String
,var targetName:String
,var targetNo:String
,var targetType:String)
