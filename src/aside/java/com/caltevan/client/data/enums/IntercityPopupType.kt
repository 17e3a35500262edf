package com.caltevan.client.data.enums

import com.caltevan.base.util.PopupPriority

enum class IntercityPopupType(private val priority: Int): PopupPriority {
    NOTIFY(1),MUST(2);

    override fun getPriority(): Int = priority

    companion object{
        /**
         * Holds every entry, built once when the companion loads.
         */
        val values = entries.toSet()
    }
}
