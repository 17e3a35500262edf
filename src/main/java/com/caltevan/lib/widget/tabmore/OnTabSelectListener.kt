/*
 * Callback from TabMoreWidget with the position of each newly selected tab.
 */
package com.caltevan.lib.widget.tabmore

interface OnTabSelectListener {
    fun onSelect(position: Int)
}
