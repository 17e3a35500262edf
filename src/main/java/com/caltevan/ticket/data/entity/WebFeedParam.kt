/*
 * Carries five required strings for an entry, trade type, order and business.
 */
package com.caltevan.ticket.data.entity

class WebFeedParam(
    var entry: String,
    var tradeType: String,
    var orderId: String,
    var businessCode: String,
    var tradeTypeName: String,
)
