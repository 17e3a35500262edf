/*
 * Holds a choice value with maximum and minimum sizes, all defaulting to zero.
 */
package com.caltevan.client.data.bean

class OverBean(
    var choice: Int = 0, var maxSize: Int = 0, var minSize: Int = 0
)
