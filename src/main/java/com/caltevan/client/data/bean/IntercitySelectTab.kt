/*
 * Plain holder of a title, a selection flag and a fixed tab number.
 */
package com.caltevan.client.data.bean

class IntercitySelectTab(
    var title: String = "", var select: Boolean = false, val tab: Int = 0
)
