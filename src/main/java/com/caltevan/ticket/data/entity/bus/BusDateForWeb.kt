/*
 * Parcelable pair of nullable strings: a selected date and a page.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class BusDateForWeb(
    var selectDate: String? = null,
    var page: String? = null,
) : Parcelable
