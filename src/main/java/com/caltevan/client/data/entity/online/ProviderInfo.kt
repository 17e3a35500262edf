/*
 * Parcelable holder for a provider's number, name and picture text.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ProviderInfo(
    var providerNo: String? = null,
    var providerName: String? = null,
    var providerPic: String? = null
) : Parcelable
