/*
 * Parcelable data class holding one nullable matched string, null by default.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchBody(var matched:String? = null) : Parcelable
