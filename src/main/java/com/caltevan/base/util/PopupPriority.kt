/*
 * Ordering key for popups; PopupManager shows lower values first.
 */
package com.caltevan.base.util

interface PopupPriority {
    fun getPriority(): Int
}
