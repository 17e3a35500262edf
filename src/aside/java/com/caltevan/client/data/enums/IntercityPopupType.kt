package com.caltevan.client.data.enums

import com.caltevan.base.util.PopupPriority

enum class IntercityPopupType(override val priority: Int): PopupPriority {
    NOTIFY(1),MUST(2);

    companion object{
        /**
         * Holds every entry, built once when the companion loads.
         */
        val values = entries.toSet()
    }
}
