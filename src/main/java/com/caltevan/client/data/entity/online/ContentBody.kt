/*
 * Wraps one nullable content string in a parcelable data class with generated equality.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentBody(var content:String ?=null):Parcelable
