/*
 * Groups the contacts, start and end points, phone, notes, seats and passenger counts for an
 * intercity order submission.
 */
package com.caltevan.client.data.bean

import com.caltevan.base.data.global.PassengerResultG

/**
 * Only contacts and seats have defaults (empty lists). Every other parameter must be passed,
 * though start and end may be null.
 */
class IntercityOrderSubmitReq(
    var contacts: List<PassengerResultG> = emptyList(),
    var start: PointBean?,
    var end: PointBean?,
    var phone: String,
    var notes: String,
    var seats: List<SeatBean> = emptyList(),
    var passengerCount: Int,
    var adultCount: Int,
    var childCount: Int,
    var carryCount: Int
)
