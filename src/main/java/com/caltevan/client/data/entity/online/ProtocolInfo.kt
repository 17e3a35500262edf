/*
 * Plain, non-Parcelable holder of a protocol's code, name and bizNo.
 */
package com.caltevan.client.data.entity.online

class ProtocolInfo(
    val protocolCode: String? = null,
    val protocolName: String? = null,
    val bizNo:String? = null
)
