package com.caltevan.client.data.entity.online

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ImMsg(
        var senderType: String? = null,
        var content: String? = null,
        var msgId: String? = null,
        var createTime: String? = null,
        var senderNickname: String?= null
) : MultiItemEntity {
    // Messages from the driver use item type 0, all others item type 1
    override val itemType: Int
        // The comparison is case-sensitive, and a null senderType also gives type 1.
        get() = if (senderType != "driver")
            1
        else
            0
}
