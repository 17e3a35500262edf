/*
 * Popup states whose value PopupManager only lets rise, never fall.
 */
package com.caltevan.base.util

enum class PopupState(val value: Int) {
    HIDDEN(0),
    PENDING_SHOW(1),
    SHOWN(2)
}
