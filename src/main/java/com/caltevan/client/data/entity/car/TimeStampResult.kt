/*
 * Mutable holder for a single timestamp kept as a nullable string.
 */
package com.caltevan.client.data.entity.car

class TimeStampResult {
    var timestamp:String? = null
}
