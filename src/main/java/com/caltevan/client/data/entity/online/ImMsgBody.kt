/*
 * Groups a nickname with an optional list of chat messages.
 */
package com.caltevan.client.data.entity.online

data class ImMsgBody(
        var faceNickname:String?= null,
        var msgList: List<ImMsg>? = null
)
