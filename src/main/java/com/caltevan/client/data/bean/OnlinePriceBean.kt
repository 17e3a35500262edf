/*
 * Holds a named price with text colour, text size and a gap flag that defaults to true.
 */
package com.caltevan.client.data.bean

class OnlinePriceBean(
    var name: String? = null, var price: String? = null,
    var textColor: Int = 0, var textSize: Int = 0, var isGap: Boolean = true
)
